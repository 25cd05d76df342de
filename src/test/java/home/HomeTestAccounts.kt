/*
 * Builds the account stack that the home tests share. One AccountManager feeds the credentials
 * store, the account repository and the authenticator, and the logout handler and account-info
 * interactor sit on top of them. storeActive parses a fixed user record, creates its account with
 * an access token and marks it active, which makes accountInfo report a logged-in user.
 */
package home

import account.AccountRepositoryFactory
import accountlifecycle.AccountLifecycleHandler
import activation.AccountActivation
import caching.SecondaryCache
import components.ComponentsLifecycleManager
import dagger.Lazy
import lifecycle.AccountLifecycleListener
import logoutdata.LogoutRepository
import account2.AccountCredentialsFactory
import android.accounts.AccountManager
import android.content.Context
import app.account.AuthTokenKeys
import app.account.DeskAccountConverterFactory
import app.account.TeamworkAuthenticator
import app.account.TeamworkAuthenticatorFactory
import account.info.AccountInfoInteractor
import app.auth.AuthRepositories
import app.concurrent.MainThreadExecutor
import app.request.DataRequestLifecycleManagerImpl
import auth.AuthToken
import com.squareup.moshi.Moshi
import com.zalvalin.auth.account.application.desk.DeskAccountResponseData
import com.zalvalin.data.repository.request.DataRequestProcessor
import com.zalvalin.launchpad.entity.account.login.appflow.Installation
import credentials.CredentialsRepositoryImpl
import parsing.ParserFactory
import parsing.ResponseSerializer
import standin.StandInServer
import java.util.concurrent.Executors

/** The account store as the app builds it, optionally holding the stand-in's user as active. */
class HomeTestAccounts(context: Context) {
    /**
     * One Moshi serves both the converter and the parsing in storeActive.
     */
    private val moshi = Moshi.Builder().build()
    /**
     * Shared by every store below, so an account that one store writes is visible to the others.
     */
    private val accountManager = AccountManager.get(context)
    private val converter = DeskAccountConverterFactory.newInstance(ParserFactory(moshi), ResponseSerializer(moshi))
    private val processor = DataRequestProcessor(DataRequestLifecycleManagerImpl(MainThreadExecutor()), Executors.newCachedThreadPool(), MainThreadExecutor())
    /**
     * Public so tests can hand the same store to other components.
     */
    val credentials = CredentialsRepositoryImpl(context, accountManager)
    /**
     * Account credentials of TYPE. The authenticator is given the same type, so both work on the
     * same accounts.
     */
    private val repo = AccountRepositoryFactory.newInstance(processor, AccountCredentialsFactory.newCredentials(TYPE, accountManager, converter))
    val manager: TeamworkAuthenticator = TeamworkAuthenticatorFactory.newInstance(accountManager, repo,
        converter, AuthRepositories, credentials, TYPE, AuthTokenKeys.INSTANCE.authTokenKeys)
    /**
     * A pool shared by the logout handler and the components manager.
     */
    private val io = Executors.newCachedThreadPool()
    /**
     * Logout handling over the same stores. The Lazy builds AccountActivation only when first
     * asked, and the empty listener list means no component reacts to account changes.
     */
    val logout = AccountLifecycleHandler(LogoutRepository(SecondaryCache()), repo, manager, credentials,
        Lazy { AccountActivation(manager) }, io, ComponentsLifecycleManager(io, emptyList<AccountLifecycleListener>()))
    val accountInfo = AccountInfoInteractor(manager, credentials)

    /** Stores the stand-in's user with a token the stand-in issued, and makes it active. */
    fun storeActive(accessToken: String) {
        val installation = Installation(StandInServer.INSTALLATION_ID, StandInServer.INSTALLATION_NAME,
            StandInServer.INSTALLATION_URL, StandInServer.REGION, false)
        // Parses the fixed record into the response that the account is created from.
        val response = moshi.adapter(DeskAccountResponseData::class.java).fromJson(USER)
        // The token is stored with the account under the access-token key.
        val record = manager.createAccount(installation, response, listOf(AuthToken("com.zalvalin.access_token", accessToken)))
        // Marks the new record active through its key.
        manager.setActiveAccountKey(record.accountKey)
    }

    private companion object {
        /**
         * The account type shared by the credentials and the authenticator.
         */
        const val TYPE = "com.zalvalin.account.desk"
        const val USER = """{"id":7,"altEmails":[],"bookMeetingLink":"","canAddProjects":true,"canManagePeople":false,"cellPhone":"","cellPhoneCountry":"","cellPhonePrefix":"","companyId":3,"createdAt":"2024-01-02T03:04:05Z","dateFormatId":2,"editMethod":"wysiwyg","email":"agent@standin.vendor.example","firstName":"Stand","gender":"","avatarURL":"","isAdmin":false,"isAppOwner":false,"isDeskAdmin":false,"isMemberOfOwnerCompany":false,"isPartTime":false,"jobTitle":"","language":"en","lastName":"In","nickName":"","officePhone":"","officePhoneExt":"","phone":"","reviewer":false,"role":"","status":"","timeFormatId":1,"timezoneId":0,"timezoneReference":"Europe/Dublin","updatedAt":"","useDeskClient":false,"visitCount":0,"csrfToken":"","dateLastAuthenticated":0,"isAPIKeySession":false,"ticketReplyRedirect":"","version":"","flashMessage":"","flashType":""}"""
    }
}
