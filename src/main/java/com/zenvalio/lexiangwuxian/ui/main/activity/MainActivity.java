package com.zenvalio.lexiangwuxian.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppApplication;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.db.MessageInfo;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.eventbus.MainEvent;
import com.zenvalio.lexiangwuxian.greendao.DaoSession;
import com.zenvalio.lexiangwuxian.greendao.MessageInfoDao;
import com.zenvalio.lexiangwuxian.ui.chat.bean.ChatMessage;
import com.zenvalio.lexiangwuxian.ui.main.contract.MainContract;
import com.zenvalio.lexiangwuxian.ui.main.fragment.LxwxMainFragment;
import com.zenvalio.lexiangwuxian.ui.main.fragment.MemberFragment;
import com.zenvalio.lexiangwuxian.ui.main.fragment.MessageFragment;
import com.zenvalio.lexiangwuxian.ui.main.fragment.MyCourseFragment;
import com.zenvalio.lexiangwuxian.ui.main.model.MainModel;
import com.zenvalio.lexiangwuxian.ui.main.presenter.MainPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面: four tabs (首页, 我的课程, 消息, 我的) over act_main_container, switched by hide and show.
 * Sub-screens of the tabs are stacked over the same container. Unread chat is fetched on every
 * resume and stored per partner for the chat list.
 */
public class MainActivity extends BaseActivity<MainPresenter, MainModel> implements MainContract.View {

    private static final int[] TAB_IDS = {R.id.act_main_tab_home_tv, R.id.act_main_tab_course_tv,
            R.id.act_main_tab_message_tv, R.id.act_main_tab_member_tv};

    private TextView[] mTabs = new TextView[TAB_IDS.length];
    private Fragment[] mFragments = new Fragment[TAB_IDS.length];
    private TextView mUnreadTv;
    private int mCurrentTab;
    private DaoSession mDaoSession;

    /**
     * The main screen becomes the task's root, so Back here leaves the app instead of returning to
     * the login screens.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which runs initView.
        if (savedInstanceState != null) {
            mCurrentTab = savedInstanceState.getInt(AppConstant.HOME_CURRENT_TAB_POSITION, 0);
        }
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mDaoSession = AppApplication.getDaoSession();
        mUnreadTv = (TextView) findViewById(R.id.act_main_unread_tv);
        // A restored activity gets its tab fragments back from the fragment manager by tag.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int position = i;
            mTabs[i] = (TextView) findViewById(TAB_IDS[i]);
            mTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchTab(position);
                }
            });
            mFragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (mFragments[i] == null) {
                mFragments[i] = createTab(i);
                transaction.add(R.id.act_main_container, mFragments[i], "tab" + i);
            }
            transaction.hide(mFragments[i]);
        }
        transaction.show(mFragments[mCurrentTab]);
        transaction.commit();
        refreshTabs();
        refreshUnreadCount();
        mPresenter.requestRongIMToken(new ReqByTimestamp());
    }

    private Fragment createTab(int position) {
        switch (position) {
            case 0:
                return new LxwxMainFragment();
            case 1:
                return new MyCourseFragment();
            case 2:
                return new MessageFragment();
            default:
                return new MemberFragment();
        }
    }

    private void switchTab(int position) {
        if (position == mCurrentTab) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .hide(mFragments[mCurrentTab])
                .show(mFragments[position])
                .commit();
        mCurrentTab = position;
        refreshTabs();
    }

    private void refreshTabs() {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setTextColor(i == mCurrentTab ? Color.parseColor("#FF8800") : Color.parseColor("#666666"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.requestUnreadMessageList(new ReqList());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(AppConstant.HOME_CURRENT_TAB_POSITION, mCurrentTab);
    }

    /**
     * The press goes first to a visible sub-screen that handles Back itself; otherwise the back
     * stack is popped or the app is left.
     */
    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isVisible() && fragment instanceof FragmentUtils.OnBackClickListener
                    && ((FragmentUtils.OnBackClickListener) fragment).onBackClick()) {
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Event 1005: a system message or a chat was read, so the badge is counted again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        if (event.event_id == 1005) {
            refreshUnreadCount();
        }
    }

    /**
     * The badge adds the unread system messages kept in SPUtils to the unread chat partners stored
     * for this account.
     */
    private void refreshUnreadCount() {
        int count = 0;
        try {
            count = Math.max(0, Integer.parseInt(SPUtils.getInstance().getString(AppConstant.UNREAD_MESSAGE, "0")));
        } catch (NumberFormatException e) {
            count = 0;
        }
        List<MessageInfo> infos = mDaoSession.getMessageInfoDao().queryBuilder()
                .where(MessageInfoDao.Properties.MyAccount.eq(SPUtils.getInstance().getString(AppConstant.ACCOUNT)))
                .where(MessageInfoDao.Properties.HaveRead.eq(false)).build().list();
        count += infos.size();
        if (count > 0) {
            mUnreadTv.setText(count > 99 ? "99+" : count + "");
            mUnreadTv.setVisibility(View.VISIBLE);
        } else {
            mUnreadTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnRongIMToken(String token) {
        // No RongIM client is linked into the app, so the token is not used further.
    }

    /**
     * Each unread message newer than its sender's row (one per partner) updates that row, so the row
     * holds the newest message, marked unread. ChatListFragment is then told to reload (1008).
     */
    @Override
    public void returnUnreadMessageList(List<ChatMessage> messageList) {
        if (ObjectUtils.isEmpty(messageList)) {
            return;
        }
        String myAccount = SPUtils.getInstance().getString(AppConstant.ACCOUNT);
        MessageInfoDao dao = mDaoSession.getMessageInfoDao();
        for (ChatMessage message : messageList) {
            List<MessageInfo> rows = dao.queryBuilder().where(MessageInfoDao.Properties.MyAccount.eq(myAccount))
                    .where(MessageInfoDao.Properties.FpAccount.eq(message.getFormUser())).build().list();
            MessageInfo info;
            if (ObjectUtils.isEmpty(rows)) {
                info = new MessageInfo();
                info.setMyAccount(myAccount);
                info.setFpAccount(message.getFormUser());
                info.setUserName(message.getFormUser());
            } else {
                info = rows.get(0);
                if (info.getInsertTime() >= message.getInsertTime()) {
                    continue;
                }
            }
            info.setInsertTime(message.getInsertTime());
            info.setNewestContent(message.getContent());
            info.setHaveRead(false);
            dao.insertOrReplace(info);
        }
        refreshUnreadCount();
        EventBus.getDefault().post(new MainEvent(1008));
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
