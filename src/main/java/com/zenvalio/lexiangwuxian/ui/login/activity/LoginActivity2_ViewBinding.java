/*
 * Connects LoginActivity2's four view fields and three click handlers to its layout, and undoes
 * the connection in unbind. Each required view is looked up under the source view. The login
 * button is both a field and the trigger for login(), while the back button and the
 * forgot-password link only get listeners that call back and clickForgetPwd. The clicked views are
 * kept so unbind can remove their listeners.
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

import com.zenvalio.common.commonwidget.LoadingTip;
import com.zenvalio.lexiangwuxian.R;

public class LoginActivity2_ViewBinding implements Unbinder {
	private LoginActivity2 target;

	private View view2131296398;
	private View view2131296405;
	private View view2131296400;

	@UiThread
	public LoginActivity2_ViewBinding(LoginActivity2 target) {
		// Looks up views in the activity's decor view, so the layout must already be set or the
		// required lookups throw.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LoginActivity2_ViewBinding(final LoginActivity2 target, View source) {
		this.target = target;

		View view;
		target.mTvLoginName = Utils.findRequiredViewAsType(source, R.id.act_login_account_tv, "field 'mTvLoginName'", TextView.class);
		target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.act_login_psw_et, "field 'mEtPassword'", EditText.class);
		// One lookup supplies both the mTvLogin field and the login() click target; castView
		// checks that the view is a TextView.
		view = Utils.findRequiredView(source, R.id.act_login_tv, "field 'mTvLogin' and method 'login'");
		target.mTvLogin = Utils.castView(view, R.id.act_login_tv, "field 'mTvLogin'", TextView.class);
		view2131296405 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.login();
			}
		});
		// The loading tip is only a field, with no listener, and must be a LoadingTip.
		target.mLoadingTip = Utils.findRequiredViewAsType(source, R.id.act_login_loadedTip, "field 'mLoadingTip'", LoadingTip.class);
		view = Utils.findRequiredView(source, R.id.act_login_back_btn, "method 'back'");
		view2131296398 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.back();
			}
		});
		view = Utils.findRequiredView(source, R.id.act_login_forget_pwd_tv, "method 'clickForgetPwd'");
		view2131296400 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickForgetPwd();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		LoginActivity2 target = this.target;
		// A second unbind throws rather than clearing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvLoginName = null;
		target.mEtPassword = null;
		target.mTvLogin = null;
		target.mLoadingTip = null;

		// Listeners are detached before the references are nulled, since each anonymous listener
		// keeps the activity reachable through target.
		view2131296405.setOnClickListener(null);
		view2131296405 = null;
		view2131296398.setOnClickListener(null);
		view2131296398 = null;
		view2131296400.setOnClickListener(null);
		view2131296400 = null;
	}
}
