package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.lexiangwuxian.R;

/**
 * The title text is read from the "title" query parameter of the launching intent's data URI, if it
 * has one.
 */
public class ConversationActivity extends BaseActivity {
    @BindView(R.id.act_conversation_title_tv)
    TextView mTitleTv;
    @BindView(R.id.act_conversation_toolbar)
    Toolbar toolbar;
    private String title;

    private String mTargetUserId;

    public static void startAction(Context context) {
        Intent intent = new Intent(context, ConversationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_conversation;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Sets a white status bar to match the screen.
        setStatusBarColor(getResources().getColor(R.color.white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            // The toolbar's navigation icon only closes this screen.
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // startAction's intent has no data URI, and then the title stays empty.
        title = getIntent().getData() == null ? null : getIntent().getData().getQueryParameter("title");
        mTitleTv.setText(title);
    }

}
