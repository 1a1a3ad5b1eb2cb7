/*
 * Starts SplashActivity with different stored tokens and checks which screen follows. With no
 * token it goes to login. A token the backend accepts leads to the main screen. An unknown token,
 * or one replaced by a later login, leads to login once the backend has answered.
 */
package com.zenvalio.lexiangwuxian.ui.main;

import com.blankj.utilcode.util.SPUtils;
import com.zenvalio.lexiangwuxian.AppTestBase;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.ui.login.activity.LoginActivity1;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;
import com.zenvalio.lexiangwuxian.ui.main.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start: the splash screen routes by the stored token. */
public class SplashActivityTest extends AppTestBase {

    @Test
    public void noTokenOpensLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        next(LoginActivity1.class);
    }

    @Test
    public void acceptedTokenOpensMain() {
        SPUtils.getInstance().put(AppConstant.TOKEN, backend.loginToken("13800000000"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForNext(MainActivity.class);
    }

    @Test
    public void refusedTokenOpensLogin() {
        SPUtils.getInstance().put(AppConstant.TOKEN, "no-such-token"); // answered false
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForNext(LoginActivity1.class);
        // Second case: a valid token for a new user, made stale by the login on the next line.
        String phone = newUser("旧设备");
        SPUtils.getInstance().put(AppConstant.TOKEN, backend.loginToken(phone));
        backend.loginToken(phone); // a login elsewhere: the stored token is answered with code 999
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForNext(LoginActivity1.class);
    }
}
