/*
 * Supplies BookRequestAPI by taking a client from clientProvider on each get call and passing it
 * to the module's provideBookApiService2.
 */
package com.valdalor.elfnovel.network.module;

import com.valdalor.elfnovel.network.BookRequestAPI;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ReaderApiModule_ProvideBookApiService2Factory
        implements Provider<BookRequestAPI> {

    private final ReaderApiModule module;
    private final Provider<OkHttpClient> clientProvider;

    public ReaderApiModule_ProvideBookApiService2Factory(
            ReaderApiModule module, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public BookRequestAPI get() {
        return provideBookApiService2(module, clientProvider.get());
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException with the message below if the module
     * returns null, so callers never receive a null service.
     */
    public static BookRequestAPI provideBookApiService2(
            ReaderApiModule instance, OkHttpClient client) {
        return Preconditions.<BookRequestAPI>checkNotNull(
                instance.provideBookApiService2(client),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
