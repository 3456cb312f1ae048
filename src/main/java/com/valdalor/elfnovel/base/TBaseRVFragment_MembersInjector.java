/*
 * Writes a presenter straight into a fragment's mPresenter field, the Dagger members-injector
 * form, so that field must be visible to this package.
 */
package com.valdalor.elfnovel.base;

import com.valdalor.elfnovel.network.contract.CommonContract$BasePresenter;

/**
 * 名  称 TBaseRVFragment_MembersInjector
 */
public final class TBaseRVFragment_MembersInjector<T1,T2> {

    public static <T1,T2> void injectMPresenter(TBaseRVFragment<T1,T2> instance, T1 mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
