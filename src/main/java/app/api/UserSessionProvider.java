package app.api;

import account.AccountDetails;

import user.CurrentUserApi;

import push.PushNotificationsApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import credentials.CredentialsProvider;

/**
 * Dagger factory that creates a fresh UserSession on every get(); sessions are never reused here.
 */
public final class UserSessionProvider implements Factory {
   private final Provider credentialsProvider;
   private final Provider accountRepo;
   private final Provider apiFactory;
   private final Provider pushNotificationsApi;
   private final Provider currentUserApi;

   public UserSessionProvider(Provider credentialsProvider, Provider accountRepo, Provider apiFactory, Provider pushNotificationsApi, Provider currentUserApi) {
      this.credentialsProvider = credentialsProvider;
      this.accountRepo = accountRepo;
      this.apiFactory = apiFactory;
      this.pushNotificationsApi = pushNotificationsApi;
      this.currentUserApi = currentUserApi;
   }

   public static UserSessionProvider create(Provider credentialsProvider, Provider accountRepo, Provider apiFactory, Provider pushNotificationsApi, Provider currentUserApi) {
      return new UserSessionProvider(credentialsProvider, accountRepo, apiFactory, pushNotificationsApi, currentUserApi);
   }

   /**
    * Direct construction path for callers that already hold resolved dependencies.
    */
   public static UserSession createUserSession(CredentialsProvider credentialsProvider, AccountDetails accountRepo, ApiFactory apiFactory, PushNotificationsApi pushNotificationsApi, CurrentUserApi currentUserApi) {
      return new UserSession(credentialsProvider, accountRepo, apiFactory, pushNotificationsApi, currentUserApi);
   }

   @Override
   public UserSession get() {
      // All five providers are resolved at this call; a wrong-typed value fails here with
      // ClassCastException.
      return createUserSession((CredentialsProvider)this.credentialsProvider.get(), (AccountDetails)this.accountRepo.get(), (ApiFactory)this.apiFactory.get(), (PushNotificationsApi)this.pushNotificationsApi.get(), (CurrentUserApi)this.currentUserApi.get());
   }
}
