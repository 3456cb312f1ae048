/*
 * Supplies an AppDependencies whose getters call static provider methods on every request. The
 * component holds only the two modules and caches no result.
 */
package app.di;

import android.content.Context;

import com.valdalor.elfnovel.network.module.MAppModule;

import app.network.ApiService;

import dagger.internal.Preconditions;

import app.network.di.OkHttpClientProvider;
import app.network.di.NetworkModule;
import app.network.di.ApiServiceProvider;
import app.network.di.ContextProvider;

/**
 * Builds the app-level dependency graph from a required MAppModule and an optional NetworkModule.
 */
public final class DaggerAppComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private NetworkModule apiModule;
        private MAppModule module;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException if setModule was never called; an unset NetworkModule falls
         * back to a default instance.
         */
        public AppDependencies build() {
            Preconditions.checkBuilderRequirement(module, MAppModule.class);
            // Because of this default, setApiModule is optional. The builder keeps the module it
            // creates, so a second build reuses it.
            if (apiModule == null) {
                apiModule = new NetworkModule();
            }
            return new AppComponentImpl(module, apiModule);
        }

        /**
         * Replaces the default NetworkModule; null throws NullPointerException at once.
         */
        public Builder setApiModule(NetworkModule module) {
            apiModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setModule(MAppModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    private static final class AppComponentImpl implements AppDependencies {
        private final NetworkModule apiModule;

        private final AppComponentImpl self = this;

        private final MAppModule module;

        private AppComponentImpl(MAppModule module, NetworkModule apiModule) {
            this.module = module;
            this.apiModule = apiModule;
        }

        @Override
        public ApiService getRepository() {
            // Each call creates a new OkHttpClient from apiModule and a new ApiService around it,
            // so every presenter in DaggerActivityComponent gets its own client.
            return ApiServiceProvider.provideApiService(apiModule, OkHttpClientProvider.provideOkHttpClient(apiModule));
        }

        @Override
        public Context getContext() {
            // Reads the Context from the MAppModule through ContextProvider on every call.
            return ContextProvider.provideContext(module);
        }
    }
}
