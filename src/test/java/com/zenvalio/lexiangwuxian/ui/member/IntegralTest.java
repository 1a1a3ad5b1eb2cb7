/*
 * Covers the promote-integral records and the integral ranking reached from the member tab.
 * Records are made by registering referred users through MemberTestBase.referred, each worth 10
 * points. The record tests check that the list loads 10 rows per page and fetches more when
 * scrolled to its end, that an empty next page leaves the list as it is, and that no records show
 * the empty view. The ranking test gives five users falling integrals and checks the top three,
 * the own rank and the list from fourth place on.
 */
package com.zenvalio.lexiangwuxian.ui.member;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class IntegralTest extends MemberTestBase {

    @Test
    public void recordsLoadMorePageByPage() throws Exception {
        String phone = newUser("推广");
        // i from 10 to 21 gives 12 referred users, each with a two-digit suffix so their phone
        // numbers differ.
        for (int i = 10; i < 22; i++) referred(phone, "被邀" + i, i); // 10 points and a record each
        MainActivity main = memberTab(phone);
        click(main, R.id.frag_member_promote_integral_ll);
        RecyclerView list = view(main, R.id.frag_integral_list_rcv);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Scrolling to the last of the first ten rows asks for the second page, which brings the
        // remaining two records.
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(View.GONE, view(main, R.id.empty_tv).getVisibility());
    }

    @Test
    public void aFullLastPageLeavesTheRecordsShown() throws Exception {
        String phone = newUser("整页");
        // Exactly 10 records fill the first page, so the next page comes back with no rows.
        for (int i = 10; i < 20; i++) referred(phone, "整页" + i, i);
        MainActivity main = memberTab(phone);
        click(main, R.id.frag_member_promote_integral_ll);
        RecyclerView list = view(main, R.id.frag_integral_list_rcv);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        int[] calm = {0}; // the next page, which holds no rows, has been answered
        // Counts polls in a row on which the OkHttp client has no running call; any running call
        // resets the count to 0, and the wait ends after more than 25 quiet polls.
        waitFor(() -> (Api.getOkHttpClient().dispatcher().runningCallsCount() == 0 ? ++calm[0] : (calm[0] = 0)) > 25);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(View.GONE, view(main, R.id.empty_tv).getVisibility());
    }

    @Test
    public void emptyRecordsShowTheEmptyView() {
        MainActivity main = memberTab(newUser("无积分"));
        click(main, R.id.frag_member_promote_integral_ll);
        waitFor(() -> view(main, R.id.empty_tv).getVisibility() == View.VISIBLE);
    }

    @Test
    public void rankingShowsTopThreeAndTheRestFromFour() {
        String[] top = new String[5];
        for (int i = 0; i < top.length; i++) {
            top[i] = newUser("排名" + i);
            // integral 100000 minus i puts user i at place i+1, so top[3] is expected fourth with
            // 99997.
            backend.user(top[i]).p.addProperty("integral", 100000 - i);
        }
        MainActivity main = memberTab(top[3]);
        waitFor(() -> text(main, R.id.frag_member_sale_rank_tv).equals("4"));
        click(main, R.id.frag_member_sale_rank_ll);
        waitFor(() -> text(main, R.id.frag_rank_first_name_tv).equals("排名0"));
        assertEquals("99999积分", text(main, R.id.frag_rank_second_score_tv));
        assertEquals("排名2", text(main, R.id.frag_rank_third_name_tv));
        assertEquals("第4名", text(main, R.id.frag_rank_my_rank_tv));
        waitFor(() -> text(main, R.id.frag_rank_my_score_tv).equals("99997积分"));
        RecyclerView list = view(main, R.id.frag_ranking_rcv);
        // The list starts from fourth place; only its first two rows come from the five users made
        // here.
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        String rest = texts(list);
        assertTrue(rest, rest.startsWith("4|排名3|99997积分|"));
    }
}
