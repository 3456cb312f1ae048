/*
 * Assigns the given presenter to the fragment's minePresenter field so dependency injection can
 * fill it from outside.
 */
package com.valdalor.elfnovel.ui.profile;

import com.valdalor.elfnovel.network.presenter.TMinePresenter;

public final class ProfileFragment_MembersInjector {
    public static void injectMinePresenter(ProfileFragment instance, TMinePresenter minePresenter) {
        instance.minePresenter = minePresenter;
    }
}
