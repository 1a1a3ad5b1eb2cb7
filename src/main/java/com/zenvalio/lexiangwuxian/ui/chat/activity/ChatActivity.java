package com.zenvalio.lexiangwuxian.ui.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppApplication;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.db.MessageInfo;
import com.zenvalio.lexiangwuxian.greendao.DaoSession;
import com.zenvalio.lexiangwuxian.ui.chat.adapter.ChatAdapter;
import com.zenvalio.lexiangwuxian.ui.chat.bean.ChatMessage;
import com.zenvalio.lexiangwuxian.ui.chat.bean.request.ReqChatRecord;
import com.zenvalio.lexiangwuxian.ui.chat.bean.request.ReqSendMessage;
import com.zenvalio.lexiangwuxian.ui.chat.bean.request.ReqUnreadMessage;
import com.zenvalio.lexiangwuxian.ui.chat.contract.ChatContract;
import com.zenvalio.lexiangwuxian.ui.chat.model.ChatModel;
import com.zenvalio.lexiangwuxian.ui.chat.presenter.ChatPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One-to-one chat with the account passed to startAction. Loads history on start and polls for
 * unread messages while in the foreground.
 */
public class ChatActivity extends BaseActivity<ChatPresenter, ChatModel> implements ChatContract.View {

    @BindView(R.id.act_chat_title_tv)
    TextView titleTv;
    @BindView(R.id.act_chat_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.act_chat_rcv)
    RecyclerView recyclerView;
    @BindView(R.id.act_chat_edittext)
    EditText editText;
    @BindView(R.id.act_chat_send_tv)
    TextView sendTv;

    /**
     * All three extras are read back in initView. The account names the partner in every request
     * and decides which side each message is drawn on.
     */
    public static void startAction(Context context, String account, String name, String headImg) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(AppConstant.AFP_ACCOUNT, account);
        intent.putExtra(AppConstant.AFP_NAME, name);
        intent.putExtra(AppConstant.AFP_IMG, headImg);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_chat;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    ChatAdapter chatAdapter;
    private DaoSession mDaoSession;

    @Override
    public void initView() {
        mDaoSession = AppApplication.getDaoSession();
        setStatusBarColor(this.getResources().getColor(R.color.white));
        // Extras must be read before initRecyclerView, which passes mImgStr to the adapter, and
        // before requestChatRecord, which sends mAccountStr.
        mAccountStr = getIntent().getStringExtra(AppConstant.AFP_ACCOUNT);
        mNameStr = getIntent().getStringExtra(AppConstant.AFP_NAME);
        mImgStr = getIntent().getStringExtra(AppConstant.AFP_IMG);
        titleTv.setText(mNameStr);
        initRecyclerView();
        requestChatRecord();
    }

    private void initRecyclerView() {
        chatAdapter = new ChatAdapter(mContext, null);
        chatAdapter.setFpAvatarStr(mImgStr);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(chatAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private String mAccountStr;
    private String mNameStr;
    private String mImgStr;

    @OnClick({R.id.act_chat_back_iv, R.id.act_chat_send_tv})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.act_chat_back_iv:
                finish();
                break;
            case R.id.act_chat_send_tv:
                String msgStr = editText.getText().toString().trim();
                // The input is trimmed first, so whitespace-only text counts as empty and nothing
                // is sent.
                if (StringUtils.isEmpty(msgStr)) {
                    ToastUtils.showShort("聊天内容不能为空");
                    return;
                }
                requestSendMsg(msgStr);
                KeyboardUtils.hideSoftInput(this);
                // Cleared as soon as the request is issued, before any reply arrives.
                editText.setText("");
                break;
            default:
                break;
        }
    }

    private void requestSendMsg(String msgStr) {
        ReqSendMessage req = new ReqSendMessage();
        req.toUser = mAccountStr;
        req.type = "base";
        // message content is sent Base64-encoded
        byte[] bytes = Base64.encode(msgStr.getBytes(Charset.forName("UTF-8")), Base64.DEFAULT);
        req.content = new String(bytes, Charset.forName("UTF-8"));
        mPresenter.requestSendMessage(req);
    }

    private void requestUnreadMsg() {
        ReqUnreadMessage req = new ReqUnreadMessage();
        req.formUser = mAccountStr;
        mPresenter.requestUnreadMessageList(req);
    }

    private void requestChatRecord() {
        ReqChatRecord req = new ReqChatRecord();
        // Only the first page of up to 50 messages is requested.
        req.page = 1;
        req.limit = 50;
        req.formUser = mAccountStr;
        mPresenter.requestChatMessageList(req);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void returnSendMessageResult(List<ChatMessage> data) {
        if (!ObjectUtils.isEmpty(data) && data.size() > 0) {
            // Only the first message of the reply is used, and it is always drawn as the user's
            // own.
            ChatMessage chatMessage = data.get(0);
            // item type 1: own message, 2: message from the chat partner
            chatMessage.setItemType(1);
            chatAdapter.addData(chatMessage);
            recyclerView.scrollToPosition(chatAdapter.getData().size() - 1);

            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setUserName(mNameStr);
            messageInfo.setUserAvatar(mImgStr);
            messageInfo.setFpAccount(mAccountStr);
            messageInfo.setMyAccount(SPUtils.getInstance().getString(AppConstant.ACCOUNT));
            messageInfo.setInsertTime(chatMessage.getInsertTime());
            messageInfo.setNewestContent(chatMessage.getContent());
            // insertOrReplace overwrites a row with the same key instead of failing.
            mDaoSession.getMessageInfoDao().insertOrReplace(messageInfo);
        }
    }

    @Override
    public void returnChatMessageList(List<ChatMessage> data) {
        if (!ObjectUtils.isEmpty(data) && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Messages from the partner account are type 2; anything else is the user's own,
                // type 1.
                if (data.get(i).getFormUser().equals(mAccountStr)) {
                    data.get(i).setItemType(2);
                } else {
                    data.get(i).setItemType(1);
                }
            }
            // Reversed so the last element sits at the bottom, where the scroll goes; e.g. [c, b,
            // a] is shown as a, b, c.
            Collections.reverse(data);
            chatAdapter.setNewData(data);
            recyclerView.scrollToPosition(chatAdapter.getData().size() - 1);
        }
    }

    /**
     * Created with the field so the first onResume has a timer. onPause nulls it and onResume
     * recreates it, since a cancelled Timer cannot schedule again.
     */
    Timer timer = new Timer();

    @Override
    protected void onResume() {
        super.onResume();
        if (timer == null) {
            timer = new Timer();
        }
        // poll for unread messages periodically
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                requestUnreadMsg();
            }
        }, 500, 12000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void returnUnreadMessageList(List<ChatMessage> unreadList) {
        if (!ObjectUtils.isEmpty(unreadList) && unreadList.size() > 0) {
            for (int i = 0; i < unreadList.size(); i++) {
                // Unread messages all come from the partner, so each is type 2.
                unreadList.get(i).setItemType(2);
            }
            // Reversed before appending, so unread [m3, m2, m1] is added as m1, m2, m3, and m3
            // becomes the newest content saved below.
            Collections.reverse(unreadList);
            chatAdapter.addData(unreadList);
            recyclerView.scrollToPosition(chatAdapter.getData().size() - 1);

            ChatMessage chatMessage = unreadList.get(unreadList.size() - 1);
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setUserName(mNameStr);
            messageInfo.setUserAvatar(mImgStr);
            messageInfo.setFpAccount(mAccountStr);
            messageInfo.setMyAccount(SPUtils.getInstance().getString(AppConstant.ACCOUNT));
            messageInfo.setInsertTime(chatMessage.getInsertTime());
            messageInfo.setNewestContent(chatMessage.getContent());
            mDaoSession.getMessageInfoDao().insertOrReplace(messageInfo);
        }
    }
}
