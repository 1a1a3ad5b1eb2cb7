/*
 * Shows the member's recharge records as a vertical list, loaded once when the view is set up.
 * initView builds an empty adapter and asks the presenter for the records. The presenter answers
 * through returnRechargeRecordList, which fills the adapter and shows or hides the empty-state
 * text. The back button pops this page from the fragment manager it was added to.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.member.adapter.RechargeRecordAdapter;
import com.zenvalio.lexiangwuxian.ui.member.bean.RechargeRecordInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqRechargeRecord;
import com.zenvalio.lexiangwuxian.ui.member.contract.RechargeRecordContract;
import com.zenvalio.lexiangwuxian.ui.member.model.RechargeRecordModel;
import com.zenvalio.lexiangwuxian.ui.member.presenter.RechargeRecordPresenter;

import java.util.List;

/**
 * @Describe: 会员充值记录页面
 */
public class RechargeRecordFragment extends BaseFragment<RechargeRecordPresenter, RechargeRecordModel>
        implements RechargeRecordContract.View {

    @BindView(R.id.frag_rh_rcv)
    RecyclerView recyclerView;
    @BindView(R.id.frag_rh_empty_tv)
    TextView mEmptyTv;
    private RechargeRecordAdapter mAdapter;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_recharge_record;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        //请求数据
        requestRechargeRecord();
    }

    private void initRecyclerView() {
        // Starts with no data; rows appear only after returnRechargeRecordList runs.
        mAdapter = new RechargeRecordAdapter(null);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    private void requestRechargeRecord() {
        // Sent with no fields set.
        ReqRechargeRecord info = new ReqRechargeRecord();
        mPresenter.requestRechargeRecordList(info);
    }

    @Override
    public void returnRechargeRecordList(List<RechargeRecordInfo> data) {
        // ObjectUtils.isEmpty is true for both null and an empty list, so either case shows the
        // empty text. The result is still handed to the adapter, which clears any old rows.
        if (ObjectUtils.isEmpty(data)) {
            mEmptyTv.setVisibility(View.VISIBLE);
        } else {
            mEmptyTv.setVisibility(View.GONE);
        }
        mAdapter.setNewData(data);
    }

    @OnClick(R.id.back_iv)
    public void clickBack() {
        // Pops the top fragment from the manager, returning to the page that added this one.
        FragmentUtils.pop(getFragmentManager());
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
}
