/*
 * Dagger factory for UserSession: create keeps five providers, and get resolves them in
 * constructor order and passes the values to createUserSession, which builds the session and can
 * also be used directly outside injection.
 */
package app.api;

import account.AccountDetails;

import user.CurrentUserApi;

import push.PushNotificationsApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import credentials.CredentialsProvider;

public final class UserSessionProvider implements Factory {
   /**
    * The providers are untyped; get casts each result to its constructor parameter type.
    */
   private final Provider credentialsProviderProvider;
   private final Provider accountRepoProvider;
   private final Provider apiFactoryProvider;
   private final Provider pushNotificationsApiProvider;
   private final Provider currentUserApiProvider;

   public UserSessionProvider(Provider credentialsProviderProvider, Provider accountRepoProvider, Provider apiFactoryProvider, Provider pushNotificationsApiProvider, Provider currentUserApiProvider) {
      this.credentialsProviderProvider = credentialsProviderProvider;
      this.accountRepoProvider = accountRepoProvider;
      this.apiFactoryProvider = apiFactoryProvider;
      this.pushNotificationsApiProvider = pushNotificationsApiProvider;
      this.currentUserApiProvider = currentUserApiProvider;
   }

   public static UserSessionProvider create(Provider credentialsProviderProvider, Provider accountRepoProvider, Provider apiFactoryProvider, Provider pushNotificationsApiProvider, Provider currentUserApiProvider) {
      return new UserSessionProvider(credentialsProviderProvider, accountRepoProvider, apiFactoryProvider, pushNotificationsApiProvider, currentUserApiProvider);
   }

   /**
    * Null arguments are rejected by UserSession's null checks, which run after its superclass
    * constructor.
    */
   public static UserSession createUserSession(CredentialsProvider credentialsProvider, AccountDetails accountRepo, ApiFactory apiFactory, PushNotificationsApi pushNotificationsApi, CurrentUserApi currentUserApi) {
      return new UserSession(credentialsProvider, accountRepo, apiFactory, pushNotificationsApi, currentUserApi);
   }

   /**
    * Builds a new UserSession on each call. The ApiFactory it receives is whatever
    * apiFactoryProvider returns; if that provider returns one shared instance, every session sets
    * its base URL on, and reads services from, the same factory.
    */
   @Override
   public UserSession get() {
      return createUserSession((CredentialsProvider)this.credentialsProviderProvider.get(), (AccountDetails)this.accountRepoProvider.get(), (ApiFactory)this.apiFactoryProvider.get(), (PushNotificationsApi)this.pushNotificationsApiProvider.get(), (CurrentUserApi)this.currentUserApiProvider.get());
   }
}
