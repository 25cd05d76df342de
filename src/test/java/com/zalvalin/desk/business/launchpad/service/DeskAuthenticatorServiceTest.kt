/*
 * Drives DeskAuthenticatorService through the binder it returns for the account-authenticator
 * action, as the system's account manager would, and records every onResult bundle in order.
 * addAccount must answer an intent for the login screen. getAuthToken answers either the token
 * stored for the account or a login intent for that account. Each test binds afresh, and the
 * helpers read only the newest answer.
 */
package com.zalvalin.desk.business.launchpad.service

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.content.Intent
import android.os.Bundle
import com.zalvalin.desk.core.login.DeskAppLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeskAuthenticatorServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val type = "com.zalvalin.account.desk"
    private val tokenType = "com.zalvalin.access_token"
    /**
     * Filled by the response stub. The helpers read its last entry, so each assertion must follow
     * the call whose answer it checks.
     */
    private val answers = mutableListOf<Bundle>()
    private val response = object : IAccountAuthenticatorResponse.Stub() {
        override fun onResult(result: Bundle) { answers.add(result) }
        override fun onRequestContinued() {}
        override fun onError(errorCode: Int, errorMessage: String?) {}
    }

    /** Binds the service the way the system does and speaks to it through its binder. */
    private fun bind(): IAccountAuthenticator {
        // The permissions are granted before the service is created, so every binder call below
        // runs with them held.
        shadowOf(context).grantPermissions("android.permission.ACCOUNT_MANAGER", Manifest.permission.GET_ACCOUNTS)
        val service = Robolectric.buildService(DeskAuthenticatorService::class.java).create().get()
        // The Intent carries the authenticator action the system binds with. asInterface gives a
        // typed IAccountAuthenticator over whatever binder onBind returns.
        return IAccountAuthenticator.Stub.asInterface(service.onBind(Intent("android.accounts.AccountAuthenticator")))
    }

    /**
     * Throws if the last answer holds no intent, which fails a test that expected a login intent.
     */
    private fun loginIntent(): Intent = answers.last().getParcelable(AccountManager.KEY_INTENT)!!

    @Test
    fun bindingGivesTheAuthenticatorsBinder() {
        assertEquals("android.accounts.IAccountAuthenticator", bind().asBinder().interfaceDescriptor)
    }

    @Test
    fun addAccountAnswersTheLoginIntentWithTheAddAccountExtras() {
        bind().addAccount(response, type, tokenType, null, Bundle())
        val intent = loginIntent()
        assertEquals(DeskAppLoginActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("extras:flag_add_account", false))
        assertTrue(intent.getBooleanExtra("extras:new_account", false))
        assertTrue(intent.hasExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE))
    }

    @Test
    fun getAuthTokenAnswersTheStoredTokenOrTheLoginIntent() {
        val accountManager = AccountManager.get(context)
        val stored = Account("agent@acme.example (acme.company.example)", type)
        val tokenless = Account("other@acme.example (acme.company.example)", type)
        // Both accounts are added without password or user data. Only the first gets a token of
        // tokenType, so the two getAuthToken calls below take different paths.
        accountManager.addAccountExplicitly(stored, null, null)
        accountManager.addAccountExplicitly(tokenless, null, null)
        accountManager.setAuthToken(stored, tokenType, "token-1")
        val authenticator = bind()

        authenticator.getAuthToken(response, stored, tokenType, Bundle())
        assertEquals("token-1", answers.last().getString(AccountManager.KEY_AUTHTOKEN))

        authenticator.getAuthToken(response, tokenless, tokenType, Bundle())
        assertEquals(tokenless.name, loginIntent().getStringExtra("extras:account_name"))
        // The login intent for an existing account is marked as not new, unlike the one answered
        // to addAccount.
        assertEquals(false, loginIntent().getBooleanExtra("extras:new_account", true))
    }
}
