/*
 * Lists the articles returned for requestAttendArticleList in a RecyclerView, with an image shown
 * when there are none. initView installs an empty FollowAdapter and requests page 1. Each answer
 * to returnAttendArticleList replaces the adapter's data and toggles the image. An EventBus
 * subscription, held from onCreate to onDestroy, repeats the request whenever a MainEvent with id
 * 1004 arrives, so the list reloads without recreating the fragment.
 */
package com.zenvalio.lexiangwuxian.ui.course.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.eventbus.MainEvent;
import com.zenvalio.lexiangwuxian.ui.course.adapter.FollowAdapter;
import com.zenvalio.lexiangwuxian.ui.course.bean.Article;
import com.zenvalio.lexiangwuxian.ui.course.contract.AttendArticleContract;
import com.zenvalio.lexiangwuxian.ui.course.model.AttendArticleListModel;
import com.zenvalio.lexiangwuxian.ui.course.presenter.AttendArticlePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttendArticleFragment extends BaseFragment<AttendArticlePresenter, AttendArticleListModel> implements AttendArticleContract.View {

    @BindView(R.id.frag_follow_rcv)
    RecyclerView mRecyclerView;
    @BindView(R.id.frag_attend_empty_tv)
    ImageView mEmptyIv;

    private FollowAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy; EventBus delivers to the
        // @Subscribe method below only while this object is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        // Only id 1004 triggers a reload, and other ids are ignored. ThreadMode.MAIN delivers on
        // the main thread whichever thread posted the event.
        if (event.event_id == 1004) {
            requestAttendArticleList();
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected void initView() {
        // The adapter is created with no data first, so mAdapter exists before the request below
        // is answered.
        initRecyclerView(null);
        requestAttendArticleList();
    }

    private void requestAttendArticleList() {
        ReqList req = new ReqList();
        req.page = 1;
        // Page 1 with limit 150 is the only page requested, so each reload fetches the list anew
        // rather than appending to it.
        req.limit = 150;
        mPresenter.requestAttendArticleList(req);
    }

    private void initRecyclerView(List<Article> articleList) {
        mAdapter = new FollowAdapter(articleList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void returnAttendArticleList(List<Article> articleList) {
        // ObjectUtils.isEmpty treats null and an empty list alike, so either one shows the empty
        // image. The list is handed to the adapter in both cases.
        if (!ObjectUtils.isEmpty(articleList)) {
            mEmptyIv.setVisibility(View.GONE);
        } else {
            mEmptyIv.setVisibility(View.VISIBLE);
        }
        mAdapter.setNewData(articleList);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_follow;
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
}
