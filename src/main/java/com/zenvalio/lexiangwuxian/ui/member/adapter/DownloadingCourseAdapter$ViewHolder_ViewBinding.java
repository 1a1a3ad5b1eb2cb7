/*
 * Wires the view fields of a DownloadingCourseAdapter row holder to views in the row layout, and
 * clears them again. The constructor finds each view by id under the given root and casts it to
 * the field's type. unbind nulls the same fields and can succeed only once per binding; a second
 * call throws IllegalStateException.
 */
package com.zenvalio.lexiangwuxian.ui.member.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zenvalio.lexiangwuxian.R;

public class DownloadingCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DownloadingCourseAdapter.ViewHolder target;

    @UiThread
    public DownloadingCourseAdapter$ViewHolder_ViewBinding(DownloadingCourseAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the row layout or the view is not
        // of the given class; the quoted field name is used in that error message.
        target.selectRl = Utils.findRequiredViewAsType(source, R.id.item_course_downloading_select_rl, "field 'selectRl'", RelativeLayout.class);
        target.contentRl = Utils.findRequiredViewAsType(source, R.id.item_course_downloading_content_rl, "field 'contentRl'", RelativeLayout.class);
        target.selectIv = Utils.findRequiredViewAsType(source, R.id.item_dl_select_iv, "field 'selectIv'", ImageView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.item_dlc_iv, "field 'icon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.item_dl_title_tv, "field 'name'", TextView.class);
        target.statu = Utils.findRequiredViewAsType(source, R.id.item_dl_statu_tv, "field 'statu'", TextView.class);
        target.downloadSize = Utils.findRequiredViewAsType(source, R.id.item_dl_size_tv, "field 'downloadSize'", TextView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.item_dl_pg, "field 'pbProgress'", NumberProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadingCourseAdapter.ViewHolder target = this.target;
        // A binding that was already cleared is rejected here instead of silently nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so any later unbind call hits the
        // check above.
        this.target = null;

        // Nulling the fields lets the holder let go of its row views.
        target.selectRl = null;
        target.contentRl = null;
        target.selectIv = null;
        target.icon = null;
        target.name = null;
        target.statu = null;
        target.downloadSize = null;
        target.pbProgress = null;
    }
}
