/*
 * Connects LxwxMainFragment to its inflated layout. The constructor stores five views in the
 * fragment's fields and attaches click listeners to nine more, each forwarding to one of the
 * fragment's click methods. The clickable views are kept in fields so unbind can remove their
 * listeners and drop every reference it set. The four course-type views all call onClickCourseType
 * with the clicked view, which lets the fragment tell them apart by id.
 */
package com.zenvalio.lexiangwuxian.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;
import com.youth.banner.Banner;

public class LxwxMainFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private LxwxMainFragment target;

    /**
     * Each clickable view is held only so unbind can detach its listener.
     */
    private View bookMarkerRlView;
    private View lczlView;
    private View scrdView;
    private View lcszqView;
    private View zjdpView;
    private View freeRefreshView;
    private View freeMoreView;
    private View columnMoreView;
    private View guessRefreshView;

    @UiThread
    public LxwxMainFragment_ViewBinding(final LxwxMainFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class. The quoted text names the field or method in that message.
        target.banner = Utils.findRequiredViewAsType(source, R.id.frag_main_banner, "field 'banner'", Banner.class);
        target.mFreeRl = Utils.findRequiredViewAsType(source, R.id.frag_main_free_rl, "field 'mFreeRl'", RelativeLayout.class);
        target.mColumnLl = Utils.findRequiredViewAsType(source, R.id.frag_main_column_ll, "field 'mColumnLl'", LinearLayout.class);
        target.mColumnRl = Utils.findRequiredViewAsType(source, R.id.frag_main_column_rl, "field 'mColumnRl'", RelativeLayout.class);
        target.mGuessYouLikeRl = Utils.findRequiredViewAsType(source, R.id.frag_main_guess_you_like_rl, "field 'mGuessYouLikeRl'", RelativeLayout.class);
        bookMarkerRlView = Utils.findRequiredView(source, R.id.frag_main_bookemarker_rl, "method 'clickToBookMarkerActivity'");
        // DebouncingOnClickListener drops a click that comes before the main thread runs the
        // re-enable step posted by an earlier click. A fast double tap therefore starts the
        // bookmark screen once.
        bookMarkerRlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickToBookMarkerActivity();
            }
        });
        lczlView = Utils.findRequiredView(source, R.id.LCZL, "method 'onClickCourseType'");
        // The four course-type listeners are identical and pass the clicked view v, so the switch
        // on v.getId() in onClickCourseType decides where to go.
        lczlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCourseType(v);
            }
        });
        scrdView = Utils.findRequiredView(source, R.id.SCRD, "method 'onClickCourseType'");
        scrdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCourseType(v);
            }
        });
        lcszqView = Utils.findRequiredView(source, R.id.LCSZQ, "method 'onClickCourseType'");
        lcszqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCourseType(v);
            }
        });
        zjdpView = Utils.findRequiredView(source, R.id.ZJDP, "method 'onClickCourseType'");
        zjdpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCourseType(v);
            }
        });
        // The remaining four listeners each forward to a no-argument method, either a refresh that
        // resends a request or an activity start.
        freeRefreshView = Utils.findRequiredView(source, R.id.frag_main_free_refresh_tv, "method 'changeFreeCourse'");
        freeRefreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeFreeCourse();
            }
        });
        freeMoreView = Utils.findRequiredView(source, R.id.frag_main_view_more_free_course_tv, "method 'allFreeCourses'");
        freeMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.allFreeCourses();
            }
        });
        columnMoreView = Utils.findRequiredView(source, R.id.frag_main_to_course_column_tv, "method 'toCourseColumnList'");
        columnMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toCourseColumnList();
            }
        });
        guessRefreshView = Utils.findRequiredView(source, R.id.frag_main_guess_you_like_refresh_tv, "method 'changeGuessYouLike'");
        guessRefreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeGuessYouLike();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LxwxMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a second unbind hits the throw above instead
        // of running twice.
        this.target = null;

        target.banner = null;
        target.mFreeRl = null;
        target.mColumnLl = null;
        target.mColumnRl = null;
        target.mGuessYouLikeRl = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the fragment after unbind.
        bookMarkerRlView.setOnClickListener(null);
        bookMarkerRlView = null;
        lczlView.setOnClickListener(null);
        lczlView = null;
        scrdView.setOnClickListener(null);
        scrdView = null;
        lcszqView.setOnClickListener(null);
        lcszqView = null;
        zjdpView.setOnClickListener(null);
        zjdpView = null;
        freeRefreshView.setOnClickListener(null);
        freeRefreshView = null;
        freeMoreView.setOnClickListener(null);
        freeMoreView = null;
        columnMoreView.setOnClickListener(null);
        columnMoreView = null;
        guessRefreshView.setOnClickListener(null);
        guessRefreshView = null;
    }
}
