/*
 * Shows the conversation-list layout under a toolbar. startAction opens it with a plain intent.
 * initView sets a white status bar and a back icon that closes the screen. There is no presenter
 * or model, since the class extends BaseActivity without type arguments.
 */
package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.lexiangwuxian.R;

/**
 * 会话列表: a screen with a toolbar whose navigation icon closes it, like ConversationActivity.
 */
public class ConversationListActivity extends BaseActivity {
    /**
     * ButterKnife fills this from the layout by id. It stays null until binding has run, so
     * nothing may touch it before then.
     */
    @BindView(R.id.act_conversation_list_toolbar)
    Toolbar toolbar;

    public static void startAction(Context context) {
        Intent intent = new Intent(context, ConversationListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_conversation_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setStatusBarColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing only this activity returns the user to whichever screen started it.
                finish();
            }
        });
    }
}
