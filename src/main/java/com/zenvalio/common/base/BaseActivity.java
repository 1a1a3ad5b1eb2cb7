/*
 * Base for every screen. onCreate sets the layout, binds views with ButterKnife and builds the
 * Presenter and Model from the subclass's generic arguments through TUtil. It then calls
 * initPresenter and initView. Helpers cover status bar styling, a resend countdown, a full-window
 * fragment and short toasts. onDestroy sets isDestory, which the countdown checks, then releases
 * the Presenter's subscriptions and unbinds the views.
 */
package com.zenvalio.common.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenvalio.common.commonutils.ToastUitl;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有Activity的基类：加载布局、绑定控件，按泛型参数创建Presenter和Model
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {
    public T mPresenter;
    public E mModel;
    public Context mContext;
    /**
     * 页面已销毁，倒计时等回调据此停止
     */
    protected boolean isDestory;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        mContext = this;
        // Index 0 is T and index 1 is E. For a subclass declared as BaseActivity<LoginPresenter,
        // LoginModel>, these lines build one new instance of each with its no-argument
        // constructor.
        mPresenter = TUtil.getT(this, BaseActivity.class, 0);
        mModel = TUtil.getT(this, BaseActivity.class, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        // Runs after the Presenter has its context, so initPresenter can wire it up. initView runs
        // last, when both the views and the Presenter exist.
        this.initPresenter();
        this.initView();
    }

    /*********************子类实现*****************************/
    //获取布局文件
    public abstract int getLayoutId();

    //简单页面无需mvp就不用管此方法即可,完美兼容各种实际场景的变通
    public abstract void initPresenter();

    //初始化view
    public abstract void initView();

    /**
     * 沉浸式状态栏：内容延伸到透明的状态栏下
     */
    protected void setTranslanteBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE keeps
            // the insets steady when the bars change.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 状态栏颜色
     */
    protected void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * 透明状态栏；标题栏全透明时(true)用浅色状态栏图标，标题栏显示时(false)用深色图标
     */
    protected void initStatusBar(boolean isTransparent) {
        setTranslanteBar();
        // Light status bar icons exist from API 23, so below that only the translucent setup
        // applies. The flags are read after setTranslanteBar, so its layout bits are kept and only
        // the light-icon bit is switched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(isTransparent ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 发送验证码后的倒计时：倒计时期间按钮不可点，结束后显示"重新获取"并恢复可点
     */
    protected void countDownReSend(final TextView textView, int seconds) {
        textView.setEnabled(false);
        // The multiplication is done in long. With one tick per second, 60 seconds gives 60000 ms.
        new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stops the timer once the page is gone, so it no longer writes to a dead view.
                if (isDestory) {
                    cancel();
                    return;
                }
                // Rounds up to whole seconds: 59400 ms left shows 60, and 400 ms shows 1.
                textView.setText(((millisUntilFinished + 999) / 1000) + "秒后重新发送验证码");
            }

            @Override
            public void onFinish() {
                if (isDestory) {
                    return;
                }
                textView.setText("重新获取");
                textView.setEnabled(true);
            }
        }.start();
    }

    /**
     * 把Fragment盖在整个页面上
     */
    protected void addFragment(Fragment fragment, boolean addToBackStack) {
        // android.R.id.content is the window's content area, so the fragment covers the whole
        // layout.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment);
        if (addToBackStack) {
            // With the back stack, Back removes the fragment instead of closing the Activity.
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    public void showShortToast(String text) {
        ToastUitl.showShort(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory = true;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
