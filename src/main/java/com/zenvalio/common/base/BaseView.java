/*
 * Contract a screen implements for its loading indicator and error tips.
 */
package com.zenvalio.common.base;

/**
 * 所有View的基类
 */
public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
