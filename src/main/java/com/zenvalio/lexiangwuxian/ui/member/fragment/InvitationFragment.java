/*
 * Shows the signed-in user's avatar and name, a list of referred users, and two buttons that share
 * a promotion link to WeChat friends or WeChat Moments. initView sends three presenter requests,
 * and the presenter answers through the return callbacks, which fill mShareUrl, mShareTitle,
 * mShareContent and the list adapter. The share buttons read those fields when they are clicked,
 * so a click before returnPromotationUrl has stored a non-empty URL only shows a toast. Both the
 * title-bar back view and the system back key pop the fragment from its fragment manager.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.member.adapter.RefUserAdapter;
import com.zenvalio.lexiangwuxian.ui.member.bean.RefUserInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.SystemTextInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqRefUsers;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqSystemText;
import com.zenvalio.lexiangwuxian.ui.member.contract.InvitationContract;
import com.zenvalio.lexiangwuxian.ui.member.model.InvitationModel;
import com.zenvalio.lexiangwuxian.ui.member.presenter.InvitationPresenter;

import java.util.List;

/**
 * 邀请好友
 */
public class InvitationFragment extends BaseFragment<InvitationPresenter, InvitationModel> implements InvitationContract.View, FragmentUtils.OnBackClickListener {


    /**
     * Set by InvitationFragment_ViewBinding together with mUserNameTv and mListRl, and set back to
     * null by its unbind.
     */
    @BindView(R.id.frag_invitation_avatar_iv)
    ImageView mAvatarIv;//用户头像

    @BindView(R.id.frag_invitation_username_tv)
    TextView mUserNameTv;//用户名字

    /**
     * Container that initRecyclerView adds the list into, because the RecyclerView is created in
     * code and not in the layout.
     */
    @BindView(R.id.frag_invitation_rl)
    RelativeLayout mListRl;

    /**
     * Created in initRecyclerView with null data and filled only by returnRefUserList.
     */
    private RefUserAdapter refUserAdapter;
    private RecyclerView recyclerView;

    /**
     * Null until returnSystemTextData runs; while it is empty, showShare falls back to a fixed
     * title.
     */
    private String mShareTitle;
    /**
     * Set by returnPromotationUrl; while it is null or empty, both share buttons only show a
     * toast.
     */
    private String mShareUrl;
    /**
     * HTML-parsed share text; while it is empty, showShare uses a fixed short text.
     */
    private Spanned mShareContent;


    @Override
    public void initPresenter() {
        // Connects the presenter to this view and model so that its replies reach the return
        // callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_invitation;
    }


    @Override
    protected void initView() {
        // Both values come from what SPUtils holds under AppConstant.USERIMG and
        // AppConstant.USERNAME; nothing here asks the server for them.
        String userimg = SPUtils.getInstance().getString(AppConstant.USERIMG);
        String userName = SPUtils.getInstance().getString(AppConstant.USERNAME);
        ImageLoaderUtils.displayRound(getContext(), mAvatarIv, userimg);
        mUserNameTv.setText(userName);

        // Must run before requestRefUserList, because returnRefUserList writes into the
        // refUserAdapter that this method creates.
        initRecyclerView();

        // The three requests go out one after another without waiting; each reply callback sets
        // only its own field, so nothing here depends on which reply comes first.
        requestShareUrl();
        requestShareContent();
        requestRefUserList();

    }

    //初始化推荐列表
    private void initRecyclerView() {
        recyclerView = new RecyclerView(getContext());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //recyclerView 管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The "all" argument matches the userType that requestRefUserList sends.
        refUserAdapter = new RefUserAdapter(R.layout.item_member1, null, "all");
        recyclerView.setAdapter(refUserAdapter);
        mListRl.addView(recyclerView);
    }

    /*
     * 获取推广链接
     * */
    private void requestShareUrl() {
        ReqByTimestamp timestamp = new ReqByTimestamp();
        // The only field set is the current time in milliseconds.
        timestamp.timestamp = TimeUtils.getNowMills();
        mPresenter.requestPromotationUrl(timestamp);
    }

    /*
     * 获取分享内容
     * */
    private void requestShareContent() {
        ReqSystemText reqSystemText = new ReqSystemText();
        // The type "wxshare" selects which system text is asked for; the reply comes back in
        // returnSystemTextData as a title and HTML content.
        reqSystemText.type = "wxshare";
        mPresenter.requestSystemText(reqSystemText);
    }

    /*    获取推荐用户列表*/
    private void requestRefUserList() {
        ReqRefUsers reqRefUsers = new ReqRefUsers();
        reqRefUsers.userType = "all";
        mPresenter.requestRefUsers(reqRefUsers);
    }



    @OnClick(R.id.frag_invitation_back_tv)
    public void clickBack() {
        FragmentUtils.pop(getFragmentManager());
    }


    @OnClick(R.id.wx_share_ll)
    public void shareToWX(){
        // StringUtils.isEmpty is true for both null, when no reply has arrived, and an empty URL.
        if(!StringUtils.isEmpty(mShareUrl)){
            showShare(Wechat.NAME,mShareTitle,"http://app.share-host.example/_img/logo_rec.png",mShareUrl);
        }else {
            ToastUitl.showShort("获取分享链接失败，请稍后再试");
        }
    }

    @OnClick(R.id.wx_moments_share_ll)
    public void shareToWXMoments(){
        if(!StringUtils.isEmpty(mShareUrl)){
            showShare(WechatMoments.NAME,mShareTitle,"http://app.share-host.example/_img/logo_rec.png",mShareUrl);
        }else {
            ToastUitl.showShort("获取分享链接失败，请稍后再试");
        }
    }

    @Override
    public boolean onBackClick() {
        // Returning true tells FragmentUtils that this fragment handled the back press itself.
        FragmentUtils.pop(getFragmentManager());
        return true;
    }

    /**
     * 执行分享
     *
     * @param platform 分享的平台
     */
    private void showShare(String platform, String title, String imgurl, String url) {
        // A new OnekeyShare is built for each click, so no setting from an earlier share carries
        // over.
        final OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setPlatform(platform);
        // Before returnSystemTextData runs, mShareTitle is null and the fixed invitation title is
        // used; otherwise the title argument is used.
        if (StringUtils.isEmpty(mShareTitle)) {
            oks.setTitle("好友邀请您加入乐享无限！");
        } else {
            oks.setTitle("" + title);
        }
        // The same link is set as both the title link and the content link.
        oks.setTitleUrl(url);
        oks.setUrl(url);
        oks.setImageUrl(imgurl);

        // mShareContent is a Spanned, and toString keeps only its plain text, dropping the HTML
        // formatting for the share.
        if (StringUtils.isEmpty(mShareContent)) {
            oks.setText("乐享无限");
        } else {
            oks.setText(mShareContent.toString());
        }

        oks.show(getContext());
    }

    @Override
    public void showLoading(String message) {

    }


    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnPromotationUrl(String promotionUrl) {
       // Only stored; nothing on screen changes, and the URL is read when a share button is
       // clicked.
       this.mShareUrl = promotionUrl;
        Log.d("lgp",mShareUrl);
    }

    @Override
    public void returnSystemTextData(SystemTextInfo data) {
        mShareTitle = data.title;
        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY needs API 24 (N); older devices use
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mShareContent = Html.fromHtml(data.content, Html.FROM_HTML_MODE_LEGACY);
        } else {
            mShareContent = Html.fromHtml(data.content);
        }
    }

    @Override
    public void returnRefUserList(List<RefUserInfo> data) {
        // Hands the reply list to the adapter that initRecyclerView created.
        refUserAdapter.setNewData(data);
    }
}
