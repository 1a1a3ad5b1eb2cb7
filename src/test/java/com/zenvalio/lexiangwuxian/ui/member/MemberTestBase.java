/*
 * Shared helpers for the member-centre tests. memberTab logs in and opens the member tab once the
 * user name has loaded. profile goes on from there to UserInfoActivity once the account row shows
 * the phone. post, referred and find set up backend state or look up views. post sends no token,
 * so it only serves calls that need none: sending an SMS code, registering and binding.
 */
package com.zenvalio.lexiangwuxian.ui.member;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvalio.lexiangwuxian.AppTestBase;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;
import com.zenvalio.lexiangwuxian.ui.member.activity.UserInfoActivity;


import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The member tab after a login, for the member centre's tests. */
abstract class MemberTestBase extends AppTestBase {

    static MainActivity memberTab(String phone) {
        MainActivity main = loginAs(phone, "123456");
        click(main, R.id.act_main_tab_member_tv);
        // An empty name means the user data has not arrived yet; waiting for it keeps later clicks
        // from acting on an unfilled page.
        waitFor(() -> text(main, R.id.frag_member_user_name_tv).length() > 0);
        return main;
    }

    static UserInfoActivity profile(String phone) {
        MainActivity main = memberTab(phone);
        click(main, R.id.frag_member_edit_userinfo_rl);
        UserInfoActivity info = next(UserInfoActivity.class);
        // The account row shows the login phone only after the profile request has answered.
        waitFor(() -> text(info, R.id.act_user_info_account_tv).equals(phone));
        return info;
    }

    static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    /** Calls the backend as another device would (no token), for state the app made elsewhere. */
    static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!answer.contains("\"code\":0")) throw new AssertionError(path + ": " + answer);
        return answer;
    }

    /** Registers a user that names the referrer, with the code sent to its phone, as the share link's register page does. */
    static String referred(String referrer, String name, int n) throws Exception {
        // Builds a distinct phone from 135, characters 3 to 8 of the referrer's phone, and n. For
        // referrer 13912345678 and n 10 that gives 135 + 123456 + 10 = 13512345610. The phone only
        // has eleven digits when n has two.
        String phone = "135" + referrer.substring(3, 9) + n;
        // The regex keeps only the smsId value from the send answer; the code itself is read from
        // the backend with lastSmsCode.
        String smsId = post("sms/sendSmsCode", "{\"phone\":\"" + phone + "\"}").replaceAll(".*\"smsId\":\"([^\"]*)\".*", "$1");
        post("user/registered", "{\"loginName\":\"" + phone + "\",\"password\":\"123456\",\"realName\":\"" + name
                + "\",\"refLoginName\":\"" + referrer + "\",\"smsId\":\"" + smsId + "\",\"smsValue\":\""
                + backend.lastSmsCode(phone) + "\"}");
        return phone;
    }

    @SuppressWarnings("unchecked")
    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
