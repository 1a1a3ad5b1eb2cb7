/*
 * Shows the current account's conversations from the local greenDAO MessageInfo table, newest
 * first, with a swipe-to-delete menu. refreshData reloads the whole list from the database. It
 * runs on every onResume, on a MainEvent with id 1008 while the fragment is resumed, and when the
 * fragment becomes visible after its views exist. Tapping a row marks the stored conversation
 * read, opens ChatActivity and posts MainEvent 1005. Deleting removes the database row and the
 * adapter row together, and the title bar is shown only when the fragment was built with
 * showHeadLayout true.
 */
package com.zenvalio.lexiangwuxian.ui.chat.fragment;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppApplication;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.db.MessageInfo;
import com.zenvalio.lexiangwuxian.eventbus.MainEvent;
import com.zenvalio.lexiangwuxian.greendao.DaoSession;
import com.zenvalio.lexiangwuxian.greendao.MessageInfoDao;
import com.zenvalio.lexiangwuxian.ui.chat.activity.ChatActivity;
import com.zenvalio.lexiangwuxian.ui.chat.adapter.ChatListAdapter;
import com.zenvalio.lexiangwuxian.ui.course.activity.FPTabActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatListFragment extends BaseFragment{

    @BindView(R.id.frag_chat_list_title_rl)
    RelativeLayout headRl;

    @BindView(R.id.frag_chat_list_rcv)
    SwipeMenuRecyclerView recyclerView;//列表

    @BindView(R.id.frag_chat_list_empty_tv)
    TextView emptyTv;
    /**
     * Taken from AppApplication in initView; every query and write in this class goes through it,
     * so it must be set before refreshData or any click runs.
     */
    private DaoSession mDaoSession;

    /**
     * Set at the end of initView, because setUserVisibleHint can arrive before the views and the
     * adapter exist; this guard keeps refreshData from running on a null adapter.
     */
    private boolean isInitView = false;

    private boolean mShowHeadLayout = false;

    /**
     * Holds the last query result from refreshData.
     */
    private List<MessageInfo> mDatas = new ArrayList<>();

    ChatListAdapter chatListAdapter;

    /**
     * Needed when Android re-creates the fragment; such an instance leaves mShowHeadLayout false,
     * so the title bar is hidden.
     */
    public ChatListFragment(){}

    @SuppressLint("ValidFragment")
    public ChatListFragment(boolean showHeadLayout){
        mShowHeadLayout = showHeadLayout;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_chat_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        mDaoSession = AppApplication.getDaoSession();
        initRecyclerView();

        isInitView = true;
        if (mShowHeadLayout) {
            headRl.setVisibility(View.VISIBLE);
        } else {
            headRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so events reach onMessageEvent only while
        // the fragment is resumed, and each register call is matched by one unregister call.
        EventBus.getDefault().register(this);
        refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        // Only event 1008 is handled, and any other MainEvent is ignored.
        if (event.event_id == 1008) {//刷新列表
            refreshData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes each time the fragment becomes visible in a pager, but only after initView has
        // run.
        if (isVisibleToUser && isInitView) {
            refreshData();
        }
    }

    private void initRecyclerView() {
        // Starts with no data, and refreshData fills it.
        chatListAdapter = new ChatListAdapter(null);
        chatListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageInfo messageInfo = chatListAdapter.getData().get(position);
                // The row is read again from the database by the current account and the row's
                // FpAccount; the first match is the one marked read and written back with
                // insertOrReplace.
                MessageInfo needInfo = mDaoSession.getMessageInfoDao().queryBuilder().where(MessageInfoDao.Properties.MyAccount.eq(SPUtils.getInstance().getString(AppConstant.ACCOUNT)))
                        .where(MessageInfoDao.Properties.FpAccount.eq(messageInfo.getFpAccount())).build().list().get(0);
                needInfo.setHaveRead(true);
                mDaoSession.getMessageInfoDao().insertOrReplace(needInfo);

                //跳转（跳转前标记为已读）
                ChatActivity.startAction(getContext(), messageInfo.getFpAccount() ,messageInfo.getUserName(), messageInfo.getUserAvatar());

                //同时更新未读消息数量
                EventBus.getDefault().post(new MainEvent(1005));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getContext(), R.color.color_cutting_line)));
        // Both the swipe menu creator and its click listener are fields defined below.
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerView.setAdapter(chatListAdapter);
    }


    /**
     * 刷新数据
     */
    private void refreshData() {
        // Cleared first, so an empty query leaves the adapter empty, and the list is told so.
        // setNewData is only called when rows exist.
        chatListAdapter.getData().clear();
        // Only rows whose MyAccount equals the stored ACCOUNT are loaded, ordered by InsertTime
        // descending so the newest conversation comes first.
        mDatas = mDaoSession.getMessageInfoDao().queryBuilder().where(MessageInfoDao.Properties.MyAccount.eq(SPUtils.getInstance().getString(AppConstant.ACCOUNT)))
                .orderDesc(MessageInfoDao.Properties.InsertTime).build().list();
        if (ObjectUtils.isEmpty(mDatas)) {
            emptyTv.setVisibility(View.VISIBLE);
            // The adapter list was already cleared, so this call only redraws it empty.
            chatListAdapter.notifyDataSetChanged();
        } else {
            emptyTv.setVisibility(View.GONE);
            chatListAdapter.setNewData(mDatas);
        }
    }


    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Every row gets the same right-side menu: one red "删除" item that is dp_72 wide and as
            // tall as the row.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_72);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext()).setBackground(R.color.red).setText("删除")
                    .setTextColor(getResources().getColor(R.color.white)).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the open menu before acting on the click.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {//侧滑菜单  水平方向  右
                // Menu position 0 is the only item that mSwipeMenuCreator creates, which is the
                // delete item.
                if (menuPosition == 0) {//菜单条目：删除
                    //删除单个条目
                    MessageInfo one = mDaoSession.getMessageInfoDao().queryBuilder().where(MessageInfoDao.Properties.MyAccount.eq(SPUtils.getInstance().getString(AppConstant.ACCOUNT)))
                            .where(MessageInfoDao.Properties.FpAccount.eq(chatListAdapter.getData().get(adapterPosition).getFpAccount())).build().list().get(0);
                    mDaoSession.getMessageInfoDao().delete(one);
                    //从列表中删除该条信息
                    chatListAdapter.getData().remove(adapterPosition);
                    chatListAdapter.notifyItemRemoved(adapterPosition);

                }
            }
        }
    };

    @OnClick({R.id.frag_chat_list_back_iv, R.id.frag_chat_list_add_tv})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.frag_chat_list_back_iv:
                // Pops the back stack of this fragment's manager.
                FragmentUtils.pop(getFragmentManager());
                break;
            case R.id.frag_chat_list_add_tv:
                // Opens FPTabActivity with the argument 0.
                FPTabActivity.startAction(getActivity(), 0);
                break;
        }
    }
}
