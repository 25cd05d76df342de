/*
 * Robolectric tests that build the account stack over the framework AccountManager and a Moshi
 * parser, create accounts from a JSON response template, and check read-back, switching and
 * removal. Each test creates accounts through the authenticator manager, then reads the state back
 * through that manager and through the credentials repository.
 */
package account

import account2.AccountCredentialsFactory
import android.accounts.Account
import android.accounts.AccountManager
import app.account.AuthTokenKeys
import app.account.DeskAccountConverterFactory
import app.account.TeamworkAuthenticatorFactory
import app.auth.AuthRepositories
import app.concurrent.MainThreadExecutor
import app.request.DataRequestLifecycleManagerImpl
import auth.AuthToken
import com.squareup.moshi.Moshi
import com.zalvalin.auth.account.application.desk.DeskAccountResponseData
import com.zalvalin.data.repository.request.DataRequestProcessor
import com.zalvalin.launchpad.entity.account.application.desk.DeskAccountData
import com.zalvalin.launchpad.entity.account.login.appflow.Installation
import credentials.CredentialsRepositoryImpl
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import parsing.ParserFactory
import parsing.ResponseSerializer

@RunWith(RobolectricTestRunner::class)
class AccountStoreTest {
    /**
     * Account type used both to create accounts and to count them after removal.
     */
    private val type = "com.zalvalin.account.desk"
    private val context = RuntimeEnvironment.getApplication()
    private val accountManager = AccountManager.get(context)
    private val moshi = Moshi.Builder().build()
    private val converter = DeskAccountConverterFactory.newInstance(ParserFactory(moshi), ResponseSerializer(moshi))
    private val executor = MainThreadExecutor()
    private val processor = DataRequestProcessor(DataRequestLifecycleManagerImpl(executor), Executors.newCachedThreadPool(), executor)
    private val credentials = CredentialsRepositoryImpl(context, accountManager)
    private val repo = AccountRepositoryFactory.newInstance(processor, AccountCredentialsFactory.newCredentials(type, accountManager, converter))
    /**
     * The same AccountManager and credentials repository back both the manager and the assertions,
     * so the tests read exactly what the manager wrote.
     */
    private val manager = TeamworkAuthenticatorFactory.newInstance(accountManager, repo, converter, AuthRepositories, credentials, type, AuthTokenKeys.INSTANCE.authTokenKeys)
    /**
     * Installation id 42 and the URL's host feed the account key and the Android account name
     * checked below.
     */
    private val installation = Installation(42, "Acme", "https://acme.company.example/", "EU", false)

    private fun create(userId: Long) = manager.createAccount(installation,
        moshi.adapter(DeskAccountResponseData::class.java).fromJson(RESPONSE.replace("USER", "$userId")),
        listOf(AuthToken("com.zalvalin.access_token", "token-$userId")))

    @Test
    fun createdAccountReadsBack() {
        val key = create(7).accountKey
        // The key joins the installation id and the user id: 42 and 7 give "42_7".
        assertEquals("42_7", key)
        // Setting the key drops the cached account, so what follows is read from the stores.
        manager.setActiveAccountKey(key)
        // The Android account name is the email followed by the installation host in parentheses.
        val account = Account("user7@acme.example (acme.company.example)", type)
        assertEquals(key, manager.accountKey)
        assertEquals(account, manager.androidAccount)
        assertTrue(manager.hasAuthToken())
        // The token given at creation is read straight from the account, under the same token
        // name.
        assertEquals("token-7", credentials.getCredential(account, "com.zalvalin.access_token"))
        assertEquals("Jane Doe", manager.teamworkAccount!!.userBaseInfo.displayName)
        val data = manager.credentials as DeskAccountData
        assertTrue(data.permissions.isAdmin)
        // isAdmin and editMethod come from the template's isAdmin true and editMethod wysiwyg
        // fields.
        assertEquals("wysiwyg", data.preferences!!.editMethod)
    }

    @Test
    fun switchesTheActiveAccount() {
        val first = create(7).accountKey
        val second = create(8).accountKey
        // Both accounts use one installation, so their keys differ only in the user id, 42_7 and
        // 42_8.
        manager.setActiveAccountKey(first)
        assertEquals(7L, manager.teamworkAccount!!.id)
        manager.setActiveAccountKey(second)
        assertEquals(second, manager.accountKey)
        // The id must follow the new key, which shows that the account loaded for the first key is
        // not reused.
        assertEquals(8L, manager.teamworkAccount!!.id)
    }

    @Test
    fun removesTheAccount() {
        val key = create(7).accountKey
        manager.setActiveAccountKey(key)
        manager.removeAccount(key)
        // Removal deletes the Android account itself, not only the active key.
        assertEquals(0, accountManager.getAccountsByType(type).size)
        assertFalse(manager.hasAuthToken())
        // With the account gone, the token check gives false and the account read gives null.
        assertNull(manager.teamworkAccount)
    }

    private companion object {
        /**
         * Response template whose USER placeholders in id and email are filled per account; its
         * isAdmin and editMethod values back the first test's assertions.
         */
        const val RESPONSE = """{"id":USER,"altEmails":[],"bookMeetingLink":"","canAddProjects":true,"canManagePeople":false,"cellPhone":"","cellPhoneCountry":"","cellPhonePrefix":"","companyId":3,"createdAt":"2024-01-02T03:04:05Z","dateFormatId":2,"editMethod":"wysiwyg","email":"userUSER@acme.example","firstName":"Jane","gender":"","avatarURL":"","isAdmin":true,"isAppOwner":false,"isDeskAdmin":false,"isMemberOfOwnerCompany":false,"isPartTime":false,"jobTitle":"","language":"en","lastName":"Doe","nickName":"","officePhone":"","officePhoneExt":"","phone":"","reviewer":false,"role":"","status":"","timeFormatId":1,"timezoneId":0,"timezoneReference":"Europe/Dublin","updatedAt":"","useDeskClient":false,"visitCount":0,"csrfToken":"","dateLastAuthenticated":0,"isAPIKeySession":false,"ticketReplyRedirect":"","version":"","flashMessage":"","flashType":""}"""
    }
}
