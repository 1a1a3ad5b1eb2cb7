// Stand-in for Android-PickerView's TimePickerView: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** A dialog with a spinner DatePicker kept inside the range; OK reports the picked date. */
public class TimePickerView {

    private final AlertDialog dialog;

    public TimePickerView(Context context, final OnTimeSelectListener listener, boolean[] type,
                          Calendar date, Calendar startDate, Calendar endDate, boolean outSideCancelable) {
        final DatePicker picker = new DatePicker(
                new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog));
        picker.setCalendarViewShown(false);
        if (startDate != null) picker.setMinDate(startDate.getTimeInMillis());
        if (endDate != null) picker.setMaxDate(endDate.getTimeInMillis());
        Calendar initial = date != null ? date : Calendar.getInstance();
        picker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH),
                initial.get(Calendar.DAY_OF_MONTH));
        // Only the first three type flags are read, so hour, minute and second are never offered,
        // unlike the library's picker, which shows a wheel for each true flag. A field whose id is
        // not found stays visible.
        hideField(picker, "year", type[0]);
        hideField(picker, "month", type[1]);
        hideField(picker, "day", type[2]);
        dialog = new AlertDialog.Builder(context)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        listener.onTimeSelect(picked.getTime(), picker);
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(outSideCancelable);
    }

    private static void hideField(DatePicker picker, String name, boolean shown) {
        if (shown) return;
        int id = picker.getResources().getIdentifier(name, "id", "android");
        View field = id == 0 ? null : picker.findViewById(id);
        if (field != null) field.setVisibility(View.GONE);
    }

    public void show() {
        dialog.show();
    }
}
