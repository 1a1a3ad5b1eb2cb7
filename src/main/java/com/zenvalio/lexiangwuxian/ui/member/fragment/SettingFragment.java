/*
 * Shows one boolean preference as a switch. When the view is built, the saved value sets the
 * switch, or false if nothing is stored. Each toggle then writes the new value straight back to
 * the default SPUtils store. No presenter is used, so initPresenter does nothing.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.lexiangwuxian.R;

/**
 * 设置: holds the "APP_DOWN_SWITCH" preference the download screens read, which lets downloads use
 * the mobile network.
 */
public class SettingFragment extends BaseFragment {

    @BindView(R.id.frag_setting_down_switch)
    Switch mDownSwitch;

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_setting;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // The value is loaded before the listener is attached, so setting the saved state does not
        // trigger a write of the same value.
        mDownSwitch.setChecked(SPUtils.getInstance().getBoolean("APP_DOWN_SWITCH", false));
        mDownSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.getInstance().put("APP_DOWN_SWITCH", isChecked);
            }
        });
    }

    @OnClick(R.id.back_iv)
    public void clickBack() {
        FragmentUtils.pop(getFragmentManager());
    }
}
