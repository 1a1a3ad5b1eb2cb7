/*
 * Drives the login entry flow from the splash screen, typing into views and clicking through them
 * while a test backend holds users, tokens and feedback. The helper start opens the splash and
 * takes the login screen it leads to, and passwordScreen builds on it to reach the password screen
 * for a given phone. The tests cover phone checks, password login and the session it stores,
 * password errors, and feedback sent from the login screen. newPhone and storeRefusedToken are
 * package-visible so the other login tests can reuse them.
 */
package com.zenvalio.lexiangwuxian.ui.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.zenvalio.lexiangwuxian.AppTestBase;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.ui.login.activity.LoginActivity1;
import com.zenvalio.lexiangwuxian.ui.login.activity.LoginActivity2;
import com.zenvalio.lexiangwuxian.ui.login.activity.RegisterActivity;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;
import com.zenvalio.lexiangwuxian.ui.main.activity.SplashActivity;
import com.zenvalio.lexiangwuxian.ui.member.fragment.FeedbackFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The phone and password screens from the app's start, and feedback from the login screen. */
public class LoginTest extends AppTestBase {

    /** A phone no user has. */
    static String newPhone() {
        // Builds an 11-digit number: "136" plus the last eight digits of the clock in
        // microseconds, zero-padded; for example nanoTime 123456789012345 gives 123456789012, then
        // 56789012, so "13656789012".
        return "136" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
    }

    /** Stores a token the backend now refuses, as a phone whose login was taken over keeps it. */
    static void storeRefusedToken() {
        // The first token is taken before a second login, so the stored token is one the backend
        // has already replaced.
        String phone = newUser("旧设备");
        String taken = backend.loginToken(phone);
        // This second call is what makes the earlier token refused; without it the stored token
        // would still be valid.
        backend.loginToken(phone);
        SPUtils.getInstance().put(AppConstant.TOKEN, taken);
    }

    private static LoginActivity1 start() {
        // The login screen is reached from the splash rather than started directly, so the test
        // walks the app's own start path.
        Robolectric.buildActivity(SplashActivity.class).setup();
        return next(LoginActivity1.class);
    }

    private static LoginActivity2 passwordScreen(String phone) {
        LoginActivity1 login1 = start();
        type(login1, R.id.act_login_account_et, phone);
        click(login1, R.id.act_login_next_tv);
        LoginActivity2 login2 = waitForNext(LoginActivity2.class);
        // The password screen must carry the typed phone as LOGIN_NAME, since its login request
        // uses that extra rather than any text field.
        assertEquals(phone, login2.getIntent().getStringExtra(AppConstant.LOGIN_NAME));
        return login2;
    }

    @Test
    public void phoneChecksThenKnownOrUnknown() {
        LoginActivity1 login1 = start();
        // An empty phone is rejected first, then a ten-digit number gets the format message,
        // before any request decides known or unknown.
        click(login1, R.id.act_login_next_tv);
        waitForToast("请输入手机号码");
        type(login1, R.id.act_login_account_et, "1380000000");
        click(login1, R.id.act_login_next_tv);
        waitForToast("请输入正确的手机号码");
        String unknown = newPhone();
        type(login1, R.id.act_login_account_et, unknown);
        click(login1, R.id.act_login_next_tv);
        RegisterActivity register = waitForNext(RegisterActivity.class);
        assertEquals(unknown, register.getIntent().getStringExtra(AppConstant.LOGIN_NAME));
        // A fresh splash run with this fixed number must reach the password screen, so the backend
        // has to know it as a user.
        passwordScreen("13800000000");
    }

    @Test
    public void passwordLoginSavesSession() {
        String phone = newUser("王五");
        // Giving the user the role is what the IS_FINANCIAL_PLANNER flag and the push tags are
        // checked against below.
        backend.user(phone).roles.add("afp");
        LoginActivity2 login2 = passwordScreen(phone);
        type(login2, R.id.act_login_psw_et, "123456");
        click(login2, R.id.act_login_tv);
        waitForNext(MainActivity.class);
        SPUtils sp = SPUtils.getInstance();
        assertEquals(backend.user(phone).token, sp.getString(AppConstant.TOKEN));
        assertEquals(phone, sp.getString(AppConstant.PHONE));
        // The stored account name is the phone with the "lx" prefix, and the same value becomes
        // the push alias.
        assertEquals("lx" + phone, sp.getString(AppConstant.ACCOUNT));
        assertEquals("王五", sp.getString(AppConstant.USERNAME));
        assertTrue(sp.getBoolean(AppConstant.IS_FINANCIAL_PLANNER));
        SharedPreferences push = RuntimeEnvironment.getApplication().getSharedPreferences("jpush", 0);
        assertEquals("lx" + phone, push.getString("alias", null));
        // The push tags must equal the user's roles, here exactly the single role added above.
        assertEquals(Collections.singleton("afp"), push.getStringSet("tags", null));
    }

    @Test
    public void passwordLoginErrors() {
        String phone = newUser("赵六");
        LoginActivity2 login2 = passwordScreen(phone);
        // The checks run in order: empty password, wrong password, blacklisted user with the right
        // password, then a phone with no user.
        click(login2, R.id.act_login_tv);
        waitForToast("请输入密码");
        type(login2, R.id.act_login_psw_et, "654321");
        click(login2, R.id.act_login_tv);
        waitForToast("密码错误");
        // The correct password is typed after the flag is set, so the blacklist message cannot
        // come from a password mismatch.
        backend.user(phone).black = true;
        type(login2, R.id.act_login_psw_et, "123456");
        click(login2, R.id.act_login_tv);
        waitForToast("该用户已被列入黑名单");
        // Built directly with a fresh phone in LOGIN_NAME, skipping the phone screen, which would
        // send an unknown phone to registration instead.
        LoginActivity2 unknown = Robolectric.buildActivity(LoginActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity2.class)
                        .putExtra(AppConstant.LOGIN_NAME, newPhone())).setup().get();
        type(unknown, R.id.act_login_psw_et, "123456");
        click(unknown, R.id.act_login_tv);
        waitForToast("用户不存在");
    }

    @Test
    public void feedbackFromLoginScreen() {
        LoginActivity1 login1 = start();
        // Stored after the login screen is up, so the feedback request is sent with a token the
        // backend refuses.
        storeRefusedToken();
        click(login1, R.id.act_login_feedback_tv);
        // The feedback fragment is placed in the login screen's root container, not in a new
        // activity.
        Fragment f = login1.getSupportFragmentManager().findFragmentById(R.id.act_login1_root);
        assertTrue(f instanceof FeedbackFragment);
        View root = f.getView();
        root.findViewById(R.id.frag_feedback_confirm_tv).performClick();
        waitForToast("请输入您的反馈意见");
        ((EditText) root.findViewById(R.id.frag_feedback_content_et)).setText("无法播放视频");
        root.findViewById(R.id.frag_feedback_confirm_tv).performClick();
        waitForToast("请输入您的联系方式");
        ((EditText) root.findViewById(R.id.frag_feedback_phone_et)).setText("12345");
        root.findViewById(R.id.frag_feedback_confirm_tv).performClick();
        waitForToast("请检查手机号码是否正确");
        // Choosing this radio button sets the feedback title that the backend records as "出错".
        root.findViewById(R.id.frag_feedback_rbtn2).performClick();
        ((EditText) root.findViewById(R.id.frag_feedback_phone_et)).setText("13600000007");
        root.findViewById(R.id.frag_feedback_confirm_tv).performClick();
        waitForToast("提交成功，感谢您的意见反馈");
        // anyMatch looks through every stored feedback entry, so entries left by other tests do
        // not break the check.
        assertTrue(backend.feedback().stream().anyMatch(x -> x.get("content").getAsString().equals("无法播放视频")
                && x.get("phone").getAsString().equals("13600000007") && x.get("title").getAsString().equals("出错")));
    }
}
