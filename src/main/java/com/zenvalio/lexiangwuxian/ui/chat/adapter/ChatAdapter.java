/*
 * Binds chat messages into a RecyclerView as two bubble layouts: view type 1 uses item_chat_right
 * with the user's own avatar, and view type 2 uses item_chat_left with the other party's avatar.
 * For each row, convert picks the text from the message's type string: "text" is shown as it is,
 * "base" is decoded from Base64, and anything else shows a please-update notice. It then decides
 * whether to show a timestamp by comparing the row's insert time with the previous row in mData.
 * The other party's avatar comes from fpAvatarStr, which callers set through setFpAvatarStr, while
 * the user's own avatar is read from SPUtils on every bind.
 */
package com.zenvalio.lexiangwuxian.ui.chat.adapter;

import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppApplication;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.app.UpdateHelper;
import com.zenvalio.lexiangwuxian.ui.chat.ChatTime;
import com.zenvalio.lexiangwuxian.ui.chat.bean.ChatMessage;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.List;

/**
 * 聊天页面适配器
 */
public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder> {



    /**
     * Value passed to ImageLoaderUtils.display for every left-hand row; it stays null until
     * setFpAvatarStr is called.
     */
    String fpAvatarStr;//对方的头像

    /**
     * Only stores the value, so rows already on screen keep their old avatar until they are bound
     * again; set it before the data is shown or refresh the rows afterwards.
     */
    public void setFpAvatarStr(String fpAvatarStr) {
        this.fpAvatarStr = fpAvatarStr;
    }

    /**
     * context is not used, because the base class supplies mContext. The two addItemType calls map
     * the view type that each ChatMessage reports to a layout, and only types 1 and 2 get a layout
     * here.
     */
    public ChatAdapter(Context context, List<ChatMessage> data) {
        super(data);
        addItemType(1, R.layout.item_chat_right);
        addItemType(2, R.layout.item_chat_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessage item) {
        // The row's side is chosen by its view type, not by any sender field of the message.
        switch (helper.getItemViewType()) {
            case 1:
                switch (item.getType()){
                    case "text":
                        helper.setText(R.id.item_chat_r_content_tv, item.getContent());
                        break;
                    // "base" content is Base64 (Base64.DEFAULT) of UTF-8 text, e.g. "aGk="
                    // becomes "hi".
                    case "base":
                        try {
                            String base64 = item.getContent();
                            byte[] bt = Base64.decode(base64, Base64.DEFAULT);
                            String text = new String(bt, Charset.forName("UTF-8").name());
                            helper.setText(R.id.item_chat_r_content_tv, text);
                        } catch (UnsupportedEncodingException | IllegalArgumentException e){
                            // content that is not Base64 is shown as it came
                            helper.setText(R.id.item_chat_r_content_tv, item.getContent());
                            e.printStackTrace();
                        }
                        break;
                    // Any other type string shows a fixed notice asking the user to update; unlike
                    // the left side, no update link is offered here.
                    default:
                        helper.setText(R.id.item_chat_r_content_tv, "该版本不支持此类型消息，请更新至最新版本");
                }
                TextView timeRTv = helper.getView(R.id.item_chat_right_time_tv);
                // For the time separator, the first row always shows its time, and later rows hide
                // it when they came less than 60 * 1000 = 60,000 ms after the previous row. For
                // example, a previous time of 100,000 and a current time of 150,000 differ by
                // 50,000, so the time is hidden; a current time of 170,000 differs by 70,000, so
                // it is shown.
                int positionR = helper.getAdapterPosition();
                if (positionR >= 1) {
                    long currentTimeR = mData.get(positionR).getInsertTime();
                    long lastTimeR = mData.get(positionR - 1).getInsertTime();
                    if (currentTimeR - lastTimeR < 60 * 1000) {
                        timeRTv.setVisibility(View.GONE);
                    } else {
                        timeRTv.setVisibility(View.VISIBLE);
                        timeRTv.setText(ChatTime.getNewChatTime(item.getInsertTime()));
                    }
                } else {
                    timeRTv.setVisibility(View.VISIBLE);
                    timeRTv.setText(ChatTime.getNewChatTime(item.getInsertTime()));
                }
                //设置我的头像
                ImageView avatarRIv = helper.getView(R.id.item_chat_right_iv);
                // Read from stored preferences under AppConstant.USERIMG on every bind, so a
                // changed avatar appears as rows are rebound.
                String mAvatar = SPUtils.getInstance().getString(AppConstant.USERIMG);
                ImageLoaderUtils.display(mContext, avatarRIv, mAvatar);

                break;
            case 2:
                //左侧检测更新
                TextView leftUpdateTv = helper.getView(R.id.item_chat_left_update_tv);
                switch (item.getType()){
                    case "text":
                        leftUpdateTv.setVisibility(View.GONE);
                        helper.setText(R.id.item_chat_left_content_tv, item.getContent());
                        break;
                    case "base":
                        leftUpdateTv.setVisibility(View.GONE);
                        try {
                            String base64 = item.getContent();
                            byte[] bt = Base64.decode(base64, Base64.DEFAULT);
                            String text = new String(bt, Charset.forName("UTF-8").name());
                            helper.setText(R.id.item_chat_left_content_tv, text);
                        } catch (UnsupportedEncodingException | IllegalArgumentException e){
                            // Same fallback as the right-hand bubble: the raw content is shown
                            // when decoding fails.
                            helper.setText(R.id.item_chat_left_content_tv, item.getContent());
                            e.printStackTrace();
                        }
                        break;
                    default:
                        helper.setText(R.id.item_chat_left_content_tv, "该版本不支持此类型消息，请更新至最新版本");
                        leftUpdateTv.setVisibility(View.VISIBLE);
                        helper.addOnClickListener(R.id.item_chat_left_update_tv);
                        // The click shows a toast and starts UpdateHelper with the application
                        // context rather than this adapter's context.
                        leftUpdateTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtils.showLong("正在检查更新...");
                                //检查更新
                                UpdateHelper updateHelper = UpdateHelper.getInstance();
                                updateHelper.start(AppApplication.getContext());
                            }
                        });
                        break;
                }
                TextView timeLTv = helper.getView(R.id.item_chat_left_time_tv);
                // Same 60-second rule as the right side, measured against the previous row
                // whichever side that row is on.
                int position = helper.getAdapterPosition();
                if (position >= 1) {
                    long currentTime = mData.get(position).getInsertTime();
                    long lastTime = mData.get(position - 1).getInsertTime();
                    if (currentTime - lastTime < 60 * 1000) {
                        timeLTv.setVisibility(View.GONE);
                    } else {
                        timeLTv.setVisibility(View.VISIBLE);
                        timeLTv.setText(ChatTime.getNewChatTime(item.getInsertTime()));
                    }
                } else {
                    timeLTv.setVisibility(View.VISIBLE);
                    timeLTv.setText(ChatTime.getNewChatTime(item.getInsertTime()));
                }
                //设置对方的头像
                ImageView avatarLIv = helper.getView(R.id.item_chat_left_iv);
                // Uses whatever fpAvatarStr holds at bind time.
                ImageLoaderUtils.display(mContext, avatarLIv, fpAvatarStr);
                break;
        }
    }
}
