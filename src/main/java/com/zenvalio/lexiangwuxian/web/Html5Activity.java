/*
 * Shows a web page from the "url" and "title" entries of the "bundle" intent extra, in a WebView
 * with JavaScript and DOM storage enabled. The title bar shows the given title or, when that is
 * empty, the title the page reports. The back key walks the WebView's history before it leaves the
 * screen. The WebView is destroyed together with the activity.
 */
package com.zenvalio.lexiangwuxian.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.lexiangwuxian.R;

/**
 * 网页：打开 "bundle" 里的 url，标题栏显示 title（没有时显示网页自己的标题）
 */
public class Html5Activity extends BaseActivity {
    private WebView mWebView;
    private TextView mTitleTv;

    @Override
    public int getLayoutId() {
        return R.layout.act_html5;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without the bundle, url and title are both null: nothing is loaded, and the title bar
        // stays blank.
        String url = bundle != null ? bundle.getString("url") : null;
        final String title = bundle != null ? bundle.getString("title") : null;

        mTitleTv = (TextView) findViewById(R.id.act_html5_title_tv);
        mTitleTv.setText(title);
        findViewById(R.id.act_html5_back_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mWebView = (WebView) findViewById(R.id.act_html5_webview);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this page rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // title is final and fixed when the view is set up, so a given title is never
                // replaced by the page's own.
                if (TextUtils.isEmpty(title)) {
                    mTitleTv.setText(pageTitle);
                }
            }
        });
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes only once the page has no history left to go back to.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Destroying the WebView here stops its page from running on after the screen is gone.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
