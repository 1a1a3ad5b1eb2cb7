/*
 * Helpers for the bookkeeping tests: started() builds the activity the app last started and keeps
 * its controller, openLedger() logs in and opens the ledger from the home tab, tile() and rowOf()
 * find rows by visible text, and call() posts JSON straight to the backend as a given user, so a
 * test can arrange or check server data without the app.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvalio.lexiangwuxian.AppTestBase;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.bookmarker.activity.BookMarkerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the bookkeeping tests share: the way in from the home tab and a look at the backend. */
public abstract class BookTestBase extends AppTestBase {

    /** The activity the app started, created with its controller so the test can pause and resume it. */
    static <T extends Activity> ActivityController<T> started(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Returning the controller rather than the activity lets tests pause, resume and destroy
        // the screen themselves.
        return Robolectric.buildActivity(type, intent).setup();
    }

    static BookMarkerActivity openLedger(String phone) {
        click(loginAs(phone, "123456"), R.id.frag_main_bookemarker_rl);
        BookMarkerActivity ledger = waitForNext(BookMarkerActivity.class);
        // The ledger counts as ready once the outcome total shows text and the list has no adapter
        // updates pending, so its first data has been bound.
        waitFor(() -> ((TextView) view(ledger, R.id.cash_outcome)).getText().length() > 0
                && !((RecyclerView) view(ledger, R.id.rv_list)).hasPendingAdapterUpdates());
        return ledger;
    }

    /** The category tile with this name on the note screen's pages. */
    static View tile(Activity note, String name) {
        ViewPager pager = view(note, R.id.act_bmn_viewpager);
        // Only the pages the pager has already created as children are searched.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View found = rowOf(pager.getChildAt(i).findViewById(R.id.pager_type_recycle), name);
            if (found != null) return found;
        }
        throw new AssertionError("no tile " + name);
    }

    static View rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matching the text with the separator texts() appends keeps a name from matching a
            // longer one: "类1|" is not found in a row showing "类19|".
            if (texts(list.getChildAt(i)).contains(text + "|")) return list.getChildAt(i);
        }
        return null;
    }

    static JsonObject call(String phone, String path, JsonObject body) {
        try {
            // NO_PROXY bypasses the JVM-wide proxy setting and connects straight to the backend's
            // base URL.
            HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection(Proxy.NO_PROXY);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // The token is the one the backend holds for this user, so the request acts as that
            // user's app would.
            c.setRequestProperty("token-value", backend.user(phone).token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
