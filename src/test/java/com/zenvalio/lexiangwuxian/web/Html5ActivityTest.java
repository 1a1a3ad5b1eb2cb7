/*
 * Follows the agreement link from a course detail's join-VIP panel. It checks that the web
 * activity shows the agreement title, loads the agreement URL in its WebView and finishes on its
 * back button.
 */
package com.zenvalio.lexiangwuxian.web;

import android.webkit.WebView;
import android.widget.TextView;

import com.zenvalio.lexiangwuxian.AppTestBase;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.course.activity.CourseDetailActivity;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page opened by the VIP agreement link. */
public class Html5ActivityTest extends AppTestBase {

    @Test
    public void agreementPageShowsTitleAndUrlAndGoesBack() {
        MainActivity main = loginAs(newUser("用户"), "123456");
        CourseDetailActivity.startAction(main, "c1", "lczl");
        CourseDetailActivity course = next(CourseDetailActivity.class);
        click(course, R.id.act_cd_join_vip_tv);
        click(course, R.id.frag_tbv_agreement_tv);
        Html5Activity page = next(Html5Activity.class);
        assertEquals("VIP服务协议", ((TextView) view(page, R.id.act_html5_title_tv)).getText().toString());
        // Robolectric's shadow WebView fetches nothing; getLastLoadedUrl reports the URL last
        // passed to loadUrl.
        assertEquals("http://app.vip-service.example/html/vip.html",
                shadowOf((WebView) view(page, R.id.act_html5_webview)).getLastLoadedUrl());
        click(page, R.id.act_html5_back_tv);
        assertTrue(page.isFinishing());
    }
}
