/*
 * Connects the feedback screen's views to its fragment when built, and detaches them in unbind.
 * The constructor looks up each view by id in the given root view. It assigns the confirm text
 * view and the two text inputs to the fragment's fields. Clicks on the confirm and back views go
 * to confirm and clickBack. Check changes on the four compound buttons all go to one shared
 * handler. Each view that gets a listener is also kept here so that unbind can remove it; unbind
 * may run only once.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind, which sets it to null; a null value means the bindings are
     * already cleared.
     */
    private FeedbackFragment target;

    /**
     * These view fields exist only so that unbind can remove the listeners attached in the
     * constructor.
     */
    private View confirmView;
    private View rbtn1View;
    private View rbtn2View;
    private View rbtn3View;
    private View rbtn4View;
    private View backView;

    @UiThread
    public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and the description
        // string names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.frag_feedback_confirm_tv, "field 'mConfirmTv' and method 'confirm'");
        target.mConfirmTv = Utils.castView(view, R.id.frag_feedback_confirm_tv, "field 'mConfirmTv'", TextView.class);
        confirmView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // has finished dispatching, so a fast double tap calls confirm once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });
        target.mContentEt = Utils.findRequiredViewAsType(source, R.id.frag_feedback_content_et, "field 'mContentEt'", EditText.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.frag_feedback_phone_et, "field 'mPhoneEt'", EditText.class);
        // This button gets no fragment field, only a listener; the view must be a CompoundButton,
        // or the cast below throws ClassCastException.
        view = Utils.findRequiredView(source, R.id.frag_feedback_rbtn1, "method 'OnCheckedChangeListener'");
        rbtn1View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // All four buttons route to this one handler, which receives the button that
                // changed so it can tell them apart.
                target.OnCheckedChangeListener(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_feedback_rbtn2, "method 'OnCheckedChangeListener'");
        rbtn2View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.OnCheckedChangeListener(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_feedback_rbtn3, "method 'OnCheckedChangeListener'");
        rbtn3View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.OnCheckedChangeListener(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_feedback_rbtn4, "method 'OnCheckedChangeListener'");
        rbtn4View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.OnCheckedChangeListener(buttonView, isChecked);
            }
        });
        // The back view is bound only for its click handler, so it is looked up without a type
        // check.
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
        FeedbackFragment target = this.target;
        // A second call to unbind fails here instead of clearing already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the fragment with no references into the old view hierarchy
        // after its view is destroyed.
        target.mConfirmTv = null;
        target.mContentEt = null;
        target.mPhoneEt = null;

        // Each listener is removed before its view reference is dropped, because the anonymous
        // listener holds a reference to the fragment.
        confirmView.setOnClickListener(null);
        confirmView = null;
        ((CompoundButton) rbtn1View).setOnCheckedChangeListener(null);
        rbtn1View = null;
        ((CompoundButton) rbtn2View).setOnCheckedChangeListener(null);
        rbtn2View = null;
        ((CompoundButton) rbtn3View).setOnCheckedChangeListener(null);
        rbtn3View = null;
        ((CompoundButton) rbtn4View).setOnCheckedChangeListener(null);
        rbtn4View = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
