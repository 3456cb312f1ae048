/*
 * Assigns the supplied BookRequestAPI directly to TAccountDetailActivity's bookApi field, with no
 * checks.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.BookRequestAPI;

public final class TAccountDetailActivity_MembersInjector {

  public static void injectBookApi(TAccountDetailActivity instance, BookRequestAPI bookApi) {
    instance.bookApi = bookApi;
  }
}
