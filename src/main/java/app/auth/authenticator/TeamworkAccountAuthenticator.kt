/*
 * Acts as the Android account authenticator, answering AccountManager calls with either a result
 * bundle or a bundle holding an intent for the login activity. Token requests return the stored
 * access token when there is one. Otherwise they open the same login screen used for adding an
 * account, with the account name filled in. Confirming credentials, editing properties, checking
 * features and updating credentials all report a false boolean result.
 */
package app.auth.authenticator

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalvalin.auth.accountmanager.TeamworkAccountConstants

class TeamworkAccountAuthenticator(
    private val context: Context,
    private val accountManager: AccountManager,
    private val loginActivityCls: Class<*>
) : AbstractAccountAuthenticator(context) {

    /**
     * Passes the response on so the login activity can report its result to AccountManager. The
     * name and new-account flag tell it whether to create an account or sign in the named one
     * again. The extra add-account flag is set only for new accounts.
     */
    private fun createLoginBundle(response: AccountAuthenticatorResponse, newAccountName: String? = null, newAccount: Boolean = true): Bundle {
        val intent = Intent(context, loginActivityCls)
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
        intent.putExtra(AuthConstants.EXTRA_ACCOUNT_NAME, newAccountName)
        intent.putExtra(AuthConstants.EXTRA_NEW_ACCOUNT, newAccount)
        if (newAccount)
            intent.putExtra("extras:flag_add_account", true)
        // NEW_TASK with CLEAR_TASK starts login in a fresh task, removing any activities already
        // in it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // KEY_INTENT tells the AccountManager caller to launch this activity instead of treating
        // the bundle as a finished result.
        return Bundle().apply { putParcelable(AccountManager.KEY_INTENT, intent) }
    }

    override fun addAccount(
        accountAuthenticatorResponse: AccountAuthenticatorResponse,
        accountType: String,
        authTokenType: String?,
        requiredFeatures: Array<String>?,
        options: Bundle
    ): Bundle {
        // Every add request opens login for a new account; token type, required features and
        // options are ignored.
        return createLoginBundle(accountAuthenticatorResponse)
    }

    override fun confirmCredentials(
        accountAuthenticatorResponse: AccountAuthenticatorResponse,
        account: Account,
        options: Bundle?
    ): Bundle {
        return failureResult()
    }

    override fun editProperties(
        accountAuthenticatorResponse: AccountAuthenticatorResponse,
        accountType: String
    ): Bundle {
        return failureResult()
    }

    override fun getAuthToken(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle
    ): Bundle {
        // An account can have many token types, but we only support "access_token"
        if (authTokenType != TeamworkAccountConstants.AUTH_TOKEN_TYPE_ACCESS_TOKEN) {
            // Any other token type is rejected with BAD_REQUEST rather than sent to login.
            return Bundle().apply {
                putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_BAD_REQUEST)
            }
        }

        try {
            // peekAuthToken only reads the token already stored for the account; a null or empty
            // value falls through to login.
            val authToken = accountManager.peekAuthToken(account, authTokenType)
            if (!authToken.isNullOrEmpty()) {
                return Bundle().apply {
                    putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
                    putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
                    putString(AccountManager.KEY_AUTHTOKEN, authToken)
                }
            }
        } catch (e: SecurityException) {
            // Permission not granted
        }

        // Reached when no token is stored or reading it threw SecurityException. Login opens for
        // the existing account with newAccount false, so the add-account flag is left out.
        return createLoginBundle(response, account.name, false)
    }

    override fun getAuthTokenLabel(authTokenType: String): String? {
        if (TeamworkAccountConstants.AUTH_TOKEN_TYPE_ACCESS_TOKEN == authTokenType) {
            // Unknown token types get null.
            return context.getString(TeamworkAccountConstants.AUTH_TOKEN_TYPE_ACCESS_TOKEN_LABEL)
        }
        return null
    }

    override fun hasFeatures(
        accountAuthenticatorResponse: AccountAuthenticatorResponse,
        account: Account,
        features: Array<String>
    ): Bundle {
        return failureResult()
    }

    override fun updateCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String?,
        options: Bundle
    ): Bundle {
        return failureResult()
    }

    companion object AuthResults {

        /**
         * Builds a success result a caller can return for an account: its name, its type and a
         * true boolean result.
         */
        fun successBundle(accountType: String, accountName: String): Bundle {
            return Bundle().apply {
                putString(AccountManager.KEY_ACCOUNT_NAME, accountName)
                putString(AccountManager.KEY_ACCOUNT_TYPE, accountType)
                putBoolean(AccountManager.KEY_BOOLEAN_RESULT, true)
            }
        }

        private fun failureResult(): Bundle {
            return Bundle().apply { putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false) }
        }

    }
}
