package app.network.di;

import android.content.Context;

import com.valdalor.elfnovel.network.module.MAppModule;

import inject.Checks;
import inject.Factory;

public final class ContextProvider implements Factory {
  public static Context provideContext(MAppModule tAppModule) {
    return Checks.checkNotNull(tAppModule.getContext());
  }
}
