/*
 * Static setters that assign each of LaunchpadGlobalInitializer's nine public fields from outside
 * the class, one setter per field. No setter checks for null, so a missing value is noticed only
 * when setUpGlobalComponent calls the matching getter, which throws
 * UninitializedPropertyAccessException naming the field. All nine must be set before
 * setUpGlobalComponent gets past its inject call, because it reads every one of them.
 */
package app.launchpad.startup;

import login.Interactor;
import login.LoginInteractor;

import validation.ValidateAccountsInteractor;

import account.logout.LogoutInteractor;

import authorization.AuthorizationFailureListener;

import notifications.NotificationsLoginListener;

import removal.RemoveAccountInteractor;

import app.teamwork.ResultCallback;

import lifecycle.ProcessLifecycleListener;

public abstract class LaunchpadGlobalInitializerFields {

  /**
   * The value set here is the first one setUpGlobalComponent uses after inject.
   */
  public static void setRemoveAccountInteractor(LaunchpadGlobalInitializer instance,
      RemoveAccountInteractor removeAccountInteractor) {
    instance.removeAccountInteractor = removeAccountInteractor;
  }

  public static void setValidateAccountsInteractor(LaunchpadGlobalInitializer instance,
      ValidateAccountsInteractor validateAccountsInteractor) {
    instance.validateAccountsInteractor = validateAccountsInteractor;
  }

  public static void setAppLoginFlowAuthenticator(LaunchpadGlobalInitializer instance,
      ResultCallback appLoginFlowAuthenticator) {
    instance.appLoginFlowAuthenticator = appLoginFlowAuthenticator;
  }

  public static void setAuthorizationFailureListener(LaunchpadGlobalInitializer instance,
      AuthorizationFailureListener authorizationFailureListener) {
    instance.authorizationFailureListener = authorizationFailureListener;
  }

  /**
   * The listener set here is the one setUpGlobalComponent adds as an observer of the process
   * lifecycle.
   */
  public static void setProcessLifecycleListener(LaunchpadGlobalInitializer instance,
      ProcessLifecycleListener processLifecycleListener) {
    instance.processLifecycleListener = processLifecycleListener;
  }

  public static void setLogoutInteractor(LaunchpadGlobalInitializer instance,
      LogoutInteractor logoutInteractor) {
    instance.logoutInteractor = logoutInteractor;
  }

  /**
   * setUpGlobalComponent adds this value to the logout interactor as a logout listener.
   */
  public static void setSessionAuthInteractor(LaunchpadGlobalInitializer instance,
      Interactor sessionAuthInteractor) {
    instance.sessionAuthInteractor = sessionAuthInteractor;
  }

  public static void setLoginInteractor(LaunchpadGlobalInitializer instance,
      LoginInteractor loginInteractor) {
    instance.loginInteractor = loginInteractor;
  }

  public static void setNotificationsLoginListener(LaunchpadGlobalInitializer instance,
      NotificationsLoginListener notificationsLoginListener) {
    instance.notificationsLoginListener = notificationsLoginListener;
  }
}
