/*
 * Exercises the chat screen and the main screen's message list under Robolectric, with the
 * partner's side played by a second account whose messages go straight to the test backend through
 * post. say sends as that account and history reads the conversation back, both with the partner's
 * own login token, so what the app sent can be checked in the store. Message content travels
 * Base64-encoded, built by b64. Each test opens ChatActivity through open, from the intent that
 * startAction or a list tap left behind. rows flattens the shown messages into L/R strings in
 * display order so they can be compared.
 */
package com.zenvalio.lexiangwuxian.ui.chat;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zenvalio.lexiangwuxian.AppTestBase;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.app.AppApplication;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.db.MessageInfo;
import com.zenvalio.lexiangwuxian.eventbus.MainEvent;
import com.zenvalio.lexiangwuxian.greendao.MessageInfoDao;
import com.zenvalio.lexiangwuxian.ui.chat.activity.ChatActivity;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat with a planner, whose side is a second account talking to the backend as another device. */
public class ChatTest extends AppTestBase {

    /**
     * Loads history, rejects an empty send, sends one message, picks up two replies through the
     * poll on resume, and checks that a failed send adds no row.
     */
    @Test
    public void historySendAndPolledReplies() throws Exception {
        String me = newUser("用户");
        String fp = newUser("王理财");
        // An account is the phone number prefixed with lx.
        say(fp, "lx" + me, "base", b64("你好，我是理财师"));
        MainActivity main = loginAs(me, "123456");
        ChatActivity.startAction(main, "lx" + fp, "王理财", "");
        ActivityController<ChatActivity> c = open();
        ChatActivity chat = c.get();
        assertEquals("王理财", ((TextView) view(chat, R.id.act_chat_title_tv)).getText().toString());
        // The planner's earlier message shows on the left once history loads.
        waitFor(() -> rows(chat).equals(List.of("L:你好，我是理财师")));

        click(chat, R.id.act_chat_send_tv);
        assertEquals("聊天内容不能为空", ShadowToast.getTextOfLatestToast());
        type(chat, R.id.act_chat_edittext, "想咨询基金定投");
        click(chat, R.id.act_chat_send_tv);
        // The input is cleared on send.
        assertEquals("", ((EditText) view(chat, R.id.act_chat_edittext)).getText().toString());
        waitFor(() -> rows(chat).equals(List.of("L:你好，我是理财师", "R:想咨询基金定投")));
        // history is newest first, so index 0 is the message just sent.
        JsonObject sent = history(me, fp).get(0);
        assertEquals("base", sent.get("type").getAsString());
        // Base64.DEFAULT ends with a line break, so both sides are trimmed before comparing.
        assertEquals(b64("想咨询基金定投").trim(), sent.get("content").getAsString().trim());
        // the second row is within a minute of the first: no time label
        assertEquals(View.GONE, chat.findViewById(R.id.act_chat_rcv).findViewById(R.id.item_chat_right_time_tv).getVisibility());
        // The first row shows its time label.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.act_chat_rcv).findViewById(R.id.item_chat_left_time_tv).getVisibility());

        say(fp, "lx" + me, "base", b64("可以，每月定投即可"));
        c.pause().resume(); // the poll runs again on resume
        waitFor(() -> rows(chat).size() == 3);
        say(fp, "lx" + me, "base", b64("好的"));
        c.pause().resume();
        waitFor(() -> rows(chat).size() == 4);
        assertEquals(List.of("L:你好，我是理财师", "R:想咨询基金定投", "L:可以，每月定投即可", "L:好的"), rows(chat));

        // One stored MessageInfo per partner, holding the newest content, still encoded, and the
        // partner's name.
        List<MessageInfo> infos = AppApplication.getDaoSession().getMessageInfoDao().loadAll();
        assertEquals(1, infos.size());
        assertEquals(b64("好的").trim(), infos.get(0).getNewestContent().trim());
        assertEquals("王理财", infos.get(0).getUserName());

        // a send that fails on the way is told, and adds no row
        synchronized (backend) { // the backend answers nothing while held
            type(chat, R.id.act_chat_edittext, "在吗");
            click(chat, R.id.act_chat_send_tv);
            // Waits until the send request is actually running in the app's OkHttp dispatcher, so
            // that cancelAll hits it.
            waitFor(() -> Api.getOkHttpClient().dispatcher().runningCalls().stream()
                    .anyMatch(x -> x.request().url().encodedPath().endsWith("chat/send.do")));
            Api.getOkHttpClient().dispatcher().cancelAll(); // the connection is lost
        }
        waitForToast("请求失败，请稍后再试");
        // The failed message adds nothing, and the four earlier rows remain.
        assertEquals(4, rows(chat).size());
        c.pause();
    }

    /**
     * A message whose content is plain text shows unchanged in both the list and the chat.
     */
    @Test
    public void contentThatIsNotBase64ShowsAsItCame() throws Exception {
        String me = newUser("用户");
        String fp = newUser("王理财");
        say(fp, "lx" + me, "base", "hello");
        MainActivity main = loginAs(me, "123456");
        click(main, R.id.act_main_tab_message_tv);
        RecyclerView list = view(main, R.id.frag_chat_list_rcv);
        waitFor(() -> list.getChildCount() == 1);
        assertTrue(texts(list.getChildAt(0)).contains("|hello|"));
        ChatActivity.startAction(main, "lx" + fp, "王理财", "");
        ActivityController<ChatActivity> c = open();
        waitFor(() -> rows(c.get()).equals(List.of("L:hello")));
        c.pause();
    }

    /**
     * A message of a type the app does not render shows a notice with an update link, and the link
     * starts a new update check.
     */
    @Test
    public void unsupportedTypeOffersTheUpdateCheck() throws Exception {
        String me = newUser("用户");
        String fp = newUser("李规划");
        say(fp, "lx" + me, "voice", "AAAA");
        MainActivity main = loginAs(me, "123456");
        // The first offer is dismissed so that the later one can be told apart by identity.
        Dialog atStart = updateOffer(null); // the check the app's start runs
        atStart.dismiss();
        ChatActivity.startAction(main, "lx" + fp, "李规划", "");
        ActivityController<ChatActivity> c = open();
        ChatActivity chat = c.get();
        waitFor(() -> rows(chat).size() == 1);
        assertTrue(rows(chat).get(0).contains("该版本不支持此类型消息"));
        View link = chat.findViewById(R.id.item_chat_left_update_tv);
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        assertEquals("正在检查更新...", ShadowToast.getTextOfLatestToast());
        // Passing the first dialog makes the wait require a newly created one.
        updateOffer(atStart);
        c.pause();
    }

    /** Lets the update check's 10 s pass and waits for a new offer of 4.0.9. */
    private static Dialog updateOffer(Dialog old) {
        // Advances the main looper by 10 s so the check's delayed work can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The accepted dialog must differ from old, be showing and carry the version text.
            return d != null && d != old && d.isShowing() && texts(d.getWindow().getDecorView()).contains("获取到新的版本\t4.0.9");
        });
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Two partners. Checks newest-first order, unread marking, the badge dropping by one when a
     * chat is opened, that the read state survives a badge recount, and that a swipe delete
     * removes both the row and the stored info.
     */
    @Test
    public void chatListNewestFirstReadOnTapAndDeleted() throws Exception {
        String me = newUser("用户");
        String fp1 = newUser("王理财");
        String fp2 = newUser("李规划");
        say(fp1, "lx" + me, "base", b64("早上好"));
        MainActivity main = loginAs(me, "123456");
        click(main, R.id.act_main_tab_message_tv);
        RecyclerView list = view(main, R.id.frag_chat_list_rcv);
        waitFor(() -> list.getChildCount() == 1);

        say(fp2, "lx" + me, "base", b64("下午好"));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main); // fetches unread, posts 1008
        waitFor(() -> list.getChildCount() == 2);
        // The newer partner comes first, with time as HH:mm, then account, unread label, decoded
        // content and the delete button.
        assertTrue(texts(list.getChildAt(0)).matches("\\d\\d:\\d\\d\\|lx" + fp2 + "\\|未读\\|下午好\\|删除\\|"));
        assertTrue(texts(list.getChildAt(1)).endsWith("|lx" + fp1 + "|未读|早上好|删除|"));
        // The badge value before the tap, used to check a drop of exactly one.
        String badge = ((TextView) view(main, R.id.act_main_unread_tv)).getText().toString();

        list.getChildAt(0).performClick();
        // Lets the click's posted work run before the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent chat = shadowOf(AppApplication.getContext()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("lx" + fp2, chat.getStringExtra(AppConstant.AFP_ACCOUNT));
        assertTrue(info("lx" + fp2).getHaveRead());
        assertEquals(Integer.parseInt(badge) - 1, Integer.parseInt(((TextView) view(main, R.id.act_main_unread_tv)).getText().toString()));
        // Starts the chat from the tap's own intent, so it carries that partner's account.
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class, chat).setup();
        waitFor(() -> rows(c.get()).size() == 1);
        type(c.get(), R.id.act_chat_edittext, "收到");
        click(c.get(), R.id.act_chat_send_tv);
        waitFor(() -> rows(c.get()).equals(List.of("L:下午好", "R:收到")));
        EventBus.getDefault().post(new MainEvent(1005)); // the badge is counted again
        assertTrue(info("lx" + fp2).getHaveRead()); // what the open chat showed stays read
        assertEquals(Integer.parseInt(badge) - 1, Integer.parseInt(((TextView) view(main, R.id.act_main_unread_tv)).getText().toString()));
        c.pause();

        ((SwipeMenuRecyclerView) list).smoothOpenRightMenu(0); // the swipe
        // The menu opens by animation, which advances only as the looper runs and frames are
        // drawn; both are repeated until the first row reports its menu open.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888))); // a frame
            return ((SwipeMenuLayout) list.getChildAt(0)).isMenuOpen();
        });
        clickText(list.getChildAt(0), "删除");
        waitFor(() -> list.getChildCount() == 1);
        assertTrue(texts(list.getChildAt(0)).contains("|lx" + fp1 + "|"));
        // Deleting the row also removes the partner's stored info, so the query finds nothing.
        assertNull(info("lx" + fp2));

        // a refresh that finds no stored rows (the last one deleted from the planners' chat list) empties the list
        AppApplication.getDaoSession().getMessageInfoDao().deleteAll();
        EventBus.getDefault().post(new MainEvent(1008));
        waitFor(() -> list.getChildCount() == 0);
    }

    private static MessageInfo info(String fpAccount) {
        // unique returns null when no row matches, which the delete check relies on.
        return AppApplication.getDaoSession().getMessageInfoDao().queryBuilder()
                .where(MessageInfoDao.Properties.FpAccount.eq(fpAccount)).unique();
    }
    private static ActivityController<ChatActivity> open() {
        // Reading the next started intent consumes it, so each call needs a fresh start request.
        return Robolectric.buildActivity(ChatActivity.class,
                shadowOf(AppApplication.getContext()).getNextStartedActivity()).setup();
    }

    /** The shown rows in order: "L:" the partner's, "R:" mine. */
    private static List<String> rows(ChatActivity chat) {
        RecyclerView rv = chat.findViewById(R.id.act_chat_rcv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // A row with the left content view is the partner's; any other row is read as mine.
            TextView l = rv.getChildAt(i).findViewById(R.id.item_chat_left_content_tv);
            TextView r = rv.getChildAt(i).findViewById(R.id.item_chat_r_content_tv);
            out.add(l != null ? "L:" + l.getText() : "R:" + r.getText());
        }
        return out;
    }

    private static String b64(String text) {
        // The default flags wrap lines and end the output with a line break.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

    /** The planner's device sends a message. */
    private static void say(String fromPhone, String toAccount, String type, String content) throws Exception {
        JsonObject q = new JsonObject();
        q.addProperty("toUser", toAccount);
        q.addProperty("type", type);
        q.addProperty("content", content);
        // post fails the test unless the backend answers with code 0.
        post(fromPhone, "chat/send.do", q);
    }

    /** The conversation as the planner's device reads it, newest first. */
    private static List<JsonObject> history(String me, String fpPhone) throws Exception {
        JsonObject q = new JsonObject();
        // Asks, as the planner's login, for the conversation with my lx account.
        q.addProperty("formUser", "lx" + me);
        List<JsonObject> out = new ArrayList<>();
        post(fpPhone, "chat/record.do", q).getAsJsonArray("data").forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static JsonObject post(String phone, String path, JsonObject body) throws Exception {
        // Connects directly with no proxy and outside the app's OkHttp client, so cancelAll on
        // that client does not affect these requests.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection(Proxy.NO_PROXY);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
        // Each request carries the sender's login token from the test backend.
        c.setRequestProperty("token-value", backend.loginToken(phone));
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        JsonObject r = new com.google.gson.JsonParser().parse(new String(c.getInputStream().readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Any non-zero code fails the test.
        assertEquals(0, r.get("code").getAsInt());
        return r;
    }
}
