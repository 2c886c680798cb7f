/*
 * Adapts an RxJava Observer to the two-callback SubscriberOnListener for server replies wrapped in
 * HttpResult. A reply with code 0 passes its data to onSucceed. Any other code, an HTTP error
 * status or any other failure goes to onError with a code and a message.
 */
package com.obtador.recordingmaster.http.subscribers;

import android.content.Context;

import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.beans.HttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Hands a radio server answer on: its data to onSucceed, and an error answer, an HTTP error or no
 * connection to onError.
 */
public class HttpSubscriber<T> implements Observer<HttpResult<T>> {
    private final SubscriberOnListener<T> listener;
    private final Context context;

    public HttpSubscriber(SubscriberOnListener<T> listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(HttpResult<T> result) {
        // Only code 0 counts as success; for any other code, the server's code and message are
        // passed on unchanged.
        if (result.getCode() == 0) {
            listener.onSucceed(result.getData());
        } else {
            listener.onError(result.getCode(), result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            listener.onError(((HttpException) e).code(), e.getMessage());
        } else {
            // Every other failure gets code -1 and the localized network error text, whatever its
            // cause.
            listener.onError(-1, context.getString(R.string.Network_error));
        }
    }

    @Override
    public void onComplete() {
    }
}
