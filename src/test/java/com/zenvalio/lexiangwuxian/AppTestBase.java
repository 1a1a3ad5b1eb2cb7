package com.zenvalio.lexiangwuxian;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.ui.login.activity.LoginActivity1;
import com.zenvalio.lexiangwuxian.ui.login.activity.LoginActivity2;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;
import com.zenvalio.lexiangwuxian.ui.main.activity.SplashActivity;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the replacement backend on 127.0.0.1, which serves the
 * API (through lxwx.base.url) and the plain-http hosts (as the JVM's http proxy).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("lxwx.base.url", backend.baseUrl());
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        }
    }

    /** What the app threw from a callback on the main thread (rx hands it to the thread's handler). */
    private final List<Throwable> crashes = new ArrayList<>();

    /** The screens this test's app created. */
    private final List<Activity> created = new ArrayList<>();

    @Before
    public void watchCrashesAndScreens() {
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle state) {
                created.add(a);
            }

            public void onActivityStarted(Activity a) {
            }

            public void onActivityResumed(Activity a) {
            }

            public void onActivityPaused(Activity a) {
            }

            public void onActivityStopped(Activity a) {
            }

            public void onActivitySaveInstanceState(Activity a, Bundle state) {
            }

            public void onActivityDestroyed(Activity a) {
            }
        });
    }

    /** Ends the requests of the test's screens and fragments, as their onDestroy would. */
    private void endRequests() {
        for (Activity a : created) {
            if (a instanceof BaseActivity && ((BaseActivity<?, ?>) a).mPresenter != null) {
                ((BaseActivity<?, ?>) a).mPresenter.onDestroy();
            }
            if (a instanceof FragmentActivity) endRequests(((FragmentActivity) a).getSupportFragmentManager().getFragments());
        }
    }

    private static void endRequests(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof BaseFragment && ((BaseFragment<?, ?>) f).mPresenter != null) {
                ((BaseFragment<?, ?>) f).mPresenter.onDestroy();
            }
            if (f.isAdded()) endRequests(f.getChildFragmentManager().getFragments());
        }
    }

    /**
     * The screens' requests, Glide's engine and the HTTP clients outlive the test's application:
     * each test ends by ending its screens' requests, cancelling the calls still under way and
     * releasing Glide, whose answers would otherwise reach the next test. A crash on the main
     * thread fails the test.
     */
    @After
    public void releaseGlideAndCheckCrashes() throws Exception {
        endRequests();
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        Api.getOkHttpClient().dispatcher().cancelAll();
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        Thread.currentThread().setUncaughtExceptionHandler(null);
        if (!crashes.isEmpty()) throw new AssertionError("the app crashed", crashes.get(0));
    }

    /** A new user with a phone no test has used yet (password 123456). */
    protected static String newUser(String name) {
        String phone = "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
        backend.createUser(phone, "123456", name);
        return phone;
    }

    /** Logs in from the app's start (no token): splash, phone, password, then the main screen. */
    protected static MainActivity loginAs(String phone, String password) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity1 login1 = next(LoginActivity1.class);
        type(login1, R.id.act_login_account_et, phone);
        click(login1, R.id.act_login_next_tv);
        LoginActivity2 login2 = waitForNext(LoginActivity2.class);
        type(login2, R.id.act_login_psw_et, password);
        click(login2, R.id.act_login_tv);
        return waitForNext(MainActivity.class);
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                if (Boolean.TRUE.equals(condition.call())) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Waits for the toast with this text. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity the app started, created as Android would (or fails). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the app starts the activity, then creates it. */
    protected static <T extends Activity> T waitForNext(Class<T> type) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(type);
    }

    protected static <T extends View> T view(Activity a, int id) {
        T v = a.findViewById(id);
        assertNotNull("no view " + id, v);
        return v;
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) view(a, id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        view(a, id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the nearest clickable view holding the text shown. */
    protected static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no text " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The first visible TextView under the view that shows this text, or null. */
    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Every visible text under the view, for assertions on what a screen shows. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
