/*
 * Shows the profile of the account passed in the launch intent: background image, avatar, name,
 * article and fan counts, a description with an edit icon, and that account's first page of
 * articles. Requests go out through the presenter, and results come back through the contract view
 * callbacks, which fill the views. Tapping the background opens an image picker with a 3:1 crop.
 * The picked file is uploaded, and the returned url is sent in an update request; once that
 * request returns, the url is shown. Profile info is reloaded when event id 1003 arrives while the
 * screen is started.
 */
package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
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
import com.blankj.utilcode.util.StringUtils;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.custom.NoScrollGridLayoutManager;
import com.zenvalio.lexiangwuxian.eventbus.MainEvent;
import com.zenvalio.lexiangwuxian.ui.course.adapter.ArticleAdapter;
import com.zenvalio.lexiangwuxian.ui.course.bean.Article;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPInfo;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqArticleList;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqFPInfo;
import com.zenvalio.lexiangwuxian.ui.course.contract.FPInfoContract;
import com.zenvalio.lexiangwuxian.ui.course.fragment.FPIntroductionFragment;
import com.zenvalio.lexiangwuxian.ui.course.model.FPInfoModel;
import com.zenvalio.lexiangwuxian.ui.course.presenter.FPInfoPresenter;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifyHeadImg;
import com.zenvalio.lexiangwuxian.widget.ElasticImageScrollView;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FPSelfActivity extends BaseActivity<FPInfoPresenter, FPInfoModel> implements FPInfoContract.View {

    @BindView(R.id.ev_scrollview)
    ElasticImageScrollView mScrollView;

    @BindView(R.id.rv_in_scrollview)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_title)
    LinearLayout mTitle;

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

    @BindView(R.id.iv_title_head)
    ImageView mTitleHeadImg;

    @BindView(R.id.tv_title)
    TextView mTopTitle;

    @BindView(R.id.act_fi_attend_ll)
    LinearLayout mAttendLl;

    /**
     * Read from the launch intent in initView and sent with both the profile and the article
     * requests; null if the extra was not supplied.
     */
    private String mAccount;

    private boolean mHadAttend;

    /**
     * Replaced by a new adapter on every non-empty article list result.
     */
    private ArticleAdapter mAdapter;

    /**
     * onActivityResult only handles results that come back with this code.
     */
    private int REQUEST_CODE = 100;

    /**
     * Holds the uploaded image url between the upload result and the update result, so
     * returnUpdateImageData can display it.
     */
    private String mImgUrl;

    /**
     * Stays null until profile info arrives; after that it holds either the real description or
     * the placeholder text, and either one is what the introduction editor receives.
     */
    private String mDes;

    /**
     * The account travels under AppConstant.AFP_ACCOUNT, the same key initView reads it back from.
     */
    public static void startAction(Context context, String account) {
        Intent intent = new Intent(context, FPSelfActivity.class);
        intent.putExtra(AppConstant.AFP_ACCOUNT, account);
        context.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events are only delivered between
        // start and stop.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        // Only id 1003 is handled, and it refetches profile info alone; the article list is not
        // reloaded.
        switch (event.event_id) {
            // 重新加载理财师信息
            case 1003:
                requestFPInfo();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_fp_info;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and to the model held by BaseActivity; this must happen
        // before initView issues requests through mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mAccount = getIntent().getStringExtra(AppConstant.AFP_ACCOUNT);
        mScrollView.setListener(new ElasticImageScrollView.OnScrollListener() {
            @Override
            public void onAlphaActionBar(float alpha) {
                mTitle.setAlpha(alpha);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Only an alpha of exactly 0 takes the first status bar style; any partly
                    // visible title bar, even 0.01, takes the other.
                    if (alpha == 0) {
                        initStatusBar(true);
                    } else {
                        initStatusBar(false);
                    }
                }
            }

            @Override
            public void OnScrollToBottom() {

            }
        });
        // The follow bar stays hidden, and the follow-related callbacks below do nothing on this
        // screen.
        mAttendLl.setVisibility(View.GONE);
        // Both requests are sent at once, and each result fills its own views independently of the
        // other.
        requestFPInfo();
        requestArticleList();
    }

    private void initFPInfo(FPInfo info) {
        // With an empty img, no load is started, so the background keeps whatever the layout set;
        // bg_lcs serves as both placeholder and error image.
        if (!StringUtils.isEmpty(info.img)) {
            ImageLoaderUtils.display(this, mBackgroundIv, "http://app.example/"+info.img, R.drawable.bg_lcs, R.drawable.bg_lcs);
        }
        ImageLoaderUtils.displayRound(this, mTitleHeadImg, "http://app.example/" + info.headImg);
        ImageLoaderUtils.displayRound(this, mAvatarIv, "http://app.example/" + info.headImg);
        mTopTitle.setText(info.realName);
        mNameTv.setText(info.realName);
        // Appending an empty string turns the count into text, so setText receives a CharSequence
        // rather than a number.
        mArticleCountTv.setText(info.textCount + "");
        mFansCountTv.setText(info.fansCount + "");
        // A non-empty description is shown in black. An empty one becomes the grey placeholder,
        // which is also what the editor will be given.
        if (!StringUtils.isEmpty(info.des)) {
            mDes = info.des;
            mDescTv.setTextColor(Color.parseColor("#000000"));
        } else {
            mDes = "暂无简介";
            mDescTv.setTextColor(Color.parseColor("#8E8E8E"));
        }
        // Escaped first, so markup characters in the description are shown as typed.
        mDescTv.setText(Html.fromHtml(descString(Html.escapeHtml(mDes)), getImageGetterInstance(), null));
    }

    /**
     * A one-column grid with scrolling disabled lays out every row, so the list moves with the
     * outer scroll view. Author names are hidden because the request asks for articles from this
     * one account only.
     */
    private void initRecyclerView(List<Article> dataList) {
        mAdapter = new ArticleAdapter(dataList);
        mAdapter.setHideAuthorName(true);
        NoScrollGridLayoutManager manager = new NoScrollGridLayoutManager(this, 1);
        manager.setScrollEnabled(false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void requestFPInfo() {
        ReqFPInfo reqFPInfo = new ReqFPInfo();
        reqFPInfo.afpAccount = mAccount;
        mPresenter.requestFPInfo(reqFPInfo);
    }

    /**
     * Only page 1 with 10 items is ever requested, since OnScrollToBottom does nothing.
     */
    private void requestArticleList() {
        ReqArticleList request = new ReqArticleList();
        request.page = 1;
        request.limit = 10;
        request.columnId = "all";
        request.account = mAccount;
        mPresenter.requestArticleList(request);
    }

    private void requestUpdateImage(String img) {
        ReqModifyHeadImg request = new ReqModifyHeadImg();
        request.img = img;
        mPresenter.requestUpdateImage(request);
    }

    /**
     * The loading and error callbacks do nothing, so a failed request leaves the views as they
     * were.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnFPInfo(FPInfo fpInfo) {
        // A null or empty result is ignored and the current display is kept.
        if (!ObjectUtils.isEmpty(fpInfo)) initFPInfo(fpInfo);
    }

    @Override
    public void returnAttendState(Boolean hadAttend) {

    }

    @Override
    public void returnArticleList(List<Article> articleList) {
        // An empty list leaves the recycler with no new adapter, so it keeps whatever it showed
        // before.
        if (!ObjectUtils.isEmpty(articleList)) initRecyclerView(articleList);
    }

    @Override
    public void returnAttendData(String code) {

    }

    @Override
    public void returnUploadImgData(String url) {
        // Second step of the background change: the url from the upload is stored and then sent in
        // the update request.
        mImgUrl = url;
        requestUpdateImage(mImgUrl);
    }

    @Override
    public void returnUpdateImageData(String path) {
        Log.d("lgp", "http://app.example" + mImgUrl);
        // The path argument is not used; the image comes from the url stored at upload time.
        ImageLoaderUtils.display(mContext, mBackgroundIv, mImgUrl);
    }

    @OnClick(R.id.iv_new)
    public void setBackgroundImage() {
        choosePhoto();
    }

    @OnClick(R.id.act_fp_info_desc_tv)
    public void editIntroduction() {
        // Receives mDes, which is the placeholder text when the account has no description.
        FPIntroductionFragment fragment = new FPIntroductionFragment(mDes);
        addFragment(fragment, true);
    }

    @OnClick(R.id.back_iv)
    public void finish(View view) {
        // This overload takes the clicked view and simply closes the activity through
        // Activity.finish().
        super.finish();
    }

    private String descString(String des) {
        // The img src is the numeric resource id written as text, and the ImageGetter parses it
        // back, so an id N becomes src='N' and then parseInt gives N. A tab separates the icon
        // from the text.
        return des + "\t<img src='" + R.drawable.ic_edit_intro + "'/>";
    }

    public Html.ImageGetter getImageGetterInstance() {
        return new Html.ImageGetter() {
            public Drawable getDrawable(String source) {
                // Every src reaching this getter must be a numeric drawable id; the only img tag
                // added is the one from descString.
                int id = Integer.parseInt(source);
                //根据id从res/drawable目录下获取图片
                Drawable d = getResources().getDrawable(id);
                // The icon is drawn as an 18dp square, whatever the drawable's own size.
                d.setBounds(0, 0, ConvertUtils.dp2px(18), ConvertUtils.dp2px(18));
                return d;
            }
        };
    }

    ///////////////////////////////////////////////////////////////////////////
    // 选择图片
    ///////////////////////////////////////////////////////////////////////////
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            // The picker uses this loader to draw image previews.
            ImageLoaderUtils.displayWithoutSplit(context, imageView, path);
        }
    };

    private void choosePhoto() {
        // The picker allows a single image or a camera shot, and requires a crop at 3:1 aspect
        // with a 600 by 200 output.
        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                .multiSelect(false)
                .needCrop(true)
                .cropSize(3, 1, 600, 200)
                .btnBgColor(Color.TRANSPARENT)
                .titleBgColor(ContextCompat.getColor(FPSelfActivity.this, R.color.main_color))
                .statusBarColor(ContextCompat.getColor(FPSelfActivity.this, R.color.main_color))
                .backResId(R.drawable.ic_back)
                .title("图片")
                .needCamera(true)
                .maxNum(1)
                .build();
        ImgSelActivity.startActivity(this, config, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> pathList = data.getStringArrayListExtra("result");
            // maxNum is 1, so only the first path from the "result" list is used.
            String path = pathList.get(0);
            File file = new File(path);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("file", file.getName(), requestFile);
            // The upload result arrives at returnUploadImgData, which starts the update request.
            mPresenter.uploadImg(builder.build());
        }
    }
}
