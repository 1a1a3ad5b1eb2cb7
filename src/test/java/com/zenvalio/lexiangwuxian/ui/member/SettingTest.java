/*
 * Tests the member tab's settings and planner entries. The mobile-download switch must write
 * APP_DOWN_SWITCH through SPUtils and show checked again after the settings fragment is closed and
 * reopened. A user who is not a planner sees the planner prompt, which opens the planner
 * explanation text.
 */
package com.zenvalio.lexiangwuxian.ui.member;

import android.widget.Switch;

import com.blankj.utilcode.util.SPUtils;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;
import com.zenvalio.lexiangwuxian.ui.member.fragment.SettingFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettingTest extends MemberTestBase {

    @Test
    public void settingHoldsTheMobileDownloadSwitch() {
        MainActivity main = memberTab(newUser("设置"));
        click(main, R.id.frag_member_setting_tv);
        Switch down = view(main, R.id.frag_setting_down_switch);
        assertFalse(down.isChecked());
        down.performClick();
        // Reading SPUtils directly confirms the click was persisted, not only drawn.
        assertTrue(SPUtils.getInstance().getBoolean("APP_DOWN_SWITCH", false));
        main.getSupportFragmentManager().findFragmentByTag(SettingFragment.class.getName()).getView()
                .findViewById(R.id.back_iv).performClick();
        // Work posted by the back click runs only when the main looper idles, and without it the
        // switch view would still be found.
        ShadowLooper.idleMainLooper();
        assertNull(main.findViewById(R.id.frag_setting_down_switch));
        click(main, R.id.frag_member_setting_tv);
        // The reopened fragment builds a new switch, so checked here proves the saved value is
        // read back.
        assertTrue(((Switch) view(main, R.id.frag_setting_down_switch)).isChecked());
    }

    @Test
    public void nonPlannerReadsThePlannerText() {
        MainActivity main = memberTab(newUser("非理财师"));
        assertEquals("如何成为理财师？", text(main, R.id.frag_member_is_fp_tv));
        click(main, R.id.frag_member_to_be_lcs_ll);
        waitFor(() -> text(main, R.id.frag_system_text_title_tv).equals("理财师入驻说明"));
        assertEquals("理财师可在平台发布文章、与用户交流。", text(main, R.id.frag_system_text_content_tv));
    }
}
