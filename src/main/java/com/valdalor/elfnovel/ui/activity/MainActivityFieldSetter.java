/*
 * Two static setters fill presenter fields of a MainActivity: the AppUpdatePresenter goes into
 * configPresenter and the HomeBookPresenter into homePresenter, neither checked.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.AppUpdatePresenter;
import app.presenter.HomeBookPresenter;

public final class MainActivityFieldSetter {
   public static void assignAppUpdatePresenter(MainActivity activity, AppUpdatePresenter presenter) {
      activity.configPresenter = presenter;
   }

   public static void assignHomeBookPresenter(MainActivity activity, HomeBookPresenter presenter) {
      activity.homePresenter = presenter;
   }
}
