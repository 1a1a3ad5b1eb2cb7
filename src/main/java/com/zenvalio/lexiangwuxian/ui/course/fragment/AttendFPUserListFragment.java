/*
 * Lists FPInfo records in a RecyclerView with an empty-state image, sharing R.layout.frag_follow
 * and its view ids with AttendArticleFragment. Requests for page 1 go out from initView, from
 * setUserVisibleHint once the presenter is set up, and from any MainEvent with id 1004. Each
 * answer replaces the FPAdapter data and toggles the image, and errors appear as a short toast.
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
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.eventbus.MainEvent;
import com.zenvalio.lexiangwuxian.ui.course.adapter.FPAdapter;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPInfo;
import com.zenvalio.lexiangwuxian.ui.course.contract.FPUserListContract;
import com.zenvalio.lexiangwuxian.ui.course.model.AttendFPUserListModel;
import com.zenvalio.lexiangwuxian.ui.course.presenter.FPUserListPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttendFPUserListFragment extends BaseFragment<FPUserListPresenter, AttendFPUserListModel> implements FPUserListContract.View {

    @BindView(R.id.frag_follow_rcv)
    RecyclerView mRecyclerView;
    @BindView(R.id.frag_attend_empty_tv)
    ImageView mEmptyIv;

    private FPAdapter mAdapter;
    /**
     * Set in initPresenter. setUserVisibleHint can be called before the presenter has its view and
     * model, and this flag stops it from sending a request then.
     */
    private boolean initPresenter;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        initPresenter = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both the hint and the flag must hold. Once setup is done, every change to visible
        // reloads the list, while hiding does nothing.
        if (getUserVisibleHint() && initPresenter) {
            requestUserList();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        // Same reload trigger as the article list: id 1004 alone requests the list again,
        // delivered on the main thread.
        if (event.event_id == 1004) {
            requestUserList();
        }
    }

    @Override
    protected void initView() {
        // Installs an empty adapter before the first request, so returnFPInfoList has one to fill.
        initRecyclerView(null);
        requestUserList();
    }

    private void requestUserList() {
        ReqList req = new ReqList();
        req.page = 1;
        // Only page 1 is requested, with limit 100; each reload replaces the whole list.
        req.limit = 100;
        mPresenter.requestFPInfoList(req);
    }


    private void initRecyclerView(List<FPInfo> fpInfoList) {
        mAdapter = new FPAdapter(fpInfoList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void returnFPInfoList(List<FPInfo> fpInfoList) {
        // Null and empty lists both show the empty image and are still passed to the adapter.
        if (!ObjectUtils.isEmpty(fpInfoList)) {
            mEmptyIv.setVisibility(View.GONE);
        } else {
            mEmptyIv.setVisibility(View.VISIBLE);
        }
        mAdapter.setNewData(fpInfoList);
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
        // Unlike the empty loading callbacks, errors are shown to the user, as a short toast
        // carrying the message as given.
        ToastUitl.showShort(msg);
    }
}
