// Stand-in for AndroidUtilCode's FragmentUtils: only the members this app calls.
package com.blankj.utilcode.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public final class FragmentUtils {

    private FragmentUtils() {
    }

    /** Adds the fragment into containerId; its views exist when this returns. */
    public static void add(FragmentManager fm, Fragment fragment, int containerId,
                           boolean isHide, boolean isAddStack) {
        String tag = fragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().add(containerId, fragment, tag);
        if (isHide) ft.hide(fragment);
        if (isAddStack) ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /** Goes back one step of the fragment back stack. */
    public static void pop(FragmentManager fm) {
        fm.popBackStackImmediate();
    }

    /** Empties the fragment back stack. */
    public static void popAll(FragmentManager fm) {
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate(fm.getBackStackEntryAt(0).getId(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Removes the fragment from its manager. The removal is only scheduled, so the caller may
     * still use the fragment's manager right after (it runs before the next add).
     */
    public static void remove(Fragment fragment) {
        FragmentManager fm = fragment.getFragmentManager();
        if (fm == null) return;
        fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /** Fragments that handle the Back key themselves. */
    public interface OnBackClickListener {
        boolean onBackClick();
    }
}
