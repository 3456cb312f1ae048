package app.network.di;

import app.network.ApiService;
import inject.Checks;
import inject.Factory;
import okhttp3.OkHttpClient;

public final class ApiServiceProvider implements Factory {
  public static ApiService provideApiService(NetworkModule tNetworkModule,
      OkHttpClient okHttpClient) {
    return Checks.checkNotNull(tNetworkModule.createApiService(okHttpClient));
  }
}
