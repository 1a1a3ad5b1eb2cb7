/*
 * Shows a list of FPInfo items fetched through the presenter. initView requests page 1 with a
 * limit of 15. returnFPInfoList builds an adapter and layout manager only when the result is
 * non-empty, so an empty result leaves the RecyclerView without an adapter. Errors are shown as a
 * toast with the presenter's message.
 */
package com.zenvalio.lexiangwuxian.ui.course.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.course.adapter.FPAdapter;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPInfo;
import com.zenvalio.lexiangwuxian.ui.course.contract.FPUserListContract;
import com.zenvalio.lexiangwuxian.ui.course.model.FPUserListModel;
import com.zenvalio.lexiangwuxian.ui.course.presenter.FPUserListPresenter;

import java.util.List;

public class FPUserListFragment extends BaseFragment<FPUserListPresenter, FPUserListModel>
        implements FPUserListContract.View {

    @BindView(R.id.frag_follow_rcv)
    RecyclerView mRecyclerView;

    private FPAdapter mAdapter;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_follow;
    }

    @Override
    protected void initView() {
        requestUserList();
    }


    private void requestUserList() {
        ReqList req = new ReqList();
        // This fragment requests no other page.
        req.page = 1;
        req.limit = 15;
        mPresenter.requestFPInfoList(req);
    }

    private void initRecyclerView(List<FPInfo> data) {
        // A new adapter and layout manager are created for each non-empty result instead of
        // updating the existing adapter.
        mAdapter = new FPAdapter(data);
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layout);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void returnFPInfoList(List<FPInfo> data) {
        // A null or empty list is ignored, leaving whatever the RecyclerView already shows.
        if (!ObjectUtils.isEmpty(data)) {
            initRecyclerView(data);
        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
