package app.network;

import app.util.StringDecoder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static ApiClient instance;

    private ApiService service = null;

    public static ApiClient getInstance(OkHttpClient okHttpClient) {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient(okHttpClient);
                }
            }
        }
        return instance;
    }

    private ApiClient(OkHttpClient okHttpClient) {
        String baseURL = System.getProperty("app.baseUrl", StringDecoder.decode("", ""));
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        if (service == null) {
            synchronized (ApiService.class) {
                service = retrofit.create(ApiService.class);
            }
        }
    }

    public ApiService getService() {
        return service;
    }
}
