package app.network.di;

import inject.Checks;
import inject.Factory;
import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Factory {
  public static OkHttpClient provideOkHttpClient(NetworkModule tNetworkModule) {
    return Checks.checkNotNull(tNetworkModule.createOkHttpClient());
  }
}
