/*
 * Connects the records screen's empty-state text view and list to the fragment's fields, and sends
 * clicks on the back view to clickBack. unbind clears both fields and removes the click listener,
 * and it throws if called a second time.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class IntegralRecordFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private IntegralRecordFragment target;

    private View backView;

    @UiThread
    public IntegralRecordFragment_ViewBinding(final IntegralRecordFragment target, View source) {
        this.target = target;

        View view;
        target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_integral_list_rcv, "field 'recyclerView'", RecyclerView.class);
        // The back view is bound only for its click handler, so it is looked up without a type
        // check and kept only for unbind.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'clickBack'");
        backView = view;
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
        IntegralRecordFragment target = this.target;
        // A repeated unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyTv = null;
        target.recyclerView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
