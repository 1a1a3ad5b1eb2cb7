/*
 * Unwraps BaseRespose streams, applied with compose, for callers that want only the data. Failures
 * become ServerException, so RxSubscriber can tell them apart from network errors.
 */
package com.zenvalio.common.baserx;

import com.zenvalio.common.basebean.BaseRespose;

import rx.Observable;
import rx.functions.Func1;

/**
 * 对服务器返回数据进行预处理
 */
public class RxHelper {

    /**
     * 成功时传出data（可能为null），失败时以服务器的code作为错误信息，例如 "-3"、"999"
     */
    public static <T> Observable.Transformer<BaseRespose<T>, T> handleResult() {
        return new Observable.Transformer<BaseRespose<T>, T>() {
            @Override
            public Observable<T> call(Observable<BaseRespose<T>> tObservable) {
                // flatMap lets each response become either a single value or an error.
                return tObservable.flatMap(new Func1<BaseRespose<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BaseRespose<T> result) {
                        if (result.success()) {
                            return Observable.just(result.data);
                        }
                        return Observable.error(new ServerException(String.valueOf(result.code)));
                    }
                });
            }
        };
    }
}
