/*
 * Static provider that builds the ApiService from NetworkModule with the given client, and fails
 * fast through Preconditions if the module returns null.
 */
package app.network.di;

import app.network.ApiService;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ApiServiceProvider {
  public static ApiService provideApiService(NetworkModule tNetworkModule,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(tNetworkModule.createApiService(okHttpClient));
  }
}
