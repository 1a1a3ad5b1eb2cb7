/*
 * Shows the member home page: avatar, nickname, counts of referred free and paying users,
 * integral, integral rank, and rows that open settings, profile, wallet, downloads, invitations
 * and ranking screens. Each time the fragment resumes or is shown again, it sends four requests
 * through MemberPresenter. The presenter answers through the return* callbacks, which fill the
 * bound views. returnUserData also writes avatar, real name and VIP end time to SPUtils, and
 * returnMyIntegralRank keeps the rank in mRank. Sub-screens are either added over the host's
 * act_main_container with FragmentUtils or started as activities.
 */
package com.zenvalio.lexiangwuxian.ui.main.fragment;

import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.course.activity.FPSelfActivity;
import com.zenvalio.lexiangwuxian.ui.main.bean.response.RespUserData;
import com.zenvalio.lexiangwuxian.ui.main.contract.MemberContract;
import com.zenvalio.lexiangwuxian.ui.main.model.MemberModel;
import com.zenvalio.lexiangwuxian.ui.main.presenter.MemberPresenter;
import com.zenvalio.lexiangwuxian.ui.member.activity.MemberActivity;
import com.zenvalio.lexiangwuxian.ui.member.activity.MyDownloadListActivity;
import com.zenvalio.lexiangwuxian.ui.member.activity.UserInfoActivity;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqRefUserCount;
import com.zenvalio.lexiangwuxian.ui.member.fragment.IntegralRankFragment;
import com.zenvalio.lexiangwuxian.ui.member.fragment.IntegralRecordFragment;
import com.zenvalio.lexiangwuxian.ui.member.fragment.InvitationFragment;
import com.zenvalio.lexiangwuxian.ui.member.fragment.RechargeFragment;
import com.zenvalio.lexiangwuxian.ui.member.fragment.SettingFragment;
import com.zenvalio.lexiangwuxian.ui.member.fragment.SystemTextFragment;

public class MemberFragment extends BaseFragment<MemberPresenter, MemberModel> implements MemberContract.View {

    @BindView(R.id.frag_member_user_iv)
    ImageView mUserImg;
    @BindView(R.id.frag_member_user_name_tv)
    TextView mUserNameTv;
    @BindView(R.id.frag_member_paying_count_tv)
    TextView mPayingMemberCountTv;
    @BindView(R.id.frag_member_free_count_tv)
    TextView mFreeMemberCountTv;
    @BindView(R.id.frag_member_is_fp_tv)
    TextView mFPtv;
    @BindView(R.id.frag_member_promote_integral_tv)
    TextView mPromoteIntegralTv;
    @BindView(R.id.frag_member_sale_rank_tv)
    TextView mSaleRankTv;

    /**
     * Stays null until the first returnUserData. tobeLCS and saleRanking read what login and
     * returnUserData store in SPUtils instead, so they work before it arrives or when it fails.
     */
    private RespUserData mUserData;
    /**
     * Last rank from returnMyIntegralRank; it stays 0 until that answer arrives, so saleRanking
     * opened earlier passes "0".
     */
    private int mRank;
    /**
     * Read only in initView; both the label and the tobeLCS branch follow this one stored value.
     */
    private boolean isFP;

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_member;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        isFP = SPUtils.getInstance().getBoolean(AppConstant.IS_FINANCIAL_PLANNER);
        if (isFP) {
            mFPtv.setText("理财师个人主页");
        } else {
            mFPtv.setText("如何成为理财师？");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same four requests also run from onHiddenChanged, because showing a hidden fragment
        // does not call onResume.
        reqUserData();
        reqRefUserCount();
        reqVipRefUserCount();
        reqIntegralRanking();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Null means no custom animation runs when this fragment is added, shown or removed.
        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible refreshes; hiding sends nothing.
        if (!hidden) {
            reqUserData();
            reqRefUserCount();
            reqVipRefUserCount();
            reqIntegralRanking();
        }
    }

    private void reqRefUserCount() {
        ReqRefUserCount refUserCount = new ReqRefUserCount();
        // "reg" is answered through returnRefUserCount into the free-member count;
        // reqVipRefUserCount sends "vip" for the paying count.
        refUserCount.userType = "reg";
        mPresenter.reqRefUserCount(refUserCount);
    }

    private void reqVipRefUserCount() {
        ReqRefUserCount vipRefUserCount = new ReqRefUserCount();
        vipRefUserCount.userType = "vip";
        mPresenter.reqVipRefUserCount(vipRefUserCount);
    }

    private void reqIntegralRanking() {
        ReqByTimestamp timestamp = new ReqByTimestamp();
        // Sent with no fields set here; the rank comes back through returnMyIntegralRank.
        mPresenter.requestMyIntegralRank(timestamp);
    }

    private void reqUserData() {
        ReqByTimestamp reqByTimestamp = new ReqByTimestamp();
        mPresenter.requestUserData(reqByTimestamp);
    }

    @OnClick(R.id.frag_member_setting_tv)
    public void setting() {
        // isHide=false leaves this fragment in place underneath, and isAddStack=true puts the
        // transaction on the back stack so Back returns here.
        FragmentUtils.add(getFragmentManager(), new SettingFragment(), R.id.act_main_container, false, true);
    }

    @OnClick(R.id.frag_member_edit_userinfo_rl)
    public void editUserInfo() {
        UserInfoActivity.startAction(getActivity());
    }

    @OnClick(R.id.frag_member_paying_ll)
    public void gotoPayingMemberActivity() {
        // The paying row passes 0 and the free row passes 1 to the same activity.
        MemberActivity.startAction(getActivity(), 0);
    }

    @OnClick(R.id.frag_member_free_ll)
    public void gotoFreeMemberActivity() {
        MemberActivity.startAction(getActivity(), 1);
    }

    @OnClick(R.id.frag_member_to_be_lcs_ll)
    public void tobeLCS() {
        if (isFP) {
            // A financial planner opens their own page keyed by the stored ACCOUNT; anyone else
            // gets SystemTextFragment with "FP".
            FPSelfActivity.startAction(getContext(), SPUtils.getInstance().getString(AppConstant.ACCOUNT));
        } else {
            FragmentUtils.add(getFragmentManager(), new SystemTextFragment("FP"), R.id.act_main_container, false, true);
        }
    }

    @OnClick(R.id.frag_member_promote_integral_ll)
    public void promoteIntegral() {
        FragmentUtils.add(getFragmentManager(), new IntegralRecordFragment(), R.id.act_main_container, false, true);
    }

    @OnClick(R.id.frag_member_sale_rank_ll)
    public void saleRanking() {
        // The rank goes in as text, e.g. mRank 12 becomes "12".
        FragmentUtils.add(getFragmentManager(), new IntegralRankFragment(SPUtils.getInstance().getString(AppConstant.USERIMG),
                SPUtils.getInstance().getString(AppConstant.USERNAME), mRank + ""), R.id.act_main_container, false, true);
    }

    @OnClick(R.id.frag_member_wallet_ll)
    public void wallet() {
        FragmentUtils.add(getFragmentManager(), new RechargeFragment(), R.id.act_main_container, false, true);
    }

    @OnClick(R.id.frag_member_cache_ll)
    public void cache() {
        MyDownloadListActivity.startAction(getActivity());
    }

    @OnClick(R.id.frag_member_invitation_ll)
    public void invitation() {
        FragmentUtils.add(getFragmentManager(), new InvitationFragment(), R.id.act_main_container, false, true);
    }

    /**
     * The error and loading callbacks do nothing, so the views keep whatever they last showed.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnRefUserCount(int count) {
        // Converts the count to text; e.g. 5 becomes "5".
        mFreeMemberCountTv.setText(count + "");
    }

    @Override
    public void returnVipRefUserCount(int count) {
        mPayingMemberCountTv.setText(count + "");
    }

    @Override
    public void returnMyIntegralRank(int rank) {
        // Kept so saleRanking can pass it on without another request.
        mRank = rank;
        mSaleRankTv.setText(rank + "");
    }

    @Override
    public void returnUserData(RespUserData data) {
        mUserData = data;
        // The avatar is drawn round and cached under USERIMG; USERNAME caches realName, while the
        // header shows nickName.
        String img = mUserData.userInfo.headImg;
        ImageLoaderUtils.displayRound(getActivity(), mUserImg, img);
        SPUtils.getInstance().put(AppConstant.USERIMG, img);
        String name = mUserData.userInfo.realName;
        SPUtils.getInstance().put(AppConstant.USERNAME, name);
        SPUtils.getInstance().put(AppConstant.VIP_END_TIME, mUserData.userVip.vipEndTime);
        mUserNameTv.setText(mUserData.userInfo.nickName);
        // Integral is shown as plain text, e.g. 320 becomes "320".
        mPromoteIntegralTv.setText(mUserData.userInfo.integral+"");
    }
}
