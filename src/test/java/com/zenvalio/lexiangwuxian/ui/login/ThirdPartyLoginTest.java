/*
 * Tests sign-in through QQ, WeChat and Weibo on the login screen, with ShareSDK answering from its
 * shared settings map. Before each test the map is cleared and filled with a new user id and a
 * display name, so no test finds an id already bound by another. An unbound id leads to a bind
 * screen where a phone is entered: a new phone goes on to registration, and a known phone goes to
 * a code check. Once the id is bound, the same account logs in straight to the main screen, and a
 * cancelled or failed sign-in shows a toast.
 */
package com.zenvalio.lexiangwuxian.ui.login;

import android.app.AlertDialog;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zenvalio.lexiangwuxian.AppTestBase;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.ui.login.activity.BindByPhoneActivity;
import com.zenvalio.lexiangwuxian.ui.login.activity.LoginActivity1;
import com.zenvalio.lexiangwuxian.ui.login.activity.RegisterActivity;
import com.zenvalio.lexiangwuxian.ui.login.activity.RegisterBindActivity;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;
import com.zenvalio.lexiangwuxian.ui.main.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.ShareSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QQ, WeChat and Weibo sign-in from the login screen, through the ShareSDK stand-in. */
public class ThirdPartyLoginTest extends AppTestBase {

    @Before
    public void signInAnswers() {
        ShareSDK.settings.clear();
        // The nanosecond clock makes the user id differ between tests, so each test starts with an
        // account the backend has not bound.
        ShareSDK.settings.put("userId", "openid-" + System.nanoTime());
        ShareSDK.settings.put("userName", "小明");
    }

    /** Presses the platform's button on the login screen reached from the start. */
    private static LoginActivity1 press(int button) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity1 login1 = next(LoginActivity1.class);
        click(login1, button);
        return login1;
    }

    private static void waitForLoaded() {
        // Closing the loading dialog marks the request as answered, so backend results can be read
        // after it.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the request's "加载中..."
    }

    @Test
    public void unboundQqRegistersBindsThenLogsIn() {
        String key = ShareSDK.settings.get("userId");
        press(R.id.act_login_qq_tv);
        RegisterBindActivity bind = waitForNext(RegisterBindActivity.class);
        // The bind screen receives the platform's user id and the platform name as extras, which
        // the later bind uses.
        assertEquals(key, bind.getIntent().getStringExtra(AppConstant.TPKEY));
        assertEquals("qq", bind.getIntent().getStringExtra(AppConstant.TPTYPE));
        assertEquals("Hi, 小明", ((TextView) view(bind, R.id.frag_register_bind_tip_tv)).getText().toString());
        click(bind, R.id.frag_register_bind_confirm_tv);
        waitForToast("请输入手机号码");
        type(bind, R.id.frag_register_bind_et, "1234567");
        click(bind, R.id.frag_register_bind_confirm_tv);
        // A seven-digit number gets the format message, unlike the empty field's message before
        // it.
        waitForToast("手机号码格式错误");

        String phone = LoginTest.newPhone();
        type(bind, R.id.frag_register_bind_et, phone);
        click(bind, R.id.frag_register_bind_confirm_tv);
        RegisterActivity reg = waitForNext(RegisterActivity.class);
        // The registration screen sends the code as soon as it opens, so the code is read only
        // after that request ends.
        waitForLoaded(); // the code is sent as the screen opens
        type(reg, R.id.act_register_captcha_et, backend.lastSmsCode(phone));
        type(reg, R.id.act_register_name_et, "小明");
        type(reg, R.id.act_register_pwd_et, "123456");
        click(reg, R.id.act_register_comfirn_tv);
        waitForNext(MainActivity.class);
        // showedToast looks at every toast shown so far, so the bind message is found even though
        // the main screen has opened since.
        assertTrue(ShadowToast.showedToast("绑定成功"));
        assertEquals(phone, SPUtils.getInstance().getString(AppConstant.PHONE));

        // the key is now bound: the same QQ account logs in from the start
        SPUtils.getInstance().put(AppConstant.TOKEN, "");
        // The settings keep the same user id, which is now bound, so the QQ login goes straight to
        // the main screen.
        press(R.id.act_login_qq_tv);
        waitForNext(MainActivity.class);
        assertEquals(backend.user(phone).token, SPUtils.getInstance().getString(AppConstant.TOKEN));
    }

    @Test
    public void unboundWechatBindsExistingPhoneBySms() {
        String phone = newUser("钱九");
        press(R.id.act_login_wechat_tv);
        RegisterBindActivity bind = waitForNext(RegisterBindActivity.class);
        type(bind, R.id.frag_register_bind_et, phone);
        click(bind, R.id.frag_register_bind_confirm_tv);
        BindByPhoneActivity byPhone = waitForNext(BindByPhoneActivity.class);
        TextView code = view(byPhone, R.id.act_verify_captcha_et);
        String sent = backend.lastSmsCode(phone);
        // Setting a wrong code with no click is enough to have the backend check it and refuse it;
        // "111111" is used if the sent code is "000000", otherwise "000000".
        code.setText(sent.equals("000000") ? "111111" : "000000");
        waitForToast("短信验证码错误"); // the backend checks the typed code
        code.setText(sent);
        waitForNext(MainActivity.class);
        assertEquals(backend.user(phone).token, SPUtils.getInstance().getString(AppConstant.TOKEN));

        // another WeChat account for the same phone: it already has WeChat bound
        ShareSDK.settings.put("userId", "openid-" + System.nanoTime());
        SPUtils.getInstance().put(AppConstant.TOKEN, "");
        press(R.id.act_login_wechat_tv);
        RegisterBindActivity again = waitForNext(RegisterBindActivity.class);
        type(again, R.id.frag_register_bind_et, phone);
        click(again, R.id.frag_register_bind_confirm_tv);
        waitFor(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())
                .equals("该手机号码已被绑定，是否返回登录？"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button returns to login and closes the bind screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(again.isFinishing());
    }

    @Test
    public void cancelAndFailureToast() {
        // The "answer" setting makes the sign-in report a cancel or an error instead of success.
        ShareSDK.settings.put("answer", "cancel");
        press(R.id.act_login_weibo_tv);
        waitForToast("取消登录");
        ShareSDK.settings.put("answer", "error");
        press(R.id.act_login_weibo_tv);
        waitFor(() -> ShadowToast.showedToast("授权失败,请稍后再试"));
    }
}
