/*
 * Builds the networking objects. The OkHttpClient has 20-second connect and read timeouts, retries
 * failed connections, and carries a custom HttpInterceptor and a body-level logging interceptor.
 * The ApiService is bound to that client.
 */
package app.network.di;

import com.valdalor.elfnovel.network.support.TLogger;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import app.network.ApiClient;
import app.network.ApiService;
import com.valdalor.elfnovel.network.support.HttpInterceptor;
import okhttp3.OkHttpClient;

/**
 * Application interceptors run in the order they are added, so the logger sees requests after
 * HttpInterceptor has handled them.
 */
public class NetworkModule {

  /**
   * 创建OkHttpClient实例
   * 
   * @return OkHttpClient
   */
  public OkHttpClient createOkHttpClient() {
    // 创建日志拦截器
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new TLogger());
    // 设置 Debug Log 模式
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    // Builder模式
    return new OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
      .readTimeout(20, TimeUnit.SECONDS)
      .retryOnConnectionFailure(true)
      .addInterceptor(new HttpInterceptor())
      .addInterceptor(loggingInterceptor)
      .build();
  }

  /**
   * 创建ApiService实例
   * 
   * @return ApiService
   */
  protected ApiService createApiService(OkHttpClient client) {
    // The client reaches the service only through ApiClient.getInstance.
    return ApiClient.getInstance(client).getService();
  }
}
