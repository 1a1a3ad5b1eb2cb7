/*
 * Opens the system message page of the messages tab for a new user and checks the two messages the
 * backend returns. It checks their row text, their unread marks, the unread badge and their rows
 * in the local greenDAO store. It then checks that a tap reads exactly one message, and only the
 * first time.
 */
package com.zenvalio.lexiangwuxian.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvalio.lexiangwuxian.AppTestBase;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppApplication;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;

/** System messages in the messages tab: fetched, kept, marked unread, read by a tap. */
public class SystemMessageTest extends AppTestBase {

    @Test
    public void fetchedUnreadAndATapReadsOne() {
        MainActivity main = loginAs(newUser("用户"), "123456");
        click(main, R.id.act_main_tab_message_tv);
        ((ViewGroup) view(main, R.id.frag_message_tablayout)).getChildAt(1).performClick();
        RecyclerView list = view(main, R.id.frag_system_message_rcv);
        waitFor(() -> list.getChildCount() == 2);
        // The expected date is formatted with SimpleDateFormat in the JVM's default zone, like the
        // row, so the check holds in any zone; the row text is title, date, body, each followed by
        // "|".
        assertEquals("新专栏上线|" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(1705000000000L)) + "|《基金定投实战》已上线。|",
                texts(list.getChildAt(0)));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.item_message_unread_mark_cv).getVisibility());
        TextView badge = view(main, R.id.act_main_unread_tv);
        assertEquals("2", badge.getText().toString());
        assertEquals(2, AppApplication.getDaoSession().getMessageDao().count());

        // Tapping the first row clears its mark only; the badge drops from 2 to 1.
        list.getChildAt(0).performClick();
        waitFor(() -> list.getChildAt(0).findViewById(R.id.item_message_unread_mark_cv).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.item_message_unread_mark_cv).getVisibility());
        assertEquals("1", badge.getText().toString());
        list.getChildAt(0).performClick(); // already read: the count stays
        assertEquals("1", badge.getText().toString());
    }
}
