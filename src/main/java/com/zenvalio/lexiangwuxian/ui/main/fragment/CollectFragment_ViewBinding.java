/*
 * Connects CollectFragment to its inflated layout. The constructor finds five views by id in
 * source and stores them in the fragment's fields, and unbind clears those fields again.
 * findRequiredViewAsType throws if an id is missing or the view has a different type, and the
 * quoted text names the field in the error message.
 */
package com.zenvalio.lexiangwuxian.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class CollectFragment_ViewBinding implements Unbinder {
    private CollectFragment target;

    @UiThread
    public CollectFragment_ViewBinding(CollectFragment target, View source) {
        this.target = target;

        target.mColumnLl = Utils.findRequiredViewAsType(source, R.id.frag_collect_column_ll, "field 'mColumnLl'", LinearLayout.class);
        target.mColumnContentLl = Utils.findRequiredViewAsType(source, R.id.frag_collect_column_content_ll, "field 'mColumnContentLl'", RelativeLayout.class);
        target.mCourseLl = Utils.findRequiredViewAsType(source, R.id.frag_collect_course_ll, "field 'mCourseLl'", LinearLayout.class);
        target.mCourseContentLl = Utils.findRequiredViewAsType(source, R.id.frag_collect_course_content_ll, "field 'mCourseContentLl'", RelativeLayout.class);
        target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectFragment target = this.target;
        // unbind may run only once per binding. target is nulled first, so a second call reaches
        // this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views of a layout it no longer uses.
        target.mColumnLl = null;
        target.mColumnContentLl = null;
        target.mCourseLl = null;
        target.mCourseContentLl = null;
        target.mEmptyTv = null;
    }
}
