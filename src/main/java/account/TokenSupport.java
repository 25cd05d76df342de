/*
 * Adds to the account details the Android account whose tokens are read.
 */
package account;

import android.accounts.Account;

/**
 * The account store as seen by the parts that need the active Android account for its tokens.
 */
public interface TokenSupport extends AccountDetails {
    Account getActiveAccount();
}
