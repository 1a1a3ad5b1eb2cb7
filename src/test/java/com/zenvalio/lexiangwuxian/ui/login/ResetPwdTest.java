/*
 * Tests the forgotten-password path: from the password screen to the code request, the code check
 * and the new password, then a login with it. The first test walks the whole path from the splash,
 * including a resend after the 60-second countdown, and ends on the main screen. The second starts
 * the forgotten-password screen directly, gives a wrong code, and checks that the reset is refused
 * and the old password is kept.
 */
package com.zenvalio.lexiangwuxian.ui.login;

import android.widget.TextView;

import com.zenvalio.lexiangwuxian.AppTestBase;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.ui.login.activity.ForgetPwdActivity;
import com.zenvalio.lexiangwuxian.ui.login.activity.LoginActivity1;
import com.zenvalio.lexiangwuxian.ui.login.activity.LoginActivity2;
import com.zenvalio.lexiangwuxian.ui.login.activity.ResetPwdActivity;
import com.zenvalio.lexiangwuxian.ui.login.activity.VerifyCaptchaActivity;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;
import com.zenvalio.lexiangwuxian.ui.main.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The forgotten password: code, check, new password, then login with it. */
public class ResetPwdTest extends AppTestBase {

    @Test
    public void forgottenPasswordResetsAndLogsIn() {
        String phone = newUser("周八");
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity1 login1 = next(LoginActivity1.class);
        type(login1, R.id.act_login_account_et, phone);
        click(login1, R.id.act_login_next_tv);
        LoginActivity2 login2 = waitForNext(LoginActivity2.class);
        click(login2, R.id.act_login_forget_pwd_tv);
        ForgetPwdActivity forget = next(ForgetPwdActivity.class);
        // The forgotten-password screen comes up with the phone from the login flow already filled
        // in.
        assertEquals(phone, ((TextView) view(forget, R.id.act_forget_pwd_phone_et)).getText().toString());
        click(forget, R.id.act_forget_pwd_send_captcha_tv);
        VerifyCaptchaActivity verify = waitForNext(VerifyCaptchaActivity.class);
        // Sending the code opens the check screen and closes the forgotten-password screen, so
        // back does not return to it.
        assertTrue(forget.isFinishing());

        // the resend counts down and sends a new code, which the backend checks with the reset
        TextView code = view(verify, R.id.act_verify_captcha_et);
        TextView resend = view(verify, R.id.act_verify_captcha_smscode_tv);
        assertFalse(resend.isEnabled());
        // The resend control stays disabled until the looper's clock passes the 60-second
        // countdown.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(resend.isEnabled());
        click(verify, R.id.act_verify_captcha_smscode_tv);
        assertTrue(resend.getText().toString().endsWith("秒后重新发送验证码"));
        assertFalse(resend.isEnabled());
        // Waiting until the request's loading dialog closes ensures the resent code is the
        // backend's latest before it is read.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the "加载中..." of the resend
        // Setting the text, with no click, is enough to move on to the reset screen, and the
        // latest code is used because the resend replaced the first one.
        code.setText(backend.lastSmsCode(phone));
        // Both a missing password and two different passwords are refused before anything is sent.
        ResetPwdActivity reset = next(ResetPwdActivity.class);

        click(reset, R.id.act_reset_pwd_finish_tv);
        waitForToast("请输入新密码");
        type(reset, R.id.act_reset_pwd_et1, "newpass1");
        type(reset, R.id.act_reset_pwd_et2, "newpass2");
        click(reset, R.id.act_reset_pwd_finish_tv);
        waitForToast("密码不一致，请重新输入");
        type(reset, R.id.act_reset_pwd_et2, "newpass1");
        click(reset, R.id.act_reset_pwd_finish_tv);
        // A successful reset returns to the password screen for the same phone and shows the
        // success message.
        LoginActivity2 again = waitForNext(LoginActivity2.class);
        waitForToast("密码重置成功");
        assertEquals(phone, again.getIntent().getStringExtra(AppConstant.LOGIN_NAME));
        // The backend keeps the new password, and the login that follows uses it.
        assertEquals("newpass1", backend.user(phone).password);
        type(again, R.id.act_login_psw_et, "newpass1");
        click(again, R.id.act_login_tv);
        waitForNext(MainActivity.class);
    }

    @Test
    public void resetWithWrongCodeIsRefused() {
        String phone = newUser("吴十");
        // startAction opens the forgotten-password screen for a phone directly, without the login
        // screens.
        ForgetPwdActivity.startAction(RuntimeEnvironment.getApplication(), phone);
        click(next(ForgetPwdActivity.class), R.id.act_forget_pwd_send_captcha_tv);
        VerifyCaptchaActivity verify = waitForNext(VerifyCaptchaActivity.class);
        String sent = backend.lastSmsCode(phone);
        ((TextView) view(verify, R.id.act_verify_captcha_et)).setText(sent.equals("000000") ? "111111" : "000000");
        ResetPwdActivity reset = next(ResetPwdActivity.class);
        type(reset, R.id.act_reset_pwd_et1, "newpass1");
        type(reset, R.id.act_reset_pwd_et2, "newpass1");
        click(reset, R.id.act_reset_pwd_finish_tv);
        waitForToast("验证码错误");
        // The user keeps "123456", the password newUser gives, and the reset screen stays open for
        // another try.
        assertEquals("123456", backend.user(phone).password);
        assertFalse(reset.isFinishing());
    }
}
