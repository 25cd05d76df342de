/*
 * Manages the services tied to the current user. prepare sets the base URL on the injected
 * ApiFactory and registers the current-user API with its service type. bindAll binds the push API
 * to a service taken from the sync client before the superclass binds the rest, and clearAll logs
 * before the superclass resets. createClient hands the superclass the same ApiFactory every time.
 */
package app.api;

import app.accounts.AccountSyncManager;

import account.AccountDetails;

import user.CurrentUserApi;

import user.CurrentUserService;

import push.PushNotificationsApi;

import push.PushNotificationsService;

import network.BaseApiFactory;

import sync.SyncClient;

import credentials.CredentialsProvider;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class UserSession extends AccountSyncManager implements UserBoundServices {
   private final ApiFactory apiFactory;
   private final PushNotificationsApi pushNotificationsApi;
   private final CurrentUserApi currentUserApi;

   public UserSession(CredentialsProvider credentialsProvider, AccountDetails accountRepo, ApiFactory apiFactory, PushNotificationsApi pushNotificationsApi, CurrentUserApi currentUserApi) {
      super(credentialsProvider, accountRepo);
      Intrinsics.checkNotNullParameter(credentialsProvider, "credentialsProvider");
      Intrinsics.checkNotNullParameter(accountRepo, "accountRepo");
      Intrinsics.checkNotNullParameter(apiFactory, "apiFactory");
      Intrinsics.checkNotNullParameter(pushNotificationsApi, "pushNotificationsApi");
      Intrinsics.checkNotNullParameter(currentUserApi, "currentUserApi");
      this.apiFactory = apiFactory;
      this.pushNotificationsApi = pushNotificationsApi;
      this.currentUserApi = currentUserApi;
   }

   @Override
   protected void bindAll(SyncClient factory) {
      Intrinsics.checkNotNullParameter(factory, "apiFactory");
      Logger.INSTANCE.info("Registering user bound API services");
      // The push service comes from the passed client, not from createClient, and is bound ahead
      // of the registrations handled by super.bindAll.
      this.pushNotificationsApi.bind(factory.get(PushNotificationsService.class));
      super.bindAll(factory);
   }

   @Override
   public BaseApiFactory createClient() {
      return this.apiFactory;
   }

   @Override
   protected void clearAll() {
      Logger.INSTANCE.info("Resetting user bound API");
      super.clearAll();
   }

   @Override
   public void prepare() {
      // Sets the base URL on the shared ApiFactory, so it applies to every service built from that
      // factory afterwards.
      this.createClient().setBaseUrl("https://www.vendor.example/launchpad/");
      this.register(CurrentUserApi.class, this.currentUserApi, CurrentUserService.class);
   }
}
