/*
 * Tests the main screen reached after a password login: its home tab, keeping the chosen tab when
 * the activity is recreated, and what happens when the backend refuses the session. In the
 * takeover test, a second login for the account replaces the first token. The next request closes
 * the main screen, clears the stored token, stops push, and opens the login screen with a dialog
 * that is shown only once.
 */
package com.zenvalio.lexiangwuxian.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zenvalio.lexiangwuxian.AppTestBase;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.ui.login.activity.LoginActivity1;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    @Test
    public void loginReachesMainScreen() {
        MainActivity main = loginAs(newUser("测试"), "123456");
        assertTrue(texts(main.getWindow().getDecorView()).contains("首页"));
    }

    @Test
    public void recreatedMainScreenKeepsItsTab() {
        loginAs(newUser("重建"), "123456");
        // This controller builds its own main screen, so the tab is clicked and the recreation
        // done on an activity the test holds.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), R.id.act_main_tab_member_tv);
        controller.recreate();
        MainActivity main = controller.get();
        waitFor(() -> "重建".equals(((TextView) view(main, R.id.frag_member_user_name_tv)).getText().toString()));
        assertTrue(view(main, R.id.frag_member_user_name_tv).isShown());
        // After recreation the member tab must still be showing, with the user's name visible and
        // the home banner hidden.
        assertFalse(view(main, R.id.frag_main_banner).isShown());
    }

    @Test
    public void sessionTakenOverReturnsToLoginOnce() {
        String phone = newUser("顶号");
        MainActivity main = loginAs(phone, "123456");
        backend.loginToken(phone); // the same account logs in on another device
        // Opening the member tab makes a request with the replaced token, which is what the
        // backend refuses.
        click(main, R.id.act_main_tab_member_tv);
        waitFor(main::isFinishing);
        // A refused session clears the stored token to an empty string and sets push's "stopped"
        // flag.
        assertEquals("", SPUtils.getInstance().getString(AppConstant.TOKEN));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("jpush", Context.MODE_PRIVATE)
                .getBoolean("stopped", false));

        // getNextStartedActivity takes the intent the closing main screen started, which must be
        // the login screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity1.class.getName(), next.getComponent().getClassName());
        // Starting the login screen with that intent is what shows the takeover dialog.
        ActivityController<LoginActivity1> login = Robolectric.buildActivity(LoginActivity1.class, next).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("您的账号已在其他设备登录"));
        dialog.dismiss();
        // A pause and resume after dismissing must not bring the dialog back, so it appears only
        // once for the intent.
        login.pause().resume();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
