/*
 * Shows a profile page for the account passed in the intent: header image, avatar, name, article
 * and fan counts, description, one page of articles and a follow toggle. initView reads that
 * account and the stored own account, then fires three presenter requests. The presenter answers
 * through returnFPInfo, returnArticleList and returnAttendState, which fill the views and the
 * fields mFPInfo and hadAttend that the click handlers later read. EventBus delivery runs only
 * between onStart and onStop: event 1003 re-fetches the profile, and each follow toggle posts
 * event 1004.
 */
package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.custom.NoScrollGridLayoutManager;
import com.zenvalio.lexiangwuxian.eventbus.MainEvent;
import com.zenvalio.lexiangwuxian.ui.chat.activity.ChatActivity;
import com.zenvalio.lexiangwuxian.ui.course.adapter.ArticleAdapter;
import com.zenvalio.lexiangwuxian.ui.course.bean.Article;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPInfo;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqArticleList;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqAttend;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqFPInfo;
import com.zenvalio.lexiangwuxian.ui.course.contract.FPInfoContract;
import com.zenvalio.lexiangwuxian.ui.course.fragment.FPIntroductionFragment;
import com.zenvalio.lexiangwuxian.ui.course.model.FPInfoModel;
import com.zenvalio.lexiangwuxian.ui.course.presenter.FPInfoPresenter;
import com.zenvalio.lexiangwuxian.widget.ElasticImageScrollView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FPInfoActivity extends BaseActivity<FPInfoPresenter, FPInfoModel> implements FPInfoContract.View {
    /**
     * Text shown in the description view, either info.des or the grey placeholder;
     * editIntroduction hands this value to the fragment, so the placeholder is what gets passed
     * when no description exists.
     */
    private String des;
    private String mAccount;
    private String myAccount;
    private FPInfo mFPInfo;
    /**
     * Set only in initView when the stored account equals the intent account; it hides the follow
     * bar, adds the edit icon to the description and makes the description clickable for editing.
     */
    private boolean isMySelf;
    /**
     * Starts false, is set by returnAttendState, and is flipped by returnAttendData; clickAttend
     * reads it to choose between "not" and "yes".
     */
    private boolean hadAttend;

    @BindView(R.id.ev_scrollview)
    ElasticImageScrollView mScrollView;

    @BindView(R.id.rv_in_scrollview)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_title)
    LinearLayout mTitleLl;

    @BindView(R.id.iv_title_head)
    ImageView mTitleHeadImg;

    @BindView(R.id.tv_title)
    TextView mTopTitle;

    @BindView(R.id.iv_new)
    ImageView mBackgroundIv;

    @BindView(R.id.act_fp_info_head_iv)
    ImageView mAvatarIv;

    @BindView(R.id.act_fp_info_name_tv)
    TextView mNameTv;

    @BindView(R.id.act_fp_info_desc_tv)
    TextView mDescTv;

    @BindView(R.id.act_fp_info_article_count_tv)
    TextView mArticleCountTv;

    @BindView(R.id.act_fp_info_fans_count_tv)
    TextView mFansCountTv;

    @BindView(R.id.act_fp_info_attention_tv)
    TextView mAttentionTv;

    @BindView(R.id.act_fp_info_consult_tv)
    TextView mConsultTv;

    @BindView(R.id.act_fi_attend_ll)
    LinearLayout mAttendLl;
    private ArticleAdapter mAdapter;

    /**
     * The account is the only extra, and initView reads it back under the same
     * AppConstant.AFP_ACCOUNT key.
     */
    public static void startAction(Context context, String fpAccount) {
        Intent intent = new Intent(context, FPInfoActivity.class);
        intent.putExtra(AppConstant.AFP_ACCOUNT, fpAccount);
        context.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because registration is paired with onStop, any 1003 event posted while this screen is
        // stopped is not received, and the profile is not refreshed when the screen comes back.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        // Only id 1003 triggers a refresh; every other id is ignored here, including the 1004 this
        // activity posts itself.
        if (event.event_id==1003){
            requestFPInfo();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_fp_info;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mAccount = getIntent().getStringExtra(AppConstant.AFP_ACCOUNT);
        myAccount = SPUtils.getInstance().getString(AppConstant.ACCOUNT);
        // equals is called on myAccount, so a missing intent extra (null mAccount) gives false and
        // the page is treated as another user's.
        if (myAccount.equals(mAccount)) {
            isMySelf = true;
            mAttendLl.setVisibility(View.GONE);//自己的主页隐藏关注栏
        }
        //滚动时调整标题栏透明度和状态栏
        mScrollView.setListener(new ElasticImageScrollView.OnScrollListener() {
            @Override
            public void onAlphaActionBar(float alpha) {
                mTitleLl.setAlpha(alpha);
                // The status bar is touched only on Lollipop and above; flag is true only when
                // alpha is exactly 0, so any partly visible title bar (for example alpha 0.3)
                // passes false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    boolean flag = false;
                    if (alpha == 0) {
                        flag = true;
                    }
                    initStatusBar(flag);
                }

            }

            @Override
            public void OnScrollToBottom() {

            }
        });
        //发起请求
        requestFPInfo();
        // The three requests are independent and their replies can arrive in any order, which is
        // why clickConsult checks mFPInfo before using it.
        requestArticleList();
        requestAttendState();
    }

    private void requestFPInfo() {
        ReqFPInfo req = new ReqFPInfo();
        req.afpAccount = mAccount;
        mPresenter.requestFPInfo(req);
    }

    private void requestAttendState() {
        ReqAttend req = new ReqAttend();
        req.afpAccount = mAccount;
        mPresenter.requestAttendState(req);
    }
    private void requestAttend(String attenState) {
        ReqAttend req = new ReqAttend();
        req.afpAccount = mAccount;
        req.attenState = attenState;
        mPresenter.requestAttend(req);
    }

    private void requestArticleList() {
        ReqArticleList req = new ReqArticleList();
        // Asks for page 1 with 10 items across columnId "all"; no later page is ever requested.
        req.page = 1;
        req.limit = 10;
        req.columnId = "all";
        req.account = mAccount;
        mPresenter.requestArticleList(req);
    }

    private void initFPInfo(FPInfo info) {
        mFPInfo = info;
        // The background is replaced only when img is non-empty; otherwise the image from the
        // layout stays.
        if (!StringUtils.isEmpty(info.img)) {
            ImageLoaderUtils.display(this, mBackgroundIv, info.img, R.drawable.bg_lcs,R.drawable.bg_lcs);
            Log.d("lgp","http://app.example/"+info.img);
        }
        ImageLoaderUtils.displayRound(this, mTitleHeadImg, info.headImg);//头像
        ImageLoaderUtils.displayRound(this, mAvatarIv, info.headImg);//头像
        mTopTitle.setText(info.realName);//昵称
        mNameTv.setText(info.realName);//昵称
        // Concatenating with "" produces a String, so setText never takes the int overload that
        // would treat the count as a resource id.
        mArticleCountTv.setText(""+info.textCount);//发文篇数
        mFansCountTv.setText(""+info.fansCount);//粉丝数量
        // A null or empty description shows the placeholder in grey (#8E8E8E); any other text is
        // shown in black.
        if (StringUtils.isEmpty(info.des)){
            des = "暂无简介";
            mDescTv.setTextColor(Color.parseColor("#8E8E8E"));
        }else {
            des = info.des;
            mDescTv.setTextColor(Color.parseColor("#000000"));
        }
        if (isMySelf){
            // Your own description is escaped and parsed as HTML with an icon tag appended, so
            // markup characters in des are shown as typed.
            mDescTv.setText(Html.fromHtml(descString(Html.escapeHtml(des)),getImageGetterInstance(),null));
        }else {
            // Other users' pages get plain text with no icon, and editIntroduction ignores taps
            // here.
            mDescTv.setText(des);//简介
        }
    }

    private void initRecyclerView(List<Article> articles) {
        // A new adapter and layout manager are built on each reply; the manager is a one-column
        // grid with its own scrolling switched off, since the list sits inside mScrollView.
        mAdapter = new ArticleAdapter(articles);
        mAdapter.setHideAuthorName(true);
        NoScrollGridLayoutManager manager = new NoScrollGridLayoutManager(this, 1);
        manager.setScrollEnabled(false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.act_fp_info_attention_tv)
    public void clickAttend(){
        // Sends the opposite of the current state; hadAttend changes only when returnAttendData
        // runs, so a second tap before that sends the same value again.
        if (hadAttend){
            requestAttend("not");
        }else {
            requestAttend("yes");
        }
    }

    @OnClick(R.id.act_fp_info_consult_tv)
    public void clickConsult(){
        // Waits for the profile: until returnFPInfo has set mFPInfo, a tap does nothing.
        if (mFPInfo == null) {
            return;
        }
        ChatActivity.startAction(mContext,mAccount,mFPInfo.realName,mFPInfo.headImg);
    }

    @OnClick(R.id.act_fp_info_desc_tv)
    public void editIntroduction() {
        if (isMySelf){
            // Passes the current des, which may be the placeholder text.
            addFragment(new FPIntroductionFragment(des), true);
        }
    }

    @OnClick(R.id.back_iv)
    public void finish(View v) {
        // Named finish(View) so the back button's click binding can pass its view; it simply
        // closes the activity through super.finish().
        super.finish();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String error) {

    }

    @Override
    public void returnFPInfo(FPInfo info) {
        // A null or empty reply is ignored, leaving the views and mFPInfo as they were.
        if (!ObjectUtils.isEmpty(info)) {
            initFPInfo(info);
        }
    }

    @Override
    public void returnArticleList(List<Article> articles) {
        // On an empty list the adapter is never created and the RecyclerView stays blank.
        if (!ObjectUtils.isEmpty(articles)) {
            initRecyclerView(articles);
        }
    }

    @Override
    public void returnAttendState(Boolean attended) {
        // attended is unboxed into the boolean field, so a null reply throws NullPointerException
        // here.
        hadAttend = attended;
        setAttendButtonState(hadAttend);
    }

    @Override
    public void returnAttendData(String result) {
        // The local state is flipped without reading result. Any reply passed here is treated as a
        // successful toggle of hadAttend.
        if (hadAttend){
            hadAttend = false;
            setAttendButtonState(false);
            ToastUitl.showShort("已取消关注");
        }else {
            hadAttend = true;
            setAttendButtonState(true);
            ToastUitl.showShort("关注成功");

        }
        // Posted after every toggle; this activity's own subscriber ignores 1004.
        EventBus.getDefault().post(new MainEvent(1004));


    }

    @Override
    public void returnUpdateImageData(String url) {

    }

    @Override
    public void returnUploadImgData(String url) {

    }

    private void setAttendButtonState(boolean attend){
        if (attend){
            // Followed shows grey "√已关注" with the view selected; not followed shows white "+关注"
            // unselected.
            mAttentionTv.setSelected(true);
            mAttentionTv.setTextColor(Color.parseColor("#8E8E8E"));
            mAttentionTv.setText("√已关注");
        }else {
            mAttentionTv.setSelected(false);
            mAttentionTv.setTextColor(Color.parseColor("#FFFFFF"));
            mAttentionTv.setText("+关注");
        }
    }

    private String descString(String des){
        // For des "abc" the result is "abc", a tab, then an img tag whose src is the decimal
        // resource id of ic_edit_intro, which getImageGetterInstance parses back.
        return des+"\t<img src='" + R.drawable.ic_edit_intro + "'/>";
    }

    public Html.ImageGetter getImageGetterInstance() {
        return new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // source is the decimal id written by descString; because des is HTML-escaped
                // first, that tag is the only img that reaches here, and any non-numeric src would
                // throw NumberFormatException.
                int id=Integer.parseInt(source);
                Drawable d = getResources().getDrawable(id);
                // Html draws a drawable at its bounds, so it is set to an 18dp square converted to
                // pixels; without bounds the icon would have zero size.
                d.setBounds(0, 0, ConvertUtils.dp2px(18), ConvertUtils.dp2px(18));
                return d;
            }
        };
    }

}
