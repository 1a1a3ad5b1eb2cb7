/*
 * Wires the note-entry activity's views into its fields with ButterKnife and routes clicks on them
 * to the activity's handlers. The constructor looks up each required view by id under a root view.
 * It stores widgets in the activity's fields and keeps click-only views in this object's own
 * fields, then attaches a debouncing click listener to each click view that calls back into the
 * activity. unbind undoes both steps: it nulls the activity's fields and detaches and drops every
 * listener. It may run only once per binding.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.widget.MySegmentTabLayout;

/**
 * Binds the note screen's eleven fields. The keypad, back, date, type icon and done views call
 * onClick with the view; act_bmn_num_delete calls delete and act_bmn_delete_btn deleteRecord.
 */
public class BookmarkerNoteActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and uses that to detect a second call.
   */
  private BookmarkerNoteActivity target;

  /**
   * Each of these fields holds a view that has a click listener, kept so unbind can remove the
   * listener; views bound only as activity fields need no such reference.
   */
  private View actBmnBackBtnView;

  private View actBmnSelectIvView;

  private View actBmnNum0View;

  private View actBmnNum1View;

  private View actBmnNum2View;

  private View actBmnNum3View;

  private View actBmnNum4View;

  private View actBmnNum5View;

  private View actBmnNum6View;

  private View actBmnNum7View;

  private View actBmnNum8View;

  private View actBmnNum9View;

  private View actBmnNumDotView;

  private View actBmnNumAddView;

  private View actBmnNumReduceView;

  private View actBmnNumDoneView;

  private View actBmnNumDateView;

  private View actBmnNumDeleteView;

  private View actBmnDeleteBtnView;

  @UiThread
  public BookmarkerNoteActivity_ViewBinding(BookmarkerNoteActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout;
    // the layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any root view that contains every id below.
   */
  @UiThread
  public BookmarkerNoteActivity_ViewBinding(final BookmarkerNoteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.act_bmn_tab_layout, "field 'tabLayout'", MySegmentTabLayout.class);
    target.mRemarkEt = Utils.findRequiredViewAsType(source, R.id.act_bmn_remark_et, "field 'mRemarkEt'", EditText.class);
    target.mSelectTv = Utils.findRequiredViewAsType(source, R.id.act_bmn_select_tv, "field 'mSelectTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.act_bmn_money_tv, "field 'moneyTv'", TextView.class);
    target.layoutIcon = Utils.findRequiredViewAsType(source, R.id.layout_icon, "field 'layoutIcon'", LinearLayout.class);
    target.viewpagerItem = Utils.findRequiredViewAsType(source, R.id.act_bmn_viewpager, "field 'viewpagerItem'", ViewPager.class);
    // The generic id layout is the one bound to mHeadRl, so this lookup depends on that id staying
    // in the screen's layout.
    target.mHeadRl = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mHeadRl'", RelativeLayout.class);
    // The back button is used only for its click, so it gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.act_bmn_back_btn, "method 'onClick'");
    actBmnBackBtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it is re-enabled on the main
    // thread, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is both a field and a click source: it is found once, cast to ImageView for
    // mSelectIv, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.act_bmn_select_iv, "field 'mSelectIv' and method 'onClick'");
    target.mSelectIv = Utils.castView(view, R.id.act_bmn_select_iv, "field 'mSelectIv'", ImageView.class);
    actBmnSelectIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Digits 0 to 9 all call the same onClick with the tapped view, so the activity tells the keys
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.act_bmn_num_0, "method 'onClick'");
    actBmnNum0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bmn_num_1, "method 'onClick'");
    actBmnNum1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bmn_num_2, "method 'onClick'");
    actBmnNum2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bmn_num_3, "method 'onClick'");
    actBmnNum3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bmn_num_4, "method 'onClick'");
    actBmnNum4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bmn_num_5, "method 'onClick'");
    actBmnNum5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bmn_num_6, "method 'onClick'");
    actBmnNum6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bmn_num_7, "method 'onClick'");
    actBmnNum7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bmn_num_8, "method 'onClick'");
    actBmnNum8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bmn_num_9, "method 'onClick'");
    actBmnNum9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The dot, add and reduce keys go to the same shared onClick as the digits.
    view = Utils.findRequiredView(source, R.id.act_bmn_num_dot, "method 'onClick'");
    actBmnNumDotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bmn_num_add, "method 'onClick'");
    actBmnNumAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bmn_num_reduce, "method 'onClick'");
    actBmnNumReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The done key is also the field mDoneTv, so it is cast to TextView and given the shared
    // onClick listener.
    view = Utils.findRequiredView(source, R.id.act_bmn_num_done, "field 'mDoneTv' and method 'onClick'");
    target.mDoneTv = Utils.castView(view, R.id.act_bmn_num_done, "field 'mDoneTv'", TextView.class);
    actBmnNumDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date view is likewise both the field mDateTv and a source for onClick.
    view = Utils.findRequiredView(source, R.id.act_bmn_num_date, "field 'mDateTv' and method 'onClick'");
    target.mDateTv = Utils.castView(view, R.id.act_bmn_num_date, "field 'mDateTv'", TextView.class);
    actBmnNumDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This key calls delete() with no view argument, unlike the other keypad keys, so it bypasses
    // onClick.
    view = Utils.findRequiredView(source, R.id.act_bmn_num_delete, "method 'delete'");
    actBmnNumDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    // mDeleteBtn triggers deleteRecord(), a separate handler from the keypad's delete().
    view = Utils.findRequiredView(source, R.id.act_bmn_delete_btn, "field 'mDeleteBtn' and method 'deleteRecord'");
    target.mDeleteBtn = Utils.castView(view, R.id.act_bmn_delete_btn, "field 'mDeleteBtn'", Button.class);
    actBmnDeleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteRecord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookmarkerNoteActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it keeps no views after unbinding; any later use of
    // them sees null.
    target.tabLayout = null;
    target.mDateTv = null;
    target.mRemarkEt = null;
    target.mSelectIv = null;
    target.mSelectTv = null;
    target.mDoneTv = null;
    target.mDeleteBtn = null;
    target.moneyTv = null;
    target.layoutIcon = null;
    target.viewpagerItem = null;
    target.mHeadRl = null;

    // Each listener is an anonymous class that holds the activity, so detaching it stops the view
    // from referencing the activity; the view reference is then dropped too.
    actBmnBackBtnView.setOnClickListener(null);
    actBmnBackBtnView = null;
    actBmnSelectIvView.setOnClickListener(null);
    actBmnSelectIvView = null;
    actBmnNum0View.setOnClickListener(null);
    actBmnNum0View = null;
    actBmnNum1View.setOnClickListener(null);
    actBmnNum1View = null;
    actBmnNum2View.setOnClickListener(null);
    actBmnNum2View = null;
    actBmnNum3View.setOnClickListener(null);
    actBmnNum3View = null;
    actBmnNum4View.setOnClickListener(null);
    actBmnNum4View = null;
    actBmnNum5View.setOnClickListener(null);
    actBmnNum5View = null;
    actBmnNum6View.setOnClickListener(null);
    actBmnNum6View = null;
    actBmnNum7View.setOnClickListener(null);
    actBmnNum7View = null;
    actBmnNum8View.setOnClickListener(null);
    actBmnNum8View = null;
    actBmnNum9View.setOnClickListener(null);
    actBmnNum9View = null;
    actBmnNumDotView.setOnClickListener(null);
    actBmnNumDotView = null;
    actBmnNumAddView.setOnClickListener(null);
    actBmnNumAddView = null;
    actBmnNumReduceView.setOnClickListener(null);
    actBmnNumReduceView = null;
    actBmnNumDoneView.setOnClickListener(null);
    actBmnNumDoneView = null;
    actBmnNumDateView.setOnClickListener(null);
    actBmnNumDateView = null;
    actBmnNumDeleteView.setOnClickListener(null);
    actBmnNumDeleteView = null;
    // The record delete button is detached last, after which no view bound here keeps a listener.
    actBmnDeleteBtnView.setOnClickListener(null);
    actBmnDeleteBtnView = null;
  }
}
