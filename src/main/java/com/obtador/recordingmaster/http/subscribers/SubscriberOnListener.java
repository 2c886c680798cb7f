/*
 * The callback pair an HttpSubscriber calls: data on success, or a code and message on failure.
 */
package com.obtador.recordingmaster.http.subscribers;

public interface SubscriberOnListener<T> {
    void onSucceed(T data);

    void onError(int code, String msg);
}
