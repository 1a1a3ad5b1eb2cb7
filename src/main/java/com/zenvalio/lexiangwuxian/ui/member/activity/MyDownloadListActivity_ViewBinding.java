package com.zenvalio.lexiangwuxian.ui.member.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class MyDownloadListActivity_ViewBinding implements Unbinder {
    private MyDownloadListActivity target;

    private View backView;
    private View editView;
    private View orderView;
    private View selectView;

    @UiThread
    public MyDownloadListActivity_ViewBinding(MyDownloadListActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDownloadListActivity_ViewBinding(final MyDownloadListActivity target, View source) {
        this.target = target;


        // A required lookup throws when the id is missing or the view has another type; the quoted
        // text names the field in that error.
        target.mDownloadingCountTv = Utils.findRequiredViewAsType(source, R.id.act_my_download_downloading_count_tv, "field 'mDownloadingCountTv'", TextView.class);
        target.mDownloadingTv = Utils.findRequiredViewAsType(source, R.id.act_my_dl_loading_tv, "field 'mDownloadingTv'", TextView.class);
        // tv_edit is both a bound field and a click target, so it is found once and then cast
        // separately.
        View view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mEditTv' and method 'edit'");
        target.mEditTv = Utils.castView(view, R.id.tv_edit, "field 'mEditTv'", TextView.class);
        editView = view;
        // The debouncing listener ignores further clicks until the main thread has run again after
        // the first, so one quick double tap cannot toggle edit mode twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.edit();
            }
        });
        target.mColumnRl = Utils.findRequiredViewAsType(source, R.id.act_dl_column_rl, "field 'mColumnRl'", RelativeLayout.class);
        target.mCourseRl = Utils.findRequiredViewAsType(source, R.id.act_dl_course_rl, "field 'mCourseRl'", RelativeLayout.class);
        target.mEditLl = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'mEditLl'", LinearLayout.class);
        target.mSelectIv = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mSelectIv'", ImageView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.back_iv, "method 'clickBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_order, "method 'toDownloadingActivity'");
        orderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toDownloadingActivity();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_select, "method 'selectOrMoveAll'");
        selectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectOrMoveAll();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_done, "method 'delete'");
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete();
            }
        });
    }

    /**
     * Holds the rl_done view, like the other view fields, so unbind can clear its listener.
     */
    private View doneView;

    @Override
    @CallSuper
    public void unbind() {
        MyDownloadListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the check above fails on any later call.
        this.target = null;


        target.mDownloadingCountTv = null;
        target.mDownloadingTv = null;
        target.mEditTv = null;
        target.mColumnRl = null;
        target.mCourseRl = null;
        target.mEditLl = null;
        target.mSelectIv = null;
        target.mContentTv = null;

        // Each listener is detached before its view reference is dropped.
        editView.setOnClickListener(null);
        editView = null;

        backView.setOnClickListener(null);
        backView = null;

        orderView.setOnClickListener(null);
        orderView = null;

        selectView.setOnClickListener(null);
        selectView = null;

        doneView.setOnClickListener(null);
        doneView = null;
    }
}
