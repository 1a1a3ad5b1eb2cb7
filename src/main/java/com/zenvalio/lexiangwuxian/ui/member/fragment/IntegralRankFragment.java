/*
 * Shows a points leaderboard: the current user's row, a podium for the top three, and a list for
 * the remaining entries. The avatar, name and rank are handed in through the constructor and
 * stored in the arguments. initView reads them back, sets up the list, fills the user's row, and
 * then asks the presenter for the user's score and the first ten ranking entries. The presenter
 * answers through returnMyIntegralScore and returnIntegralRankList, which write to separate views,
 * so their order does not matter. The back view and the system back key both pop the fragment's
 * manager.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.member.adapter.RankingAdapter;
import com.zenvalio.lexiangwuxian.ui.member.bean.RankInfo;
import com.zenvalio.lexiangwuxian.ui.member.contract.IntegralRankContract;
import com.zenvalio.lexiangwuxian.ui.member.model.IntegralRankModel;
import com.zenvalio.lexiangwuxian.ui.member.presenter.IntegralRankPresenter;

import java.util.List;

/**
 * 积分排行榜
 */

public class IntegralRankFragment extends BaseFragment<IntegralRankPresenter, IntegralRankModel> implements IntegralRankContract.View, FragmentUtils.OnBackClickListener {

    /**
     * Relative image paths from the arguments and from each RankInfo are appended to this prefix
     * by plain string concatenation.
     */
    private static final String IMAGE_BASE_URL = "http://app.example/";

    /**
     * The podium and current-user views are assigned by the generated binding class and are usable
     * only between binding and unbind.
     */
    @BindView(R.id.frag_rank_first_avatar_iv)
    ImageView mFirstAvatarIv;
    @BindView(R.id.frag_rank_first_name_tv)
    TextView mFirstNameTv;
    @BindView(R.id.frag_rank_first_score_tv)
    TextView mFirstScoreTv;

    @BindView(R.id.frag_rank_second_avatar_iv)
    ImageView mSecondAvatarIv;
    @BindView(R.id.frag_rank_second_name_tv)
    TextView mSecondNameTv;
    @BindView(R.id.frag_rank_second_score_tv)
    TextView mSecondScoreTv;

    @BindView(R.id.frag_rank_third_avatar_iv)
    ImageView mThirdAvatarIv;
    @BindView(R.id.frag_rank_third_name_tv)
    TextView mThirdNameTv;
    @BindView(R.id.frag_rank_third_score_tv)
    TextView mThirdScoreTv;

    @BindView(R.id.frag_rank_my_avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.frag_rank_my_name_tv)
    TextView mNameTv;
    @BindView(R.id.frag_rank_my_rank_tv)
    TextView mRankTv;
    @BindView(R.id.frag_rank_my_score_tv)
    TextView mScoreTv;

    @BindView(R.id.frag_ranking_rcv)
    RecyclerView recyclerView;

    /**
     * Created in initView; it holds only the entries that come after the top three.
     */
    private RankingAdapter adapter;

    /**
     * Set by the three-argument constructor and then overwritten in initView from the arguments,
     * so both creation paths end with the same values.
     */
    private String mAvatar;
    private String mName;
    private String mRank;

    /**
     * The system recreates the fragment with this constructor; initView then reads mAvatar, mName
     * and mRank back from the arguments.
     */
    public IntegralRankFragment() {

    }

    /**
     * The values are also kept in the fragment's arguments, so a fragment the system recreates
     * through the no-argument constructor shows them too.
     */
    @SuppressLint("ValidFragment")
    public IntegralRankFragment(String avatar, String name, String rank) {
        mAvatar = avatar;
        mName = name;
        mRank = rank;
        Bundle args = new Bundle();
        args.putString("avatar", avatar);
        args.putString("name", name);
        args.putString("rank", rank);
        setArguments(args);
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter, so that its responses come back through
        // the return methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // getArguments is dereferenced directly, so the fragment must have arguments; a missing
        // key yields null, which initMyRank skips.
        mAvatar = getArguments().getString("avatar");
        mName = getArguments().getString("name");
        mRank = getArguments().getString("rank");
        adapter = new RankingAdapter(null);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        // The list's size does not depend on its contents, and nested scrolling is off, so the
        // list does not pass scroll events to a scrolling parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // The user's row is filled from local values at once; the two requests after it are
        // independent.
        initMyRank();
        requestMyIntegral();
        // Only page 1 is ever requested; a full response of 10 entries gives three podium slots
        // and seven list rows.
        requestIntegralRankList(1, 10);
    }

    private void requestMyIntegral() {
        // The request is sent with no fields set here.
        ReqByTimestamp req = new ReqByTimestamp();
        mPresenter.requestMyIntegralScore(req);
    }

    private void requestIntegralRankList(int page, int limit) {
        ReqList req = new ReqList();
        req.page = page;
        req.limit = limit;
        mPresenter.requestIntegralRankList(req);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_ranking;
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }

    private void initMyRank() {
        // StringUtils.isEmpty counts null as empty, so an absent value leaves the layout's default
        // content in place.
        if (!StringUtils.isEmpty(mName)) {
            mNameTv.setText(mName);
        }

        if (!StringUtils.isEmpty(mRank)) {
            // For example, a rank of "5" is shown as "第5名".
            mRankTv.setText("第" + mRank + "名");
        }

        if (!StringUtils.isEmpty(mAvatar)) {
            ImageLoaderUtils.displayRound(getContext(), mAvatarIv, IMAGE_BASE_URL + mAvatar);
        }
    }

    private void initFirst(RankInfo info) {
        mFirstNameTv.setText(info.realName);
        // The cast truncates toward zero, so 98.7 points shows as "98积分".
        int integral = (int) info.integral;
        mFirstScoreTv.setText(integral + "积分");
        ImageLoaderUtils.displayRound(getContext(), mFirstAvatarIv, IMAGE_BASE_URL + info.headImg);
    }

    private void initSecond(RankInfo info) {
        mSecondNameTv.setText(info.realName);
        int integral = (int) info.integral;
        mSecondScoreTv.setText(integral + "积分");
        ImageLoaderUtils.displayRound(getContext(), mSecondAvatarIv, IMAGE_BASE_URL + info.headImg);
    }

    private void initThird(RankInfo info) {
        mThirdNameTv.setText(info.realName);
        int integral = (int) info.integral;
        mThirdScoreTv.setText(integral + "积分");
        ImageLoaderUtils.displayRound(getContext(), mThirdAvatarIv, IMAGE_BASE_URL + info.headImg);
    }

    @OnClick(R.id.frag_ranking_back_tv)
    public void clickBack() {
        // Pops the back stack of the manager that holds this fragment.
        FragmentUtils.pop(getFragmentManager());
    }

    @Override
    public boolean onBackClick() {
        FragmentUtils.pop(getFragmentManager());
        // Returning true tells FragmentUtils that this fragment handled the back press.
        return true;
    }

    @Override
    public void returnMyIntegralScore(double integral) {
        // Truncated in the same way as the podium scores: 1520.9 is shown as "1520积分".
        mScoreTv.setText((int) integral + "积分");
    }

    @Override
    public void returnIntegralRankList(List<RankInfo> list) {
        // The first three entries, in rank order, fill the podium slots; a slot with no entry
        // keeps its layout.
        if (list.size() > 0) {
            initFirst(list.get(0));
        }
        if (list.size() > 1) {
            initSecond(list.get(1));
        }
        if (list.size() > 2) {
            initThird(list.get(2));
        }
        // The entries from index 3 on go to the list. With three entries or fewer the list is
        // empty.
        List<RankInfo> rest = list.subList(Math.min(3, list.size()), list.size());
        // setNewData replaces any earlier rows; for example, 5 entries give subList(3, 5), which
        // is two rows.
        adapter.setNewData(rest);
    }

    @Override
    public void showErrorTip(String s) {
        // The message passed in is ignored, and every error shows the same fixed toast.
        ToastUitl.showShort("网络请求出错，请稍后再试");
    }
}
