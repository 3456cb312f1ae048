/*
 * Supplies the network pieces: an OkHttp client with 20-second connect and read timeouts, retry on
 * connection failure and two interceptors, plus the BookRequestAPI service obtained from
 * MainApiService for a given client.
 */
package com.valdalor.elfnovel.network.module;

import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.MainApiService;
import com.valdalor.elfnovel.network.support.HttpInterceptor;
import com.valdalor.elfnovel.network.support.TLogger;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ReaderApiModule {

    private static final int CONNECT_TIMEOUT = 20;
    private static final int READ_TIMEOUT = 20;

    public OkHttpClient provideOkHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new TLogger());
        // BODY level logs the headers and full bodies of every request and response through
        // TLogger.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Application interceptors run in the order they are added, so the logger sees each
        // request before HttpInterceptor does.
        return new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new HttpInterceptor())
                .build();
    }

    protected BookRequestAPI provideBookApiService2(OkHttpClient client) {
        return MainApiService.getInstance(client).getServiceNew();
    }
}
