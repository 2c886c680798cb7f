/*
 * Wraps the radio server's two GET endpoints in a lazily created singleton. The constructor builds
 * a Retrofit client with Gson conversion and RxJava 2 call adapters, taking the base URL from the
 * radio_base_url string. That is why the first getInstance call needs MyApplication.getInstance to
 * return the application. Each public method sends its request on the io scheduler and delivers
 * the answer to the given HttpSubscriber on the main thread.
 */
package com.obtador.recordingmaster.http.serviceapi;

import com.obtador.recordingmaster.MyApplication;
import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.beans.HttpResult;
import com.obtador.recordingmaster.beans.LiveChannelBean;
import com.obtador.recordingmaster.beans.PlaceBean;
import com.obtador.recordingmaster.http.subscribers.HttpSubscriber;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

/**
 * The live radio server's API; its base URL is the radio_base_url setting.
 */
public class RadioApi {
    private static RadioApi instance;
    private final Service service;

    private RadioApi() {
        service = new Retrofit.Builder()
                .baseUrl(MyApplication.getInstance().getString(R.string.radio_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Service.class);
    }

    /**
     * synchronized makes concurrent first calls create only one instance.
     */
    public static synchronized RadioApi getInstance() {
        if (instance == null) {
            instance = new RadioApi();
        }
        return instance;
    }

    public void getLivePlace(String token, HttpSubscriber<List<PlaceBean>> subscriber) {
        service.getLivePlace(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * All four values go out as query parameters of live/channels; how pages are numbered is up to
     * the server.
     */
    public void getLiveByParam(String token, String placeId, int pageSize, int page, HttpSubscriber<List<LiveChannelBean>> subscriber) {
        service.getLiveByParam(token, placeId, pageSize, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Retrofit implements this interface. Each path is relative to the base URL, which Retrofit
     * requires to end in a slash.
     */
    interface Service {
        @GET("live/places")
        Observable<HttpResult<List<PlaceBean>>> getLivePlace(@Query("token") String token);

        @GET("live/channels")
        Observable<HttpResult<List<LiveChannelBean>>> getLiveByParam(@Query("token") String token, @Query("placeId") String placeId,
                                                                     @Query("pageSize") int pageSize, @Query("page") int page);
    }
}
