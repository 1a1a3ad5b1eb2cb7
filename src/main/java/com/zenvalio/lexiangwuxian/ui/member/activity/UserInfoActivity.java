/*
 * Shows the signed-in user's profile and lets the user change the avatar, nickname, sex, birthday,
 * e-mail, passwords and binding. initView reads the stored VIP end time, fills the points/VIP row
 * and asks the presenter for user data. returnUserData then fills the profile rows and stores
 * mUserData, which the password and binding rows need. Sex and birthday edits are kept in
 * mSexString and mBirthday before the request goes out, and the matching return callback redraws
 * the row from those fields. An avatar change takes two requests: the picked image is uploaded as
 * a multipart form, then the returned URL is sent before the image is redrawn.
 */
package com.zenvalio.lexiangwuxian.ui.member.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.eventbus.UserEvent;
import com.zenvalio.lexiangwuxian.ui.main.bean.response.RespUserData;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifyBirthday;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifyHeadImg;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifySex;
import com.zenvalio.lexiangwuxian.ui.member.contract.UserInfoContract;
import com.zenvalio.lexiangwuxian.ui.member.fragment.BindFragment;
import com.zenvalio.lexiangwuxian.ui.member.fragment.EditMailBoxFragment;
import com.zenvalio.lexiangwuxian.ui.member.fragment.ModifyNickNameFragment;
import com.zenvalio.lexiangwuxian.ui.member.fragment.ModifyPwdFragment;
import com.zenvalio.lexiangwuxian.ui.member.fragment.SendCodeFragment;
import com.zenvalio.lexiangwuxian.ui.member.model.UserInfoModel;
import com.zenvalio.lexiangwuxian.ui.member.presenter.UserInfoPresenter;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe : 用户信息界面
 */
public class UserInfoActivity extends BaseActivity<UserInfoPresenter, UserInfoModel> implements UserInfoContract.View {

    @BindView(R.id.act_user_info_headimg_iv)
    ImageView mAvatarIv;
    @BindView(R.id.act_user_info_account_tv)
    TextView  mAccountTv;
    @BindView(R.id.act_user_info_current_integral_tv1)
    TextView  mCurIntegralTv1;
    @BindView(R.id.act_user_info_current_integral_tv2)
    TextView  mCurIntegralTv2;
    @BindView(R.id.act_user_info_nickname_tv)
    TextView  mNickNameTv;
    @BindView(R.id.act_user_info_sexual_tv)
    TextView  mSexualTv;
    @BindView(R.id.act_user_info_birthday_tv)
    TextView  mBirthdayTv;
    @BindView(R.id.act_ui_setting_paypass_tv)
    TextView  mPayPassTv;

    /**
     * True only when the stored VIP end time is later than now at initView. It decides whether
     * mCurIntegralTv2 shows days left or the points from the server.
     */
    private boolean            isVIP;
    /**
     * VIP end time in epoch milliseconds, read from SPUtils and compared against
     * TimeUtils.getNowMills().
     */
    private long               vipTime;
    /**
     * Null until returnUserData runs. The login password, pay password and binding handlers check
     * it because they read userInfo.phone from it.
     */
    private RespUserData       mUserData;
    private String             mImgUrl;//用户头像地址
    /**
     * Set by returnUserData and by nickname events, and passed to ModifyNickNameFragment so it
     * opens with the current name.
     */
    private String             mNickName;//用户昵称
    /**
     * Holds the server code "mal" or "fem" chosen in the picker. returnModifySexData redraws from
     * it, so it is set before the request is sent.
     */
    private String             mSexString;//用户性别
    /**
     * Epoch milliseconds. A value of 0 or less counts as unset: the row shows "设置" and the date
     * picker starts at 1990-01-01.
     */
    private long               mBirthday;
    /**
     * Passed to ImgSelActivity and matched in onActivityResult, so only the image picker's result
     * starts an upload.
     */
    private int                REQUEST_CODE = 100;
    /**
     * Lets the image picker draw thumbnails through ImageLoaderUtils.displayWithoutSplit.
     */
    private ImageLoader loader       = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView
                imageView) {
            ImageLoaderUtils.displayWithoutSplit(context, imageView, path);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.act_user_info;
    }

    /**
     * Starts the screen without extras, because it loads everything itself from SPUtils and the
     * presenter.
     */
    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, UserInfoActivity.class));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so this screen only receives events while it is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode lets the handler touch views directly. Only event_id 1001 is handled; its
     * message is the new nickname, and any other id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent event) {
        if (event.event_id == 1001) {
            //修改昵称
            mNickNameTv.setText(event.getMessage());
            mNickName = event.getMessage();
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Days left come from truncating integer division, e.g. 2.5 days left = 216,000,000 ms /
        // 86,400,000 = 2, shown as "2天". Under one day shows "0天".
        vipTime = SPUtils.getInstance().getLong(AppConstant.VIP_END_TIME);
        if (vipTime > TimeUtils.getNowMills()) {
            isVIP = true;
        }
        if (isVIP) {
            mCurIntegralTv1.setText("VIP到期时间");
            long timeLeft = vipTime - TimeUtils.getNowMills();
            int day = (int) (timeLeft / (1000 * 60 * 60 * 24));
            mCurIntegralTv2.setText(day + "天");
        } else {
            // The points value itself is filled in later by returnUserData.
            mCurIntegralTv1.setText("当前积分");
        }
        requestUserData();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * 获取用户数据
     */
    private void requestUserData() {
        ReqByTimestamp timestamp = new ReqByTimestamp();
        // The presenter answers through returnUserData.
        mPresenter.requestUserData(timestamp);
    }

    /**
     * 修改性别请求
     *
     * @param sexString
     */
    private void requestModifySex(String sexString) {
        ReqModifySex modifySex = new ReqModifySex();
        // The field takes the server codes "mal" or "fem", not the displayed 男/女.
        modifySex.sex = sexString;
        mPresenter.requestModifySex(modifySex);
    }

    /**
     * 修改生日请求
     */
    private void requestModifyBirthday(long birthday) {
        ReqModifyBirthday modifyBirthday = new ReqModifyBirthday();
        modifyBirthday.birthday = birthday;
        mPresenter.requestModifyBirthday(modifyBirthday);
    }

    /**
     * 设置性别
     *
     * @param sex
     */
    private void setSexStatus(String sex) {
        // The server values are "mal" and "fem". Any other value, or none, shows the "设置" prompt
        // in the accent colour.
        if ("mal".equals(sex)) {
            mSexualTv.setText("男");
            mSexualTv.setTextColor(Color.parseColor("#8e8e8e"));
        } else if ("fem".equals(sex)) {
            mSexualTv.setText("女");
            mSexualTv.setTextColor(Color.parseColor("#8e8e8e"));
        } else {
            mSexualTv.setText("设置");
            mSexualTv.setTextColor(getResources().getColor(R.color.main_blue));
        }
    }

    /**
     * A positive value is formatted as yyyy-MM-dd in the device's default time zone. Zero or a
     * negative value shows the blue "设置" prompt.
     */
    private void setBirthdayStatus(long birthday) {
        if (birthday > 0) {
            mBirthdayTv.setText(TimeUtils.millis2String(birthday, new SimpleDateFormat("yyyy-MM-dd")));
            mBirthdayTv.setTextColor(Color.parseColor("#8e8e8e"));
        } else {
            mBirthdayTv.setText("设置");
            mBirthdayTv.setTextColor(getResources().getColor(R.color.main_blue));
        }
    }

    /**
     * 展示日期选择
     */
    private void showBirthdayDialog() {
        // All three calendars start at the current moment, and Calendar.set only changes the date
        // fields.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        if (mBirthday > 0) {
            selectedDate.setTime(TimeUtils.millis2Date(mBirthday));
        } else {
            // Month numbers are zero-based, so 0 is January and 11 below is December. The range is
            // 1900-01-01 to Dec 31 of the current year.
            selectedDate.set(1990, 0, 1);
        }
        startDate.set(1900, 0, 1);
        endDate.set(Calendar.getInstance().get(Calendar.YEAR), 11, 31);
        TimePickerView timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stored before the request so returnModifyBirthdayData can redraw the row from
                // it.
                mBirthday = TimeUtils.date2Millis(date);
                requestModifyBirthday(mBirthday);
            }
        })
                .setOutSideCancelable(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(true)
                .isDialog(true)
                .build();
        timePickerView.show();
    }

    /**************************这里是点击事件*************************/

    @OnClick(R.id.back_iv)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.act_user_info_headimg_rl)
    public void avatar() {
        choosePhoto();
    }

    @OnClick(R.id.act_user_info_nickname_ll)
    public void nickName() {
        // With the last two flags, this screen stays visible underneath and the fragment goes on
        // the back stack, so Back removes it. All the fragment rows are added into
        // act_user_info_root_ll the same way.
        FragmentUtils.add(getSupportFragmentManager(), new ModifyNickNameFragment(mNickName), R.id
                .act_user_info_root_ll, false, true);
    }

    @OnClick(R.id.act_user_info_sexual_ll)
    public void sexual() {
        // The list order fixes the mapping: index 0 is 男 and becomes "mal", index 1 is 女 and
        // becomes "fem".
        final List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String sexName = list.get(options1);
                mSexString = sexName;
                if (sexName.equals("男")) {
                    mSexString = "mal";
                    //发送网络请求设置是男
                    requestModifySex("mal");
                } else {
                    mSexString = "fem";
                    //发送网络请求设置是女
                    requestModifySex("fem");
                }
            }
        }).build();
        // A single list gives one column, so only options1 carries a choice.
        pickerView.setPicker(list);
        pickerView.show();
    }

    @OnClick(R.id.act_user_info_birthday_ll)
    public void birthday() {
        showBirthdayDialog();
    }

    @OnClick(R.id.act_user_info_email_ll)
    public void email() {
        // Unlike the password and binding rows, this one needs no user data and works before
        // returnUserData.
        FragmentUtils.add(getSupportFragmentManager(), new EditMailBoxFragment(), R.id.act_user_info_root_ll,
                false, true);
    }

    @OnClick(R.id.aui_setting_login_pwd_ll)
    public void settingLoginPassword() {
        // Needs mUserData, which is only set once returnUserData has run; until then the row does
        // nothing.
        if (mUserData == null) {
            return;
        }
        FragmentUtils.add(getSupportFragmentManager(), new ModifyPwdFragment(mUserData.userInfo.phone), R.id
                .act_user_info_root_ll, false, true);
    }

    @OnClick(R.id.aui_setting_pay_pwd_ll)
    public void settingPayPassword() {
        // Same guard as the login password row, for the same reason.
        if (mUserData == null) {
            return;
        }
        FragmentUtils.add(getSupportFragmentManager(), new SendCodeFragment(mUserData.userInfo.phone), R.id
                .act_user_info_root_ll, false, true);
    }

    @OnClick(R.id.act_user_info_binding_ll)
    public void binding() {
        if (mUserData == null) {
            return;
        }
        FragmentUtils.add(getSupportFragmentManager(), new BindFragment(mUserData.userInfo.phone), R.id
                .act_user_info_root_ll, false, true);
    }

    /**
     * 选择图片
     */
    private void choosePhoto() {
        // Limits the picker to one image with camera and crop, so the result holds a single path.
        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                //是否多选
                .multiSelect(false)
                //确定按钮背景色
                .btnBgColor(Color.TRANSPARENT)
                .titleBgColor(ContextCompat.getColor(this, R.color.main_color))
                .needCamera(true)
                //是否裁剪
                .needCrop(true)
                //配置状态栏颜色
                .statusBarColor(ContextCompat.getColor(this, R.color.main_color))
                //选择数量
                .maxNum(1)
                //返回图标
                .backResId(R.drawable.ic_back)
                //标题
                .title("图片")
                .build();
        ImgSelActivity.startActivity(this, config, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is skipped unless the request code, RESULT_OK and a non-null intent all
        // match.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // The picker returns its paths under the "result" extra, and only the first one is
            // used.
            List<String> pathList = data.getStringArrayListExtra("result");
            final File file = new File(pathList.get(0));
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType
                    (MultipartBody.FORM);
            multipartBodyBuilder.addFormDataPart("file", file.getName(), requestBody);
            // On success the presenter calls returnUploadImgData with the stored image URL.
            mPresenter.uploadImg(multipartBodyBuilder.build());
        }
    }

    @Override
    public void returnUserData(RespUserData beans) {
        // Stored first, so the guarded rows work as soon as data arrives.
        mUserData = beans;
        mAccountTv.setText(mUserData.userInfo.phone);
        // For VIP users the days-left text set in initView is kept.
        if (!isVIP) {
            mCurIntegralTv2.setText(mUserData.userInfo.integral + "分");
        }
        mNickNameTv.setText(mUserData.userInfo.nickName);
        ImageLoaderUtils.displayRound(mContext, mAvatarIv, mUserData.userInfo.headImg);
        mNickName = mUserData.userInfo.nickName;
        mBirthday = mUserData.userInfo.birthday;
        setBirthdayStatus(mUserData.userInfo.birthday);
        setSexStatus(mUserData.userInfo.sex);
        // A null or empty payPass means no pay password yet, so the row offers to set one rather
        // than change it.
        if (StringUtils.isEmpty(beans.userInfo.payPass)) {
            mPayPassTv.setText("设置支付密码");
        } else {
            mPayPassTv.setText("修改支付密码");
        }
    }

    @Override
    public void returnUploadImgData(String imgUrl) {
        // Kept so returnModifyAvatarData can show the new image. The avatar only changes on screen
        // after this second request succeeds.
        mImgUrl = imgUrl;
        ReqModifyHeadImg modifyHeadImg = new ReqModifyHeadImg();
        modifyHeadImg.imgUrl = imgUrl;
        mPresenter.modifyAvatar(modifyHeadImg);
    }

    @Override
    public void returnModifyAvatarData(String msg) {
        ImageLoaderUtils.displayRound(mContext, mAvatarIv, mImgUrl);
        ToastUitl.showLong("头像修改成功");
    }

    @Override
    public void returnModifySexData(String msg) {
        ToastUitl.showShort("修改成功");
        // Redraws from the code saved in the picker callback.
        setSexStatus(mSexString);
    }

    @Override
    public void returnModifyBirthdayData(String msg) {
        ToastUitl.showShort("修改成功");
        // Redraws from the millisecond value saved in the picker callback.
        setBirthdayStatus(mBirthday);
    }
}
