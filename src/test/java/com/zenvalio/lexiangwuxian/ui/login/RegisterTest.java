/*
 * Reaches the registration screen by typing an unknown phone on the login screen opened from the
 * splash, then checks the code countdown, the form's checks and the finished account. The first
 * test sends a code, reads it back from the test backend, moves the looper's clock past the
 * countdown and submits the form with bad, then good input. The second opens the registration
 * agreement as a fragment and closes it again.
 */
package com.zenvalio.lexiangwuxian.ui.login;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zenvalio.lexiangwuxian.AppTestBase;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.ui.login.activity.LoginActivity1;
import com.zenvalio.lexiangwuxian.ui.login.activity.RegisterActivity;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;
import com.zenvalio.lexiangwuxian.ui.main.activity.SplashActivity;
import com.zenvalio.lexiangwuxian.ui.member.fragment.SystemTextFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Registration of an unknown phone from the app's start. */
public class RegisterTest extends AppTestBase {

    private static RegisterActivity registerScreen(String phone) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity1 login1 = next(LoginActivity1.class);
        type(login1, R.id.act_login_account_et, phone);
        click(login1, R.id.act_login_next_tv);
        // Only a phone the backend does not know leads here, so callers pass a fresh number from
        // LoginTest.newPhone.
        return waitForNext(RegisterActivity.class);
    }

    @Test
    public void registerSendsCodeChecksAndLogsIn() {
        String phone = LoginTest.newPhone();
        RegisterActivity reg = registerScreen(phone);
        TextView send = view(reg, R.id.act_register_send_captcha_tv);
        // Confirm starts disabled and becomes enabled once the code, name and password fields are
        // filled.
        assertFalse(view(reg, R.id.act_register_comfirn_tv).isEnabled());
        click(reg, R.id.act_register_send_captcha_tv);
        assertEquals("60秒后重新发送验证码", send.getText().toString());
        assertFalse(send.isEnabled());
        // The loading dialog closing marks the send request as answered, so the backend's last
        // code for the phone is ready to read.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the code has come back
        String code = backend.lastSmsCode(phone);
        // Moving the main looper's clock 60 seconds runs the countdown to its end, which restores
        // the button's label and re-enables it.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("重新获取", send.getText().toString());
        assertTrue(send.isEnabled());

        type(reg, R.id.act_register_captcha_et, code);
        type(reg, R.id.act_register_name_et, "孙七");
        type(reg, R.id.act_register_pwd_et, "12345");
        // A five-character password still enables confirm, so the length is checked only on
        // submit, giving the six-character message.
        assertTrue(view(reg, R.id.act_register_comfirn_tv).isEnabled());
        click(reg, R.id.act_register_comfirn_tv);
        waitForToast("密码至少为6位数");
        type(reg, R.id.act_register_pwd_et, "abcdef");
        // Picks a code sure to differ from the one sent: "111111" if the sent code is "000000",
        // otherwise "000000".
        type(reg, R.id.act_register_captcha_et, code.equals("000000") ? "111111" : "000000");
        click(reg, R.id.act_register_comfirn_tv);
        waitForToast("验证码有误，请重新输入");
        // A refused code must leave no user behind on the backend.
        assertNull(backend.user(phone));
        type(reg, R.id.act_register_captcha_et, code);
        click(reg, R.id.act_register_comfirn_tv);
        waitForNext(MainActivity.class);
        // The name typed into the form is stored as realName in the user's profile.
        assertEquals("abcdef", backend.user(phone).password);
        assertEquals("孙七", backend.user(phone).p.get("realName").getAsString());
        assertEquals(backend.user(phone).token, SPUtils.getInstance().getString(AppConstant.TOKEN));
    }

    @Test
    public void agreementShowsRegisterText() {
        RegisterActivity reg = registerScreen(LoginTest.newPhone());
        // The refused token is stored after the screen opens, so the agreement text loads while
        // the stored session is no longer valid.
        LoginTest.storeRefusedToken();
        click(reg, R.id.act_register_tip_tv);
        // The agreement fragment sits in the activity's content view, so the back button below
        // must remove it again.
        Fragment f = reg.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(f instanceof SystemTextFragment);
        waitFor(() -> texts(f.getView()).contains("用户注册协议|欢迎注册乐享无限"));
        f.getView().findViewById(R.id.back_iv).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(reg.getSupportFragmentManager().findFragmentById(android.R.id.content));
        // Back only drops the fragment; the registration screen itself stays open.
        assertFalse(reg.isFinishing());
    }
}
