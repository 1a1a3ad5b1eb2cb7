package com.zenvalio.lexiangwuxian.ui.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppApplication;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.db.Message;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.eventbus.MainEvent;
import com.zenvalio.lexiangwuxian.greendao.DaoSession;
import com.zenvalio.lexiangwuxian.greendao.MessageDao;
import com.zenvalio.lexiangwuxian.ui.main.adapter.SystemMessageAdapter;
import com.zenvalio.lexiangwuxian.ui.main.contract.SystemMessageContract;
import com.zenvalio.lexiangwuxian.ui.main.model.SystemMessageModel;
import com.zenvalio.lexiangwuxian.ui.main.presenter.SystemMessagePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists system messages from the local database. Each server page is merged into that database
 * before the list is shown.
 */
public class SystemMessageFragment extends BaseFragment<SystemMessagePresenter, SystemMessageModel> implements SystemMessageContract.View {
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.frag_system_message_rcv)
    RecyclerView recyclerView;
    @BindView(R.id.frag_system_message_empty_tv)
    TextView mEmptyTv;

    SystemMessageAdapter mAdapter;

    private DaoSession mDaoSession;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        mDaoSession = AppApplication.getDaoSession();
        swipe.setColorSchemeColors(getResources().getColor(R.color.main_color), getResources().getColor(R.color.main_color));
        // Both values are in pixels. The pull must pass 200 px to trigger a refresh, and the
        // spinner settles 200 px from the top.
        swipe.setDistanceToTriggerSync(200);
        swipe.setProgressViewEndTarget(false, 200);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestMessageList();
            }
        });
        initRecyclerView();
        requestMessageList();
    }

    private void initRecyclerView() {
        mAdapter = new SystemMessageAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Messages already read return here, so the unread counter drops only once per
                // message.
                if (mAdapter.getData().get(position).getIsRead() == 1) {
                    return;
                }

                Message message = mAdapter.getData().get(position);
                message.setIsRead(1);
                mDaoSession.getMessageDao().insertOrReplace(message);
                mAdapter.notifyItemChanged(position);
                // 修改SP中的数量，发通知回首页修改
                Integer msgCount = Integer.valueOf(SPUtils.getInstance().getString(AppConstant.UNREAD_MESSAGE, "-1"));
                SPUtils.getInstance().put(AppConstant.UNREAD_MESSAGE, (msgCount - 1) + "");
                EventBus.getDefault().post(new MainEvent(1005));
            }
        });
    }

    /**
     * 请求消息列表
     */
    private void requestMessageList() {
        ReqList req = new ReqList();
        // Always asks for the first 40 messages. Pulling to refresh repeats the same request.
        req.page = 1;
        req.limit = 40;
        mPresenter.requestMessages(req);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnMessages(List<Message> messagesList) {
        // 将消息加到数据库中
        swipe.setRefreshing(false);
        // An empty server answer hides the list even when messages are already stored locally.
        if (ObjectUtils.isEmpty(messagesList)) {
            recyclerView.setVisibility(View.GONE);
            mEmptyTv.setVisibility(View.VISIBLE);
        } else {
            int added = 0;
            for (int i = 0; i < messagesList.size(); i++) {
                // Looks up each message by _id. Only messages not yet stored are inserted, as
                // unread, so stored rows keep their read state.
                List<Message> listMessage = mDaoSession.getMessageDao().queryBuilder().where(MessageDao.Properties._id.eq(messagesList.get(i).get_id())).build().list();
                if (ObjectUtils.isEmpty(listMessage)) {
                    Message message = new Message();
                    message.set_id(messagesList.get(i).get_id());
                    message.setTitle(messagesList.get(i).getTitle());
                    message.setContent(messagesList.get(i).getContent());
                    message.setMessage(messagesList.get(i).getMessage());
                    message.setExtras(messagesList.get(i).getExtras());
                    message.setInsertTime(messagesList.get(i).getInsertTime());
                    message.setIsRead(0);
                    mDaoSession.getMessageDao().insertOrReplace(message);
                    added++;
                }
            }
            if (added > 0) {
                // 新的未读消息计入SP中的数量，发通知回首页修改
                Integer msgCount = Integer.valueOf(SPUtils.getInstance().getString(AppConstant.UNREAD_MESSAGE, "0"));
                SPUtils.getInstance().put(AppConstant.UNREAD_MESSAGE, (msgCount + added) + "");
                EventBus.getDefault().post(new MainEvent(1005));
            }
            // Shows the whole table, not just this page, so the list can hold more than 40
            // entries.
            List<Message> list = mDaoSession.getMessageDao().queryBuilder().build().list();
            mAdapter.getData().clear();
            mAdapter.setNewData(list);
            recyclerView.setVisibility(View.VISIBLE);
            mEmptyTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_system_message;
    }
}
