// Stand-in for Android-PickerView's OptionsPickerView: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/** A dialog listing the options; tapping one reports its index. */
public class OptionsPickerView {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private CharSequence[] items = new CharSequence[0];
    private AlertDialog dialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<?> options) {
        items = new CharSequence[options.size()];
        for (int i = 0; i < items.length; i++) items[i] = String.valueOf(options.get(i));
    }

    public void show() {
        dialog = new AlertDialog.Builder(context)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Reports on the first tap, with no confirm step, unlike the library's
                        // wheel picker, which reports on its confirm button.
                        listener.onOptionsSelect(which, 0, 0, dialog.getListView());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
