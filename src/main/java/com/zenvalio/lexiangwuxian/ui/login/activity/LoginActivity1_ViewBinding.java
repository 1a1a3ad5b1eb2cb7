/*
 * Connects LoginActivity1's fields and click handlers to the views of its layout, and undoes the
 * connection in unbind. The constructor finds each required view under the source view and assigns
 * the next button and the account input to the activity. It also installs a
 * DebouncingOnClickListener on the five clickable views, calling next, feedBack, loginByQQ,
 * loginByWeixin or loginByWeibo. The clickable views are kept in fields so unbind can detach their
 * listeners.
 */
package com.zenvalio.lexiangwuxian.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class LoginActivity1_ViewBinding implements Unbinder {
	private LoginActivity1 target;

	private View view2131296402;
	private View view2131296399;
	private View view2131296404;
	private View view2131296406;
	private View view2131296407;

	@UiThread
	public LoginActivity1_ViewBinding(LoginActivity1 target) {
		// Searches the activity's decor view, so the content view must already be set or
		// findRequiredView throws for the missing view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LoginActivity1_ViewBinding(final LoginActivity1 target, View source) {
		this.target = target;

		View view;
		// The next button is both a field and a click target, so one lookup serves both and
		// castView checks that it is a TextView.
		view = Utils.findRequiredView(source, R.id.act_login_next_tv, "field 'mTvNext' and method 'next'");
		target.mTvNext = Utils.castView(view, R.id.act_login_next_tv, "field 'mTvNext'", TextView.class);
		view2131296402 = view;
		// DebouncingOnClickListener ignores a repeat click that arrives while the previous one is
		// still being handled, so a fast double tap calls next() once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.next();
			}
		});
		target.mEtLoginName = Utils.findRequiredViewAsType(source, R.id.act_login_account_et, "field 'mEtLoginName'", EditText.class);
		view = Utils.findRequiredView(source, R.id.act_login_feedback_tv, "method 'feedBack'");
		view2131296399 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.feedBack();
			}
		});
		view = Utils.findRequiredView(source, R.id.act_login_qq_tv, "method 'loginByQQ'");
		view2131296404 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.loginByQQ();
			}
		});
		view = Utils.findRequiredView(source, R.id.act_login_wechat_tv, "method 'loginByWeixin'");
		view2131296406 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.loginByWeixin();
			}
		});
		view = Utils.findRequiredView(source, R.id.act_login_weibo_tv, "method 'loginByWeibo'");
		view2131296407 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.loginByWeibo();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		LoginActivity1 target = this.target;
		// Calling unbind a second time throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvNext = null;
		target.mEtLoginName = null;

		// Listeners are removed before the references are dropped, because each anonymous listener
		// holds the activity through the captured target.
		view2131296402.setOnClickListener(null);
		view2131296402 = null;
		view2131296399.setOnClickListener(null);
		view2131296399 = null;
		view2131296404.setOnClickListener(null);
		view2131296404 = null;
		view2131296406.setOnClickListener(null);
		view2131296406 = null;
		view2131296407.setOnClickListener(null);
		view2131296407 = null;
	}
}
