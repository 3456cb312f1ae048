/*
 * Static provider that gets the OkHttpClient from NetworkModule and rejects a null result with
 * Preconditions.
 */
package app.network.di;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class OkHttpClientProvider {
  public static OkHttpClient provideOkHttpClient(NetworkModule tNetworkModule) {
    return Preconditions.checkNotNull(tNetworkModule.createOkHttpClient());
  }
}
