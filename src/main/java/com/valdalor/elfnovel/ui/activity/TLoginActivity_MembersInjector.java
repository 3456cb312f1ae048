/*
 * Assigns the supplied BookRequestAPI directly to TLoginActivity's bookApi field, with no checks.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.BookRequestAPI;

public final class TLoginActivity_MembersInjector {

  public static void injectBookApi(TLoginActivity instance, BookRequestAPI bookApi) {
    instance.bookApi = bookApi;
  }
}
