package app.di;

import android.content.Context;

import com.valdalor.elfnovel.network.module.MAppModule;

import api.ApiService;

import dagger.internal.Preconditions;

import provider.ApiClientFactory;
import provider.ApiModule;
import provider.ApiServiceFactory;
import provider.AppContextFactory;

/**
 * Builds the app-level dependency graph from a required MAppModule and an optional ApiModule.
 */
public final class DaggerAppComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApiModule apiModule;
        private MAppModule module;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException if setModule was never called; an unset ApiModule falls
         * back to a default instance.
         */
        public AppDependencies build() {
            Preconditions.checkBuilderRequirement(module, MAppModule.class);
            if (apiModule == null) {
                apiModule = new ApiModule();
            }
            return new AppComponentImpl(module, apiModule);
        }

        /**
         * Null is rejected here, so leaving the module unset is the only way to get the default
         * one.
         */
        public Builder setApiModule(ApiModule module) {
            apiModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setModule(MAppModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Holds no cached bindings, so every getter call goes back to the factories.
     */
    private static final class AppComponentImpl implements AppDependencies {
        private final ApiModule apiModule;

        private final AppComponentImpl self = this;

        private final MAppModule module;

        private AppComponentImpl(MAppModule module, ApiModule apiModule) {
            this.module = module;
            this.apiModule = apiModule;
        }

        @Override
        public ApiService getRepository() {
            // A new API client and a new ApiService are built on every call; two callers never
            // share an instance through this method.
            return ApiServiceFactory.provideApiService(apiModule, ApiClientFactory.provideApiClient(apiModule));
        }

        @Override
        public Context getContext() {
            // Reads the Context from the module each time rather than storing it.
            return AppContextFactory.provideContext(module);
        }
    }
}
