/*
 * Drives an account-scoped graph through lifecycle calls that share one app context. activate
 * builds a new graph from the subclass factories, stores it in a resettable property and sets it
 * up with what create returns. initialize then initializes that stored graph and resets the
 * property, so activate has to run before initialize. setUp touches only the global lifecycle
 * delegate: it creates that delegate's value and sets it up, apart from the account graph.
 */
package component;

import delegate.Delegates;
import delegate.ResettableProperty;

import graph.AccountGraphManager;
import lifecycle.GlobalLifecycleDelegate;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

public abstract class AccountLifecycleComponent implements AppLifecycleListener {
    private final ResettableProperty accountGraphDelegate;
    private final GlobalLifecycleDelegate globalLifecycle;

    protected abstract AccountGraphManager createAccountGraph();

    protected abstract Object createGraphArgs();

    /**
     * Neither resettable callback is given, so setting or resetting the graph runs no extra hook
     * here.
     */
    public AccountLifecycleComponent(GlobalLifecycleDelegate globalLifecycleDelegate) {
        Intrinsics.checkNotNullParameter(globalLifecycleDelegate, "globalLifecycleDelegate");
        this.globalLifecycle = globalLifecycleDelegate;
        // both optional callbacks left at their defaults
        this.accountGraphDelegate = Delegates.resettable(null, null);
    }

    private final AccountGraphManager getAccountGraph() {
        // The delegate stores an untyped value, so the cast assumes only setAccountGraph has
        // written to it.
        return (AccountGraphManager) this.accountGraphDelegate.getValue(this, propertyDelegates[0]);
    }

    private final void setAccountGraph(AccountGraphManager value) {
        this.accountGraphDelegate.setValue(this, propertyDelegates[0], value);
    }

    @Override
    public void initialize(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        getAccountGraph().initialize(appContext);
        // The reset runs after the graph's own initialize, so the graph read just above is the one
        // stored by the most recent activate.
        this.accountGraphDelegate.reset();
    }

    @Override
    public void setUp(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.globalLifecycle.setUp(appContext, this.globalLifecycle.create(appContext));
    }

    @Override
    public void activate(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        AccountGraphManager accountGraphManager = createAccountGraph();
        setAccountGraph(accountGraphManager);
        // The graph is stored before its setUp, so a later initialize reads this graph. The
        // createGraphArgs result goes to create, and create's result feeds setUp on the same
        // graph.
        accountGraphManager.setUp(appContext, accountGraphManager.create(appContext, createGraphArgs()));
    }

    /**
     * Property metadata handed to the delegate's getValue and setValue calls; index 0 is its only
     * entry.
     */
    static final KProperty[] propertyDelegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(AccountLifecycleComponent.class, "accountLifecycleDelegate", "getAccountLifecycleDelegate()Lcom/zalvalin/injection/graph/AccountGraphManager;", 0))};
}
