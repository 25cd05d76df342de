package app.api;

import binding.ServiceBinder;

import selection.AccountSelectionListener;

import lifecycle.LifecycleListener;

/**
 * Only combines binding, account selection and lifecycle callbacks; it declares nothing of its
 * own.
 */
public interface UserBoundServices extends ServiceBinder, AccountSelectionListener, LifecycleListener {
}
