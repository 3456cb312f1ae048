/*
 * Holds one lazily built, process-wide Retrofit client for BookRequestAPI. The first call to
 * getInstance builds it from the OkHttpClient it is given; later calls return the same instance
 * and ignore their argument. The base URL comes from the app.baseUrl system property and falls
 * back to a default host. It is read only once, when the instance is built.
 */
package com.valdalor.elfnovel.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainApiService {

    private static MainApiService instance;

    private BookRequestAPI serviceNew = null;

    private MainApiService(OkHttpClient client) {

        Retrofit retrofitNew = new Retrofit.Builder()
                .baseUrl(System.getProperty("app.baseUrl", "https://api.reader.example"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        if (serviceNew == null) {
            synchronized (BookRequestAPI.class) {
                serviceNew = retrofitNew.create(BookRequestAPI.class);
            }
        }

    }

    public static MainApiService getInstance(OkHttpClient okHttpClient) {
        if (instance == null){
            synchronized (MainApiService.class){
                if (instance == null){
                    instance = new MainApiService(okHttpClient);
                }
            }
        }
        return instance;
    }

    public BookRequestAPI getServiceNew() {
        return serviceNew;
    }
}
