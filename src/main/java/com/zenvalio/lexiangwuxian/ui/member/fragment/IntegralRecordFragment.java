/*
 * Shows the user's points records as a paged list that loads more as the user scrolls. initView
 * sets the layout manager, builds the adapter with a load-more callback, and requests page 1 with
 * a page size of 10. Each response through returnIntegralRecordList moves currentPage forward,
 * adds the rows, and tells the adapter whether more pages may follow. When nothing has loaded, an
 * empty-state view is shown. The back view and the system back key both pop the fragment's
 * manager.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.member.adapter.IntegralRecordAdapter;
import com.zenvalio.lexiangwuxian.ui.member.bean.IntegralRecordInfo;
import com.zenvalio.lexiangwuxian.ui.member.contract.IntegralRecordContract;
import com.zenvalio.lexiangwuxian.ui.member.model.IntegralRecordModel;
import com.zenvalio.lexiangwuxian.ui.member.presenter.IntegralRecordPresenter;

import java.util.List;

/**
 * <p>
 * 积分记录
 * </p>
 */
public class IntegralRecordFragment extends BaseFragment<IntegralRecordPresenter, IntegralRecordModel> implements IntegralRecordContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R.id.frag_integral_list_rcv)
    RecyclerView recyclerView;

    @BindView(R.id.empty_tv)
    TextView mEmptyTv;

    private IntegralRecordAdapter adapter;

    /**
     * The page size is also the end-of-data threshold: a response with fewer rows than this is
     * treated as the last page.
     */
    private int PAGE_SIZE = 10;
    /**
     * The next page to request; it starts at 1 and goes up on every response, including an empty
     * one.
     */
    private int currentPage = 1;

    private boolean isFirst;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initAdapter();
        requestIntegralRecordList(currentPage, PAGE_SIZE);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_integral_list;
    }


    private void initAdapter() {
        adapter = new IntegralRecordAdapter(null);

        // The adapter calls this when the list scrolls near its end; currentPage has already been
        // moved forward by the previous response.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestIntegralRecordList(currentPage, PAGE_SIZE);
            }
        }, recyclerView);

        // The adapter is attached only after the load-more listener is set, so scroll-triggered
        // loading is wired from the first layout.
        recyclerView.setAdapter(adapter);
    }

    private void requestIntegralRecordList(int page, int limit) {
        ReqList req = new ReqList();
        req.page = page;
        req.limit = limit;
        mPresenter.requestIntegralRecordList(req);
    }

    @OnClick(R.id.back_iv)
    public void clickBack() {
        FragmentUtils.pop(getFragmentManager());
    }

    @Override
    public boolean onBackClick() {
        FragmentUtils.pop(getFragmentManager());
        return true;
    }

    @Override
    public void showErrorTip(String s) {

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnIntegralRecordList(List<IntegralRecordInfo> bean) {
        // A null response is treated as zero rows.
        int length = bean == null ? 0 : bean.size();
        // For example, after page 1 arrives this becomes 2, so the next load-more asks for page 2.
        currentPage++;
        if (length > 0) {
            if (isFirst) {
                adapter.setNewData(bean);
                isFirst = false;
            } else {
                adapter.addData(bean);
            }
            // Hides the empty-state view as soon as any rows are shown.
            mEmptyTv.setVisibility(View.GONE);
        } else if (adapter.getData().isEmpty()) {
            // A response with no rows shows the empty-state view with its background image when
            // no records are loaded yet.
            mEmptyTv.setVisibility(View.VISIBLE);
            mEmptyTv.setBackgroundResource(R.drawable.bg_integral_empty);
        }

        // For example, 10 rows call loadMoreComplete and keep loading enabled, while 4 rows or
        // none call loadMoreEnd, which stops further load-more calls.
        if (length < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            Log.d("lgp", "complete");
            adapter.loadMoreComplete();
        }
    }
}
