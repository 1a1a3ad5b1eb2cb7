/*
 * Butter Knife binding for the ledger screen: the constructor looks up each required view in the
 * source and assigns it to the activity's fields. It also attaches debouncing click listeners for
 * the add button, back icon and date area. The three clickable views are kept in fields so unbind
 * can detach their listeners after nulling the activity's fields. A second unbind throws, because
 * the target is cleared on the first call.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class BookMarkerActivity_ViewBinding implements Unbinder {
  private BookMarkerActivity target;

  /**
   * Together with backView and dateView, holds the views that carry click listeners, since the
   * back and date views have no field on the activity.
   */
  private View floatBtnView;

  private View backView;

  private View dateView;

  @UiThread
  public BookMarkerActivity_ViewBinding(BookMarkerActivity target) {
    // With no explicit source, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookMarkerActivity_ViewBinding(final BookMarkerActivity target, View source) {
    this.target = target;

    View view;
    target.mYearTv = Utils.findRequiredViewAsType(source, R.id.act_bm_year_tv, "field 'mYearTv'", TextView.class);
    target.mMonthTv = Utils.findRequiredViewAsType(source, R.id.act_bm_month_tv, "field 'mMonthTv'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // The add button is both a field and a click target, so it is found once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.float_btn, "field 'floatBtn' and method 'addRecord'");
    target.floatBtn = Utils.castView(view, R.id.float_btn, "field 'floatBtn'", FloatingActionButton.class);
    floatBtnView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not open the note
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRecord();
      }
    });
    target.mOutcomeTv = Utils.findRequiredViewAsType(source, R.id.cash_outcome, "field 'mOutcomeTv'", TextView.class);
    target.mIncomeTv = Utils.findRequiredViewAsType(source, R.id.cash_income, "field 'mIncomeTv'", TextView.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.act_bm_empty_tv, "field 'mEmptyTv'", TextView.class);
    // The back icon is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // The date area opens the month picker through selectDate; like the back icon, it has no field
    // on the activity.
    view = Utils.findRequiredView(source, R.id.layout_data, "method 'selectDate'");
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookMarkerActivity target = this.target;
    // The target is nulled on the first unbind, so a repeated call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mYearTv = null;
    target.mMonthTv = null;
    target.rvList = null;
    target.swipe = null;
    target.floatBtn = null;
    target.mOutcomeTv = null;
    target.mIncomeTv = null;
    target.mEmptyTv = null;

    // Detaching each listener drops the views' references to the activity through the anonymous
    // listeners.
    floatBtnView.setOnClickListener(null);
    floatBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    dateView.setOnClickListener(null);
    dateView = null;
  }
}
