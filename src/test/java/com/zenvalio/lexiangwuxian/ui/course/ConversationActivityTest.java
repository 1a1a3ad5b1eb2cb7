/*
 * Checks that conversation uris declared in the manifest open the right screens, and that each
 * screen's toolbar offers a back button that finishes it. resolve() asks the package manager which
 * activity handles the uri, asserts it is the expected class and makes the intent explicit, so
 * Robolectric builds that activity with the uri still attached. startAction is checked on its own,
 * since it opens the screen with no uri at all.
 */
package com.zenvalio.lexiangwuxian.ui.course;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.zenvalio.lexiangwuxian.AppTestBase;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.course.activity.ConversationActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.ConversationListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The screens that open for a conversation uri: toolbar, title, back. */
public class ConversationActivityTest extends AppTestBase {

    @Test
    public void conversationUriOpensTheTitledConversation() {
        Intent intent = resolve("rong://com.zenvalio.lexiangwuxian/conversation/private?targetId=lx13900000001&title=王理财",
                ConversationActivity.class);
        ConversationActivity a = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        // The value of the uri's title parameter must be shown in the window.
        assertTrue(texts(a.getWindow().getDecorView()).contains("王理财"));
        back(a, R.id.act_conversation_toolbar);
    }

    @Test
    public void conversationListUriOpensTheList() {
        Intent intent = resolve("rong://com.zenvalio.lexiangwuxian/conversationlist", ConversationListActivity.class);
        ConversationListActivity a = Robolectric.buildActivity(ConversationListActivity.class, intent).setup().get();
        assertTrue(texts(a.getWindow().getDecorView()).contains("会话列表"));
        back(a, R.id.act_conversation_list_toolbar);
    }

    @Test
    public void startActionOpensWithoutUri() {
        ConversationActivity.startAction(RuntimeEnvironment.getApplication());
        // next() picks up the activity that startAction launched from the application context.
        back(next(ConversationActivity.class), R.id.act_conversation_toolbar);
    }

    /** The uri's intent resolves, through the manifest, to this screen. */
    private static Intent resolve(String uri, Class<?> screen) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(screen.getName(), info.activityInfo.name);
        // Setting the class name keeps the action and data but makes the intent explicit.
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** Taps the toolbar's navigation button. */
    private static void back(android.app.Activity a, int toolbarId) {
        Toolbar toolbar = view(a, toolbarId);
        View nav = null;
        // The navigation button is taken as an ImageButton child of the toolbar; if there are
        // several, the last one wins.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) nav = toolbar.getChildAt(i);
        }
        assertTrue("no back button", nav != null && nav.getVisibility() == View.VISIBLE);
        nav.performClick();
        // isFinishing shows that the click called finish rather than merely being handled.
        assertTrue(a.isFinishing());
    }
}
