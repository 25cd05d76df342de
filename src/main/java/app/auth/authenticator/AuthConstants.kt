/*
 * Base login screen whose companion holds the intent-extra names for the account name and the
 * new-account flag.
 */
package app.auth.authenticator

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the login screen, with the extras the account authenticator starts it with.
 */
open class AuthConstants : AppCompatActivity() {
    companion object {
        const val EXTRA_ACCOUNT_NAME = "extras:account_name"
        const val EXTRA_NEW_ACCOUNT = "extras:new_account"
    }
}
