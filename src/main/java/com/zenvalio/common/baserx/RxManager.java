/*
 * Collects one Presenter's subscriptions in a CompositeSubscription so that clear unsubscribes
 * them all together.
 */
package com.zenvalio.common.baserx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 管理一个Presenter的全部订阅，页面销毁时统一取消
 */
public class RxManager {
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    public void clear() {
        // After this the composite stays unsubscribed, and anything added later is unsubscribed at
        // once.
        mCompositeSubscription.unsubscribe();
    }
}
