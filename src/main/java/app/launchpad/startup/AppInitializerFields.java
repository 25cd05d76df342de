/*
 * Static setters that fill AppInitializer's seven public listener and interactor fields from
 * outside the class. Each setter assigns its value directly with no null check, so a null stored
 * here only shows up when the matching AppInitializer getter throws
 * UninitializedPropertyAccessException.
 */
package app.launchpad.startup;

import login.LoginInteractor;

import desk.DeskLogoutListener;

import datalogin.LoginResultListener;

import lifecycle.AccountLifecycleListener;

import account.logout.LogoutInteractor;

import account.sync.AccountEventSink;

import app.push.PushPresenter;

public abstract class AppInitializerFields {

  /**
   * The login and logout interactors must both be set before setUpAccount or initialize calls them
   * to add or remove listeners.
   */
  public static void setLoginInteractor(AppInitializer instance, LoginInteractor loginInteractor) {
    instance.loginInteractor = loginInteractor;
  }

  public static void setLogoutInteractor(AppInitializer instance, LogoutInteractor logoutInteractor) {
    instance.logoutInteractor = logoutInteractor;
  }

  public static void setDeskLogoutListener(AppInitializer instance,
      DeskLogoutListener deskLogoutListener) {
    instance.deskLogoutListener = deskLogoutListener;
  }

  public static void setStartupDataRefreshInteractor(AppInitializer instance,
      AccountEventSink startupDataRefreshInteractor) {
    instance.startupDataRefreshInteractor = startupDataRefreshInteractor;
  }

  public static void setConfigurationListener(AppInitializer instance,
      PushPresenter configurationListener) {
    instance.configurationListener = configurationListener;
  }

  public static void setDataLogoutListener(AppInitializer instance,
      AccountLifecycleListener dataLogoutListener) {
    instance.dataLogoutListener = dataLogoutListener;
  }

  public static void setDataLoginListener(AppInitializer instance,
      LoginResultListener dataLoginListener) {
    instance.dataLoginListener = dataLoginListener;
  }
}
