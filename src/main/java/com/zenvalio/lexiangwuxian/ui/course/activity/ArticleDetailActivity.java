/*
 * Shows a single article. startAction puts the article id in the "id" extra, and initView reads it
 * and asks the presenter for the article detail and its share link. The presenter answers through
 * returnArticleDetail and returnArticleShareUrl. returnArticleDetail fills the header and author
 * views, requests the follow state, then parses the content JSON into Content items and appends
 * views for them to mContentLl. Follow and like clicks send toggle requests, and the local state
 * flips only when the matching return callback arrives. Share actions stay inert until both the
 * detail and the link have been loaded.
 */
package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.eventbus.MainEvent;
import com.zenvalio.lexiangwuxian.ui.course.bean.ArticleDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.Content;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqArticleDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqArticleShareUrl;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqAttend;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqPraiseArticle;
import com.zenvalio.lexiangwuxian.ui.course.contract.ArticleDetailContract;
import com.zenvalio.lexiangwuxian.ui.course.model.ArticleDetailModel;
import com.zenvalio.lexiangwuxian.ui.course.presenter.ArticleDetailPresenter;
import com.zenvalio.lexiangwuxian.widget.ElasticImageScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 文章详情
 */
public class ArticleDetailActivity extends BaseActivity<ArticleDetailPresenter, ArticleDetailModel> implements ArticleDetailContract.View {


    @BindView(R.id.iv_title_head)
    ImageView mTopHeadImg;
    @BindView(R.id.ll_title)
    LinearLayout mTopTitleLl;
    @BindView(R.id.tv_title)
    TextView mTopTitle;
    @BindView(R.id.ev_scrollview)
    ElasticImageScrollView mScrollView;
    @BindView(R.id.frag_ad_title_tv)
    TextView mTitleTv;
    @BindView(R.id.frag_ad_recommend_tv)
    TextView mRecommendTv;
    @BindView(R.id.frag_ad_author_name_tv)
    TextView mAuthorNameTv;
    @BindView(R.id.frag_ad_attention_tv1)
    TextView mAttendTv1;
    @BindView(R.id.frag_ad_author_avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.frag_ad_date_tv)
    TextView mDateTv;
    @BindView(R.id.frag_ad_end_tv)
    TextView mEndTv;
    @BindView(R.id.frag_article_detail_content_ll)
    LinearLayout mContentLl;
    @BindView(R.id.frag_ad_big_avatar_iv)
    ImageView mAvatarIv1;
    @BindView(R.id.frag_ad_author_name1_tv)
    TextView mAuthorNameTv1;
    @BindView(R.id.frag_ad_attention_tv2)
    TextView mAttendTv2;
    @BindView(R.id.frag_ad_author_des_tv)
    TextView mAuthorDesTv;
    @BindView(R.id.frag_ad_praise_icon)
    TextView mPraiseIcon;
    @BindView(R.id.frag_ad_praise_count_tv)
    TextView mPraiseCountTv;
    @BindView(R.id.frag_ad_share_rl)
    RelativeLayout mShareRl;

    private String mArticleId;   // 文章id

    /**
     * This is the author's account taken from the detail; it is sent with follow requests and
     * compared with the logged-in account to hide the follow buttons.
     */
    private String mAccount;   // 用户账号
    /**
     * This is null until returnArticleDetail runs, which is why the share handlers check it first.
     */
    private ArticleDetail mArticleDetail;
    private int mHadPraise;    // 是否点赞  0: 没有点赞   1:点赞
    /**
     * This starts false, is set by returnAttendState and is flipped by returnAttendData, and it
     * decides whether a click sends "not" or "yes".
     */
    private boolean mHadAttend;

    /**
     * Items are appended by returnArticleDetail, and this class never clears the list.
     */
    private List<Content> mContentList = new ArrayList<>();
    private String mShareLink;  // 分享链接

    /**
     * The id travels in the "id" extra, and initView reads it back with the same key.
     */
    public static void startAction(Context context, String id) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView() {
        initStatusBar(false);

        // The scroll view reports an alpha, and it is applied directly to the top title bar so the
        // bar fades in as the page scrolls.
        mScrollView.setListener(new ElasticImageScrollView.OnScrollListener() {
            @Override
            public void onAlphaActionBar(float alpha) {
                mTopTitleLl.setAlpha(alpha);
            }

            @Override
            public void OnScrollToBottom() {

            }
        });
        // The id must be read before the two requests because both of them send it; their answers
        // can come back in either order.
        mArticleId = getIntent().getStringExtra("id");
        requestArticleDetail();
        requestArticleShareUrl();
    }

    private void requestArticleDetail() {
        ReqArticleDetail reqArticleDetail = new ReqArticleDetail();
        reqArticleDetail.id = mArticleId;
        mPresenter.requestArticleDetail(reqArticleDetail);

    }

    private void requestArticleShareUrl() {
        ReqArticleShareUrl reqArticleShareUrl = new ReqArticleShareUrl();
        reqArticleShareUrl.textId = mArticleId;
        mPresenter.requestArticleShareUrl(reqArticleShareUrl);
    }

    private void requestAttendState(){
        ReqAttend reqAttend = new ReqAttend();
        // The follow state is looked up by the author's account, so this depends on mAccount,
        // which only returnArticleDetail sets.
        reqAttend.afpAccount = mAccount;
        mPresenter.requestAttendState(reqAttend);
    }

    private void requestAttend(String attend){
        ReqAttend reqAttend = new ReqAttend();
        reqAttend.afpAccount = mAccount;
        // attend is "yes" or "not", chosen by clickAttend from mHadAttend.
        reqAttend.attenState = attend;
        mPresenter.requestAttend(reqAttend);
    }

    private void requestPraise(String praiseState){
        ReqPraiseArticle reqPraiseArticle = new ReqPraiseArticle();
        reqPraiseArticle.textId = mArticleId;
        reqPraiseArticle.praiseState = praiseState;
        mPresenter.requestPraise(reqPraiseArticle);
    }

    /**
     * Both follow buttons (header and author card) are kept in the same state: selected with grey
     * text means followed, and orange text means not followed, with the header button reading
     * "+关注".
     */
    private void setAttendButtonState(boolean attended){
        if(attended){
            mAttendTv1.setSelected(true);
            mAttendTv1.setTextColor(Color.parseColor("#8E8E8E"));
            mAttendTv1.setText("已关注");

            mAttendTv2.setSelected(true);
            mAttendTv2.setTextColor(Color.parseColor("#8E8E8E"));
            mAttendTv2.setText("已关注");

        }else{
            mAttendTv1.setSelected(false);
            mAttendTv1.setTextColor(Color.parseColor("#ff8800"));
            mAttendTv1.setText("+关注");

            mAttendTv2.setSelected(false);
            mAttendTv2.setTextColor(Color.parseColor("#ff8800"));
            mAttendTv2.setText("关注");
        }
    }

    /**
     * Any nonzero praiseState counts as liked. The count is written as plain text because
     * returnPraiseData parses that text back into a number.
     */
    private void setPraiseState(int praiseState,int praiseCount){
        if(praiseState == 0){   // 没有点赞过
            mPraiseIcon.setBackgroundResource(R.drawable.ic_unlike_article);
            mPraiseCountTv.setTextColor(Color.parseColor("#8A8A8A"));
        }else{  // 点赞过
            mPraiseIcon.setBackgroundResource(R.drawable.ic_like_article);
            mPraiseCountTv.setTextColor(getResources().getColor(R.color.main_color));
        }
        mPraiseCountTv.setText(praiseCount + "");
    }

    @OnClick(R.id.iv_title_back)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.iv_title_share)
    public void clickShare() {
        mShareRl.setVisibility(View.VISIBLE);
    }

    /**
     * Tapping the panel's background hides the panel again.
     */
    @OnClick(R.id.frag_ad_share_rl)
    public void clickShareRlBlank(){
        mShareRl.setVisibility(View.GONE);
    }

    /**
     * Every option except close opens a share and then hides the panel; the link option copies
     * mShareLink to the clipboard instead. Until the article and its link have arrived only close
     * does anything.
     */
    @OnClick({R.id.frag_ad_close_tv,R.id.frag_ad_wx_ll,R.id.frag_ad_friends_ll,R.id.frag_ad_qq_ll,R.id.frag_ad_link_ll})
    public void share(View v){
        // Close is exempt from this check so the panel can always be dismissed.
        if (v.getId() != R.id.frag_ad_close_tv && (mArticleDetail == null || mShareLink == null)) {
            return;
        }
        switch (v.getId()){
            case R.id.frag_ad_close_tv:
                mShareRl.setVisibility(View.GONE);
                break;
            case R.id.frag_ad_wx_ll:
                // The image URL is always the fixed host plus imgUrl; createPicture, by contrast,
                // skips the prefix when a value already starts with http.
                showShare(Wechat.NAME, mArticleDetail.title,"http://app.courses.example/" + mArticleDetail.imgUrl,mShareLink);
                mShareRl.setVisibility(View.GONE);
                break;
            case R.id.frag_ad_friends_ll:
                showShare(WechatMoments.NAME, mArticleDetail.title,"http://app.courses.example/" + mArticleDetail.imgUrl,mShareLink);
                mShareRl.setVisibility(View.GONE);
                break;
            case R.id.frag_ad_qq_ll:
                showShare(QQ.NAME, mArticleDetail.title,"http://app.courses.example/" + mArticleDetail.imgUrl,mShareLink);
                mShareRl.setVisibility(View.GONE);
                break;
            case R.id.frag_ad_link_ll:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(mShareLink);
                mShareRl.setVisibility(View.GONE);
                ToastUitl.showLong("已复制到粘贴板");
                break;
            default:
                break;
        }
    }

    /**
     * Handles the share buttons outside the panel, using the same platforms and arguments as
     * share() but with no panel to hide afterwards.
     */
    @OnClick({R.id.frag_ad_share_wx_ll, R.id.frag_ad_share_friend_ll, R.id.frag_ad_share_qq_ll})
    public void shareQQ(View v) {
        if (mArticleDetail == null || mShareLink == null) {
            return;
        }
        switch (v.getId()){
            case R.id.frag_ad_share_wx_ll:
                Log.d("ArticleShare","http://app.courses.example/" + mArticleDetail.imgUrl);
                showShare(Wechat.NAME, mArticleDetail.title,"http://app.courses.example/" + mArticleDetail.imgUrl,mShareLink);
                break;
            case R.id.frag_ad_share_friend_ll:
                showShare(WechatMoments.NAME, mArticleDetail.title,"http://app.courses.example/" + mArticleDetail.imgUrl,mShareLink);
                break;
            case R.id.frag_ad_share_qq_ll:
                showShare(QQ.NAME, mArticleDetail.title,"http://app.courses.example/" + mArticleDetail.imgUrl,mShareLink);
                break;
        }
    }

    /**
     * Configures one OnekeyShare for a single platform, with url used as both the title link and
     * the page link. It reads mArticleDetail directly for the body text, so callers check it for
     * null first, as share and shareQQ do.
     */
    private void showShare(String platform,String title,String imgUrl,String url) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        //指定分享平台
        oks.setPlatform(platform);
        //分享标题
        oks.setTitle(title);
        //分享标题的链接URL
        oks.setTitleUrl(url);
        //分享网络链接URL
        oks.setUrl(url);
        //分享网络图片
        oks.setImageUrl(imgUrl);
        // When the recommendation text is null or empty, the fixed text "精品课程" is used instead.
        if(StringUtils.isEmpty(mArticleDetail.recText)){
            oks.setText("精品课程");
        }else{
            oks.setText(mArticleDetail.recText + "");
        }
        oks.show(this);

    }

    /**
     * Sends the opposite of the current state. mHadAttend is not changed here; it changes in
     * returnAttendData once the server answers.
     */
    @OnClick({R.id.frag_ad_attention_tv1,R.id.frag_ad_attention_tv2})
    public void clickAttend(){
        if(mHadAttend){
            requestAttend("not");
        }else{
            requestAttend("yes");
        }
    }

    /**
     * This mirrors clickAttend: mHadPraise 0 sends "yes", any other value sends "not", and
     * returnPraiseData applies the change.
     */
    @OnClick(R.id.frag_ad_praise_layout)
    public void clickPraise(){
        if(mHadPraise == 0){
            requestPraise("yes");
        }else{
            requestPraise("not");
        }
    }

    @Override
    public void returnArticleDetail(ArticleDetail articleDetail) {
        mArticleDetail = articleDetail;
        mAccount = articleDetail.account;
        mHadPraise = articleDetail.praiseState;
        // The follow state is requested here because it needs mAccount, which only this response
        // supplies.
        requestAttendState();
        // When the stored logged-in account equals the author's account, both follow buttons are
        // hidden so users cannot follow themselves.
        if(SPUtils.getInstance().getString(AppConstant.ACCOUNT).equals(mAccount)){
            mAttendTv1.setVisibility(View.GONE);
            mAttendTv2.setVisibility(View.GONE);
        }
        mTitleTv.setText(articleDetail.title);
        mRecommendTv.setText(articleDetail.recText);
        mAuthorNameTv.setText(articleDetail.realName);
        ImageLoaderUtils.displayRound(mContext, mAvatarIv, articleDetail.headImg);
        // relTime is read as epoch milliseconds and shown as a date only, with the time of day
        // dropped.
        mDateTv.setText(TimeUtils.millis2String(articleDetail.relTime, new SimpleDateFormat("yyyy-MM-dd")));
        mEndTv.setText(articleDetail.endText);
        mAuthorNameTv1.setText(articleDetail.realName);
        mAuthorDesTv.setText(articleDetail.des);
        ImageLoaderUtils.displayRound(mContext, mAvatarIv1, articleDetail.headImg);
        mTopTitle.setText(articleDetail.realName);
        ImageLoaderUtils.displayRound(mContext, mTopHeadImg, articleDetail.headImg);

        // This seeds the like count text that returnPraiseData later increments or decrements.
        setPraiseState(articleDetail.praiseState,articleDetail.praiseCount);
        try {
            // content is a JSON array string of objects with _id, type, value and des; a missing
            // key becomes 0 or an empty string through the opt calls.
            if(!ObjectUtils.isEmpty(articleDetail.content)){
                JSONArray array = new JSONArray(articleDetail.content);
                for(int i=0;i<array.length();i++){
                    Content content = new Content();
                    JSONObject object = array.optJSONObject(i);
                    content._id = object.optInt("_id");
                    content.type = object.optString("type","");
                    content.value = object.optString("value","");
                    content.des = object.optString("des","");
                    mContentList.add(content);
                }
            }
            // An empty content string still reaches this call, which then adds nothing. A
            // JSONException from a malformed array skips it, which leaves the body empty while the
            // header stays filled.
            initContent(mContentList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void returnArticleShareUrl(String shareUrl) {
        // The link is only stored here; share actions read it later and do nothing until it is
        // set.
        mShareLink = shareUrl;
    }

    @Override
    public void returnAttendState(Boolean attended) {
        mHadAttend = attended;
        setAttendButtonState(mHadAttend);
    }

    /**
     * The result text is not read, and reaching this callback is taken as success, so the local
     * follow state simply flips. MainEvent(1004) is then posted on the default EventBus.
     */
    @Override
    public void returnAttendData(String result) {
        if(mHadAttend){
            mHadAttend = false;
            setAttendButtonState(false);
        }else{
            mHadAttend = true;
            setAttendButtonState(true);
        }
        EventBus.getDefault().post(new MainEvent(1004));
    }

    /**
     * The new count comes from the displayed text, not from a stored number. Example: the text
     * shows "12" and the article is not liked, so it becomes liked with "13"; the next confirmed
     * toggle brings it back to "12".
     */
    @Override
    public void returnPraiseData(String result) {
        if(mHadPraise == 0){
            mHadPraise = 1;
            setPraiseState(1,Integer.parseInt(mPraiseCountTv.getText().toString().trim()) + 1);
        }else{
            mHadPraise = 0;
            setPraiseState(0,Integer.parseInt(mPraiseCountTv.getText().toString().trim()) - 1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_article_detail;
    }

    @Override
    public void returnUpdateWatchCountData(String result) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * The error callback and the loading callbacks are empty, so presenter errors leave the screen
     * unchanged.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    // ------------------------ 处理富文本Content数据  ---------------------

    private void initContent(List<Content> contentList) {
        // Views are appended in list order. h1 and h2 become headings, p and span become body
        // text, br becomes a 25dp-high line holding its value, and img becomes a picture with a
        // caption. Any other type is skipped, and type cannot be null because parsing defaults it
        // to an empty string.
        for (int i = 0; i < contentList.size(); i++) {
            Content content = contentList.get(i);
            if (content.type.equals("h1")) {
                createFirstTitle(content);
            } else if (content.type.equals("h2")) {
                createSecondTitle(content);
            } else if (content.type.equals("p")) {
                createContentText(content);
            } else if (content.type.equals("span")) {
                createContentText(content);
            } else if(content.type.equals("br")){
                TextView textView = new TextView(this);
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(25)));
                textView.setText(content.value);
                mContentLl.addView(textView);
            } else if (content.type.equals("img")) {
                createPicture(content);
            }
        }
    }


    /**
     * NewApi is suppressed here and on the other builders for setLetterSpacing, which needs API
     * 21.
     */
    @SuppressLint("NewApi")
    private void createFirstTitle(Content content) {
        // An h1 is a horizontal row made of a 2dp by 28dp bar in main_color followed by the text,
        // with a 25dp left margin.
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(ConvertUtils.dp2px(25), ConvertUtils.dp2px(15), ConvertUtils.dp2px(15), ConvertUtils.dp2px(12));
        linearLayout.setLayoutParams(params);

        TextView bar = new TextView(ArticleDetailActivity.this);
        bar.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(2), ConvertUtils.dp2px(28)));
        bar.setBackgroundResource(R.color.main_color);
        linearLayout.addView(bar);

        TextView tv = new TextView(ArticleDetailActivity.this);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tv.setTextSize(18);
        tv.getPaint().setFakeBoldText(true);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setPadding(ConvertUtils.dp2px(12), ConvertUtils.dp2px(5), 0, 0);
        tv.setLineSpacing(3.4f, 1.0f);
        tv.setLetterSpacing(0.06f);
        // The value is parsed as HTML, so inline tags in a heading render as styling rather than
        // as literal text.
        tv.setText(Html.fromHtml(content.value));
        linearLayout.addView(tv);
        mContentLl.addView(linearLayout);
    }

    @SuppressLint("NewApi")
    private void createSecondTitle(Content content) {
        // An h2 is bold 18sp text like the h1 text, but with no bar and with 15dp padding on each
        // side.
        TextView tv = new TextView(ArticleDetailActivity.this);
        tv.setTextSize(18);
        tv.getPaint().setFakeBoldText(true);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(12), ConvertUtils.dp2px(15), ConvertUtils.dp2px(12));
        tv.setLineSpacing(3.4f, 1.0f);
        tv.setLetterSpacing(0.06f);
        tv.setText(Html.fromHtml(content.value));
        mContentLl.addView(tv);
    }


    @SuppressLint("NewApi")
    private void createContentText(Content content) {
        // Body text has the same size and colour as the headings but is not bold, and it uses
        // wider line and letter spacing.
        TextView tv = new TextView(ArticleDetailActivity.this);
        tv.setTextSize(18);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(12), ConvertUtils.dp2px(12), ConvertUtils.dp2px(12));
        tv.setLineSpacing(6, 1.2f);
        tv.setLetterSpacing(0.1f);
        tv.setText(Html.fromHtml(content.value));
        mContentLl.addView(tv);
    }

    /**
     * createPicture overwrites these on every img item. initContentImage receives the values as
     * parameters, so each download still targets its own view.
     */
    String imageUrl;
    ImageView imageView;

    @SuppressLint("NewApi")
    private void createPicture(Content content) {
        imageUrl = content.value;
        // Relative paths get the fixed host prefix, while values that already start with http,
        // including https, are used as they are.
        if (!(imageUrl.startsWith("http"))) {
            imageUrl = "http://app.courses.example/" + imageUrl;
        }
        imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The view is added before its bitmap exists, so it keeps its place in the content order
        // while the download runs.
        mContentLl.addView(imageView);
        initContentImage(mContentLl,imageView,imageUrl);
        // 图片文字描述
        TextView des = new TextView(ArticleDetailActivity.this);
        des.setTextSize(16);
        des.setTextColor(Color.parseColor("#bbbbbb"));
        des.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(6), ConvertUtils.dp2px(12),ConvertUtils.dp2px(12));
        des.setGravity(Gravity.CENTER);
        des.setLineSpacing(3f, 1.2f);
        des.setLetterSpacing(0.06f);
        // des defaults to an empty string when missing, so fromHtml always receives text even when
        // there is no caption.
        des.setText(Html.fromHtml(content.des));
        mContentLl.addView(des);
    }


    /**
     * Sizes the image view to 90% of the container's measured width while keeping the bitmap's
     * aspect ratio. Example: a 1000 by 500 bitmap in a 1080px container gives scale 2.0, width 972
     * and height 486.
     */
    private void initContentImage(final LinearLayout llContent,final ImageView imageView, String url) {

        OkGo.<Bitmap>get(url)
                .execute(new BitmapCallback() {
                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        final Bitmap bitmap = response.body();
                        int bmpWidth = bitmap.getWidth();
                        int bmpHeight = bitmap.getHeight();
                        // 缩放比例
                        float scale = (float) bmpWidth / (float) bmpHeight;
                        // getMeasuredWidth returns the container's last measured width, so a
                        // container that has not been measured yet gives a width and height of 0.
                        int contentWidth = llContent.getMeasuredWidth();
                        float imageViewWidth = (float) contentWidth * 0.9f;
                        float imageViewHeight = imageViewWidth / scale;
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        params.width = (int) imageViewWidth;
                        params.height = (int) imageViewHeight;
                        imageView.setLayoutParams(params);
                        // Only setImageBitmap is posted through runOnUiThread; that call runs
                        // immediately if it is already on the UI thread.
                        ArticleDetailActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                });
    }
}
