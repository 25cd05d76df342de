/*
 * Joins service binding with account-selection and lifecycle callbacks; default methods forward
 * each account event, with its key unchanged, to another inherited method.
 */
package app.api;

import binding.ServiceBinder;

import selection.AccountSelectionListener;

import lifecycle.LifecycleListener;

import java.util.List;

public interface UserBoundServices extends ServiceBinder, AccountSelectionListener, LifecycleListener {
   /** A selected account gets its services prepared and bound again. */
   default void onAccountSelected(String accountKey) {
      refresh();
   }

   default void onAccountLogout(String accountKey) {
      onAccountDeactivated(accountKey);
   }

   default void onAccountDeleted(String accountKey) {
      onAccountRemoved(accountKey);
   }

   default void onAccountUpdated(String accountKey) {
      onAccountChanged(accountKey);
   }

   /**
    * Returns the sessions for the key as a raw List.
    */
   default List getAccountKeys(String accountKey) {
      return getAccountSessions(accountKey);
   }
}
