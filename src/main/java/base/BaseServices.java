/*
 * Lists the app-wide objects the graph hands out: account and credential access, token sources,
 * stores, preferences and resources, each through its own getter.
 */
package base;

import android.accounts.AccountManager;
import android.content.SharedPreferences;

import account.AccountController;
import account.AccountDetails;
import app.session.ActiveAccountRepository;
import app.teamwork.RequestFactory;
import app.teamwork.ResultCallback;
import bookmarks.BookmarksStore;
import com.zalvalin.data.repository.request.DataRequestProcessor;
import credentials.CredentialsRepository;
import credentials.CredentialsRepositoryImpl;
import health.HealthCheckStore;
import notifications.NotificationsStore;
import products.ProductDataSource;
import resources.ResourceProvider;
import session.RemovableItemSource;
import store.RepoBinding;
import sync.SyncSource;

/**
 * The app-wide services of the graph that the screens and services are built from.
 */
public interface BaseServices {
    AccountController getAccountController();

    RemovableItemSource getSessionAuthTokenRemover();

    ProductDataSource getProductDataSource();

    DataRequestProcessor getDataRequestProcessor();

    AccountManager getAccountManager();

    /**
     * Two getters return credentials: this one returns the concrete CredentialsRepositoryImpl, and
     * getCredentials returns the CredentialsRepository interface.
     */
    CredentialsRepositoryImpl getCredentialsRepository();

    ResultCallback getAuthenticator();

    NotificationsStore getNotificationsStore();

    AccountDetails getAccountDetails();

    /**
     * ActiveAccountRepository extends AccountController, so both views of the account store are
     * available here.
     */
    ActiveAccountRepository getActiveAccountRepository();

    BookmarksStore getBookmarksStore();

    HealthCheckStore getHealthCheckStore();

    SharedPreferences getPreferences();

    /**
     * A raw type, so users cast it to the value type they expect.
     */
    SyncSource getSyncSource();

    String getUserAgent();

    ResourceProvider getResourceProvider();

    RepoBinding getRepoBinding();

    /**
     * Typed as RequestFactory, whatever the getter's name suggests.
     */
    RequestFactory getLaunchpadTokenSource();

    CredentialsRepository getCredentials();
}
