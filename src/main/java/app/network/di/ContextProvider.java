/*
 * Static provider that returns the Context held by MAppModule, and throws through Preconditions if
 * that Context is null.
 */
package app.network.di;

import android.content.Context;

import com.valdalor.elfnovel.network.module.MAppModule;

import dagger.internal.Preconditions;

public final class ContextProvider {
  public static Context provideContext(MAppModule tAppModule) {
    return Preconditions.checkNotNull(tAppModule.getContext());
  }
}
