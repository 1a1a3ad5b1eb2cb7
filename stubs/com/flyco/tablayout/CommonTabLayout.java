// Stand-in for FlycoTabLayout's CommonTabLayout: only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/** A row of tabs, each an optional icon over a title, not tied to a pager. */
public class CommonTabLayout extends LinearLayout {

    /**
     * These colours are fixed, since this stub ignores the tl_ attributes that the library reads
     * from the layout XML.
     */
    protected int mTextSelectColor = 0xFF333333;
    protected int mTextUnselectColor = 0xFF999999;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * An empty list just leaves the bar empty here, whereas the library throws
     * IllegalStateException for a null or empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        mTabEntities = tabEntities;
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(getContext());
            title.setText(tabEntities.get(i).getTabTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == mCurrentTab) {
                        if (mListener != null) mListener.onTabReselect(position);
                    } else {
                        setCurrentTab(position);
                        if (mListener != null) mListener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (mCurrentTab >= tabEntities.size()) mCurrentTab = 0;
        updateTabSelection();
    }

    public void setCurrentTab(int position) {
        mCurrentTab = position;
        updateTabSelection();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * Selection shows only through the icon and text colour; unlike the library, no indicator is
     * drawn under the selected tab.
     */
    protected void updateTabSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == mCurrentTab;
            CustomTabEntity entity = mTabEntities.get(i);
            int iconRes = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            ImageView icon = (ImageView) tab.getChildAt(0);
            icon.setVisibility(iconRes == 0 ? GONE : VISIBLE);
            if (iconRes != 0) icon.setImageResource(iconRes);
            TextView title = (TextView) tab.getChildAt(1);
            title.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            tab.setSelected(selected);
        }
    }
}
