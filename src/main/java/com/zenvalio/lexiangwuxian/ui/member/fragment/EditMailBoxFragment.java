/*
 * Shows the mailbox-editing layout and only wires the toolbar's navigation button to pop this
 * fragment off the fragment manager's back stack; it has no presenter.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.FragmentUtils;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.lexiangwuxian.R;

/**
 * 修改邮箱界面
 */

public class EditMailBoxFragment extends BaseFragment {

    @BindView(R.id.frag_edit_mailbox_toolbar)
    Toolbar toolbar;

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_modify_mailbox;
    }

    @Override
    protected void initView() {

        // Relies on toolbar being bound before initView runs.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentUtils.pop(getFragmentManager());
            }
        });
    }
}
