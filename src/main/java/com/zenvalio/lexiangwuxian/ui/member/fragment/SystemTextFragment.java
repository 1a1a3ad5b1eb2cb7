/*
 * Loads one system text by type and shows it. The type travels in the fragment arguments. initView
 * reads it, builds a ReqSystemText and asks the presenter, which answers through
 * returnSystemTextData. There the title is set and the content is rendered as HTML. The loading
 * and error callbacks are empty, so a failed request leaves both views as the layout defines them.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.member.bean.SystemTextInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqSystemText;
import com.zenvalio.lexiangwuxian.ui.member.contract.SystemTextContract;
import com.zenvalio.lexiangwuxian.ui.member.model.SystemTextModel;
import com.zenvalio.lexiangwuxian.ui.member.presenter.SystemTextPresenter;

/**
 * 系统文档: shows the title and the HTML content of the system text of the given type, for example
 * "register" or "FP".
 */
public class SystemTextFragment extends BaseFragment<SystemTextPresenter, SystemTextModel> implements SystemTextContract.View {

    @BindView(R.id.frag_system_text_title_tv)
    TextView mTitleTv;
    @BindView(R.id.frag_system_text_content_tv)
    TextView mContentTv;

    private String mType;

    public SystemTextFragment() {
    }

    /**
     * The type is saved in the arguments so that a re-created instance, built with the empty
     * constructor, requests the same text.
     */
    @SuppressLint("ValidFragment")
    public SystemTextFragment(String type) {
        mType = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_system_text;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Read here rather than taken from the field, because the field is unset after
        // re-creation.
        mType = getArguments().getString("type");
        ReqSystemText req = new ReqSystemText();
        req.type = mType;
        mPresenter.requestSystemText(req);
    }

    @OnClick(R.id.back_iv)
    public void clickBack() {
        FragmentUtils.pop(getFragmentManager());
    }

    @Override
    public void returnSystemTextData(SystemTextInfo data) {
        mTitleTv.setText(data.title);
        // The title is set first, so a text with no content still shows its title while the
        // content view keeps its previous text.
        if (data.content == null) {
            return;
        }
        // From API 24 the flag form of Html.fromHtml is used; older devices only have the
        // one-argument form, and legacy mode keeps the older rendering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mContentTv.setText(Html.fromHtml(data.content, Html.FROM_HTML_MODE_LEGACY));
        } else {
            mContentTv.setText(Html.fromHtml(data.content));
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
