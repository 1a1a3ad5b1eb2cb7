/*
 * Connects the ranking screen's fourteen views to the fragment's fields and sends clicks on the
 * back view to clickBack. Each view is looked up by id in the given root view and checked against
 * the field's type. unbind clears every field and removes the click listener, and it fails on a
 * second call.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class IntegralRankFragment_ViewBinding implements Unbinder {
    /**
     * The fragment stays referenced until unbind, which sets this field to null as its "already
     * cleared" marker.
     */
    private IntegralRankFragment target;

    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View backView;

    @UiThread
    public IntegralRankFragment_ViewBinding(final IntegralRankFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class, and the description string names the field in that message.
        target.mFirstAvatarIv = Utils.findRequiredViewAsType(source, R.id.frag_rank_first_avatar_iv, "field 'mFirstAvatarIv'", ImageView.class);
        target.mFirstNameTv = Utils.findRequiredViewAsType(source, R.id.frag_rank_first_name_tv, "field 'mFirstNameTv'", TextView.class);
        target.mFirstScoreTv = Utils.findRequiredViewAsType(source, R.id.frag_rank_first_score_tv, "field 'mFirstScoreTv'", TextView.class);
        target.mSecondAvatarIv = Utils.findRequiredViewAsType(source, R.id.frag_rank_second_avatar_iv, "field 'mSecondAvatarIv'", ImageView.class);
        target.mSecondNameTv = Utils.findRequiredViewAsType(source, R.id.frag_rank_second_name_tv, "field 'mSecondNameTv'", TextView.class);
        target.mSecondScoreTv = Utils.findRequiredViewAsType(source, R.id.frag_rank_second_score_tv, "field 'mSecondScoreTv'", TextView.class);
        target.mThirdAvatarIv = Utils.findRequiredViewAsType(source, R.id.frag_rank_third_avatar_iv, "field 'mThirdAvatarIv'", ImageView.class);
        target.mThirdNameTv = Utils.findRequiredViewAsType(source, R.id.frag_rank_third_name_tv, "field 'mThirdNameTv'", TextView.class);
        target.mThirdScoreTv = Utils.findRequiredViewAsType(source, R.id.frag_rank_third_score_tv, "field 'mThirdScoreTv'", TextView.class);
        // These four views make up the current user's row, separate from the three podium slots
        // above.
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.frag_rank_my_avatar_iv, "field 'mAvatarIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.frag_rank_my_name_tv, "field 'mNameTv'", TextView.class);
        target.mRankTv = Utils.findRequiredViewAsType(source, R.id.frag_rank_my_rank_tv, "field 'mRankTv'", TextView.class);
        target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.frag_rank_my_score_tv, "field 'mScoreTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_ranking_rcv, "field 'recyclerView'", RecyclerView.class);
        // The back view is bound only for its click handler, so it is looked up without a type
        // check.
        view = Utils.findRequiredView(source, R.id.frag_ranking_back_tv, "method 'clickBack'");
        backView = view;
        // The debouncing listener drops a second click that arrives before the first has finished
        // dispatching, so one fast double tap pops only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralRankFragment target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling all fourteen fields leaves the fragment with no references into a destroyed view
        // hierarchy.
        target.mFirstAvatarIv = null;
        target.mFirstNameTv = null;
        target.mFirstScoreTv = null;
        target.mSecondAvatarIv = null;
        target.mSecondNameTv = null;
        target.mSecondScoreTv = null;
        target.mThirdAvatarIv = null;
        target.mThirdNameTv = null;
        target.mThirdScoreTv = null;
        target.mAvatarIv = null;
        target.mNameTv = null;
        target.mRankTv = null;
        target.mScoreTv = null;
        target.recyclerView = null;

        // The listener is removed before the view reference is dropped, because the anonymous
        // listener holds a reference to the fragment.
        backView.setOnClickListener(null);
        backView = null;
    }
}
