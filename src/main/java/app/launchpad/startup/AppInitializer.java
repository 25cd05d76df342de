/*
 * Builds the per-account Dagger component and wires account-level listeners.
 * createAccountComponent builds the component and stores it in two static holders.
 * initAccountComponent then fills this object's fields, attaches the process lifecycle listener,
 * and registers the login, startup and logout listeners. initialize removes those same
 * registrations and detaches the lifecycle listener, so it must run only after setUpAccount has
 * filled the fields; before that, its getters throw. The Object-typed overrides cast their
 * arguments to the concrete component types.
 */
package app.launchpad.startup;

import component.AccountComponent;
import component.AccountComponentHolder;
import component.DaggerAccountComponent;
import component.GlobalComponent;

import login.LoginInteractor;

import desk.DeskLogoutListener;

import initializer.AccountInitializer;

import datalogin.LoginResultListener;

import lifecycle.AccountLifecycleListener;

import account.logout.LogoutInteractor;

import account.sync.AccountEventSink;

import app.push.PushPresenter;

import android.content.Context;

import registry.AccountRegistry;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.ProcessLifecycleListener;

public final class AppInitializer implements AccountInitializer {
    /**
     * Not set through a setter: setUpAccount copies it from the global component, and both
     * setUpAccount and initialize read it.
     */
    private ProcessLifecycleListener processLifecycleListener;
    /**
     * These public fields are set through the static setters in AppInitializerFields; reading one
     * through its getter before it is set throws UninitializedPropertyAccessException.
     */
    public PushPresenter configurationListener;
    public LogoutInteractor logoutInteractor;
    public DeskLogoutListener deskLogoutListener;
    public AccountEventSink startupDataRefreshInteractor;
    public LoginInteractor loginInteractor;
    public LoginResultListener dataLoginListener;
    public AccountLifecycleListener dataLogoutListener;

    @Override
    public void initialize(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        // Undoes the registrations in setUpAccount; the startup data refresh object is removed
        // from both the startup list and the logout list because setUpAccount adds it to both.
        getLoginInteractor().removeStartupListener(getStartupDataRefreshInteractor());

        getLoginInteractor().removeLoginListener(getConfigurationListener());
        getLoginInteractor().removeLoginListener(getDataLoginListener());

        // Removes each of the four logout listeners that setUpAccount adds.
        getLogoutInteractor().removeLogoutListener(getDeskLogoutListener());
        getLogoutInteractor().removeLogoutListener(getStartupDataRefreshInteractor());
        getLogoutInteractor().removeLogoutListener(getConfigurationListener());
        getLogoutInteractor().removeLogoutListener(getDataLogoutListener());

        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // never runs, and detach is only reached with a non-null listener.
        ProcessLifecycleListener processLifecycleListener = this.processLifecycleListener;
        if (processLifecycleListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("processLifecycleListener");
            processLifecycleListener = null;
        }
        processLifecycleListener.detach(appContext);
    }

    @Override
    public void initAccountComponent(Context appContext, Object accountComponent) {
        setUpAccount(appContext, (AccountComponent) accountComponent);
    }

    @Override
    public Object createAccountComponent(Context appContext, Object globalComponent) {
        return buildAccountComponent(appContext, (GlobalComponent) globalComponent);
    }

    /**
     * Passes the account registry singleton into the factory, then stores the new component in
     * both AccountComponentHolder and AccountComponent.Companion so other code can reach it
     * through those static holders.
     */
    public AccountComponent buildAccountComponent(Context appContext, GlobalComponent globalComponent) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(globalComponent, "globalComponent");

        AccountComponent accountComponent = DaggerAccountComponent.factory()
                .create(appContext, globalComponent, (AccountRegistry) AccountRegistry.Companion.getInstance());

        AccountComponentHolder.INSTANCE.setComponent(accountComponent);
        AccountComponent.Companion.setInstance(accountComponent);
        return accountComponent;
    }

    /**
     * Every getter below follows the same pattern: it returns its field or throws
     * UninitializedPropertyAccessException naming the field, and the trailing return null is never
     * reached.
     */
    public final PushPresenter getConfigurationListener() {
        PushPresenter pushPresenter = this.configurationListener;
        if (pushPresenter != null) {
            return pushPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("configurationListener");
        return null;
    }

    public final LoginResultListener getDataLoginListener() {
        LoginResultListener loginResultListener = this.dataLoginListener;
        if (loginResultListener != null) {
            return loginResultListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataLoginListener");
        return null;
    }

    public final AccountLifecycleListener getDataLogoutListener() {
        AccountLifecycleListener accountLifecycleListener = this.dataLogoutListener;
        if (accountLifecycleListener != null) {
            return accountLifecycleListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataLogoutListener");
        return null;
    }

    public final DeskLogoutListener getDeskLogoutListener() {
        DeskLogoutListener deskLogoutListener = this.deskLogoutListener;
        if (deskLogoutListener != null) {
            return deskLogoutListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("deskLogoutListener");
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

    public final AccountEventSink getStartupDataRefreshInteractor() {
        AccountEventSink accountEventSink = this.startupDataRefreshInteractor;
        if (accountEventSink != null) {
            return accountEventSink;
        }
        Intrinsics.throwUninitializedPropertyAccessException("startupDataRefreshInteractor");
        return null;
    }

    /**
     * The lifecycle listener comes from the global component, not from the account component. It
     * is read before inject, so it is ready for attach and does not depend on inject. This
     * requires that the global component has already been published.
     */
    public void setUpAccount(Context appContext, AccountComponent accountComponent) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(accountComponent, "accountComponent");

        this.processLifecycleListener = GlobalComponent.Companion.getInstance().processLifecycleListener();
        // All the getter calls below need the seven public fields to be set, and inject is the
        // only step here that can set them.
        accountComponent.inject(this);

        ProcessLifecycleListener processLifecycleListener = this.processLifecycleListener;
        if (processLifecycleListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("processLifecycleListener");
            processLifecycleListener = null;
        }
        processLifecycleListener.attach(appContext, accountComponent);

        // Login listeners are added data-login first, then configuration; the startup data refresh
        // object is added as a startup listener, not as a login listener.
        getLoginInteractor().addLoginListener(getDataLoginListener());
        getLoginInteractor().addLoginListener(getConfigurationListener());
        getLoginInteractor().addStartupListener(getStartupDataRefreshInteractor());

        // Adds four logout listeners; the configuration and startup-refresh objects are also
        // registered above for login or startup, and initialize removes all of them again.
        getLogoutInteractor().addLogoutListener(getDataLogoutListener());
        getLogoutInteractor().addLogoutListener(getConfigurationListener());
        getLogoutInteractor().addLogoutListener(getStartupDataRefreshInteractor());
        getLogoutInteractor().addLogoutListener(getDeskLogoutListener());
    }
}
