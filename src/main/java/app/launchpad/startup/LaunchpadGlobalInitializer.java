/*
 * Builds the app-wide Dagger component and runs one-time global setup. createGlobalComponent
 * builds the component from the launchpad module and two registries, then publishes it through
 * GlobalComponent.Companion. AppInitializer.setUpAccount reads that published component, so
 * account setup must come after this step. initialize then fills this object's nine public fields
 * and, in order, runs account removal, validates accounts, links the authorization failure
 * listener, observes the process lifecycle, and registers the session-auth logout listener and the
 * notifications login listener.
 */
package app.launchpad.startup;

import component.DaggerGlobalComponent;
import component.GlobalComponent;

import module.LaunchpadModule;

import login.Interactor;
import login.LoginInteractor;

import validation.ValidateAccountsInteractor;

import component.ComponentRegistry;

import initializer.GlobalInitializer;

import account.logout.LogoutInteractor;

import authorization.AuthorizationFailureListener;

import notifications.NotificationsLoginListener;

import removal.RemoveAccountInteractor;

import androidx.lifecycle.ProcessLifecycleOwner;

import android.content.Context;

import app.teamwork.ResultCallback;

import registry.LaunchpadRegistry;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.ProcessLifecycleListener;

public final class LaunchpadGlobalInitializer implements GlobalInitializer {
    /**
     * Comes from the constructor and is passed to the Dagger factory in createGlobalComponent;
     * unlike the public fields, it is never set afterwards.
     */
    private final LaunchpadModule launchpadModule;
    /**
     * These public fields are set through the static setters in LaunchpadGlobalInitializerFields;
     * reading one through its getter before it is set throws UninitializedPropertyAccessException.
     */
    public RemoveAccountInteractor removeAccountInteractor;
    public ValidateAccountsInteractor validateAccountsInteractor;
    public ResultCallback appLoginFlowAuthenticator;
    public AuthorizationFailureListener authorizationFailureListener;
    public ProcessLifecycleListener processLifecycleListener;
    public LogoutInteractor logoutInteractor;
    public Interactor sessionAuthInteractor;
    public LoginInteractor loginInteractor;
    public NotificationsLoginListener notificationsLoginListener;

    public LaunchpadGlobalInitializer(LaunchpadModule launchpadModule) {
        Intrinsics.checkNotNullParameter(launchpadModule, "launchpadModule");
        this.launchpadModule = launchpadModule;
    }

    @Override
    public void initialize(Context appContext, Object globalComponent) {
        setUpGlobalComponent(appContext, (GlobalComponent) globalComponent);
    }

    @Override
    public GlobalComponent createGlobalComponent(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        // Both registries are fetched from their static accessors and passed to the component
        // factory together with the module.
        LaunchpadRegistry registry = (LaunchpadRegistry) LaunchpadRegistry.Companion.getInstance();
        ComponentRegistry componentRegistry = (ComponentRegistry) ComponentRegistry.DEFAULT.getSingleton();

        GlobalComponent globalComponent = DaggerGlobalComponent.factory()
                .create(appContext, launchpadModule, registry, componentRegistry);
        // Published so that AppInitializer.setUpAccount can get the lifecycle listener through
        // GlobalComponent.Companion.getInstance().
        GlobalComponent.Companion.setInstance(globalComponent);
        return globalComponent;
    }

    /**
     * Each getter returns its field or throws UninitializedPropertyAccessException naming it; the
     * trailing return null is never reached.
     */
    public final ResultCallback getAppLoginFlowAuthenticator() {
        ResultCallback resultCallback = this.appLoginFlowAuthenticator;
        if (resultCallback != null) {
            return resultCallback;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appLoginFlowAuthenticator");
        return null;
    }

    public final AuthorizationFailureListener getAuthorizationFailureListener() {
        AuthorizationFailureListener authorizationFailureListener = this.authorizationFailureListener;
        if (authorizationFailureListener != null) {
            return authorizationFailureListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("authorizationFailureListener");
        return null;
    }

    public final LoginInteractor getLoginInteractor() {
        LoginInteractor loginInteractor = this.loginInteractor;
        if (loginInteractor != null) {
            return loginInteractor;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loginInteractor");
        return null;
    }

    public final LogoutInteractor getLogoutInteractor() {
        LogoutInteractor logoutInteractor = this.logoutInteractor;
        if (logoutInteractor != null) {
            return logoutInteractor;
        }
        Intrinsics.throwUninitializedPropertyAccessException("logoutInteractor");
        return null;
    }

    public final NotificationsLoginListener getNotificationsLoginListener() {
        NotificationsLoginListener notificationsLoginListener = this.notificationsLoginListener;
        if (notificationsLoginListener != null) {
            return notificationsLoginListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notificationsLoginListener");
        return null;
    }

    public final ProcessLifecycleListener getProcessLifecycleListener() {
        ProcessLifecycleListener processLifecycleListener = this.processLifecycleListener;
        if (processLifecycleListener != null) {
            return processLifecycleListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("processLifecycleListener");
        return null;
    }

    public final RemoveAccountInteractor getRemoveAccountInteractor() {
        RemoveAccountInteractor removeAccountInteractor = this.removeAccountInteractor;
        if (removeAccountInteractor != null) {
            return removeAccountInteractor;
        }
        Intrinsics.throwUninitializedPropertyAccessException("removeAccountInteractor");
        return null;
    }

    public final Interactor getSessionAuthInteractor() {
        Interactor interactor = this.sessionAuthInteractor;
        if (interactor != null) {
            return interactor;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sessionAuthInteractor");
        return null;
    }

    public final ValidateAccountsInteractor getValidateAccountsInteractor() {
        ValidateAccountsInteractor validateAccountsInteractor = this.validateAccountsInteractor;
        if (validateAccountsInteractor != null) {
            return validateAccountsInteractor;
        }
        Intrinsics.throwUninitializedPropertyAccessException("validateAccountsInteractor");
        return null;
    }

    public void setUpGlobalComponent(Context appContext, GlobalComponent globalComponent) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(globalComponent, "globalComponent");

        // Every getter below needs the nine fields, and inject is the only step here that can set
        // them, so it must come first.
        globalComponent.inject(this);

        // Account removal is started before validation and before any listener is linked or
        // registered.
        getRemoveAccountInteractor().execute();
        getValidateAccountsInteractor().validate();
        // Links the authorization failure listener into the login-flow authenticator before the
        // login and logout listeners are added.
        getAppLoginFlowAuthenticator().setAuthorizationFailureListener(getAuthorizationFailureListener());

        // Observes the lifecycle of the whole process through ProcessLifecycleOwner, not of a
        // single activity; AppInitializer separately calls attach and detach on the listener it
        // gets from the global component.
        ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(getProcessLifecycleListener());

        // These two registrations are made once here, and nothing in this class removes them.
        getLogoutInteractor().addLogoutListener(getSessionAuthInteractor());
        getLoginInteractor().addLoginListener(getNotificationsLoginListener());

    }
}
