/*
 * Ties the base authenticated factory, which takes a network executor, a main-thread callback
 * executor and a response parser factory, to the user's credentials by answering its access-token
 * and user-id hooks.
 */
package app.api;

import java.util.concurrent.Executor;

import network.BaseAuthenticatedApiFactory;

import credentials.CredentialsProvider;

import parsing.ParserFactory;

import app.concurrent.MainThreadExecutor;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticatedApiFactory extends BaseAuthenticatedApiFactory {
   private final CredentialsProvider credentialsProvider;

   public AuthenticatedApiFactory(CredentialsProvider credentialsProvider, Executor networkExecutor, MainThreadExecutor callbackExecutor, ParserFactory responseParserFactory) {
      super(networkExecutor, callbackExecutor, responseParserFactory);
      Intrinsics.checkNotNullParameter(credentialsProvider, "credentialsProvider");
      Intrinsics.checkNotNullParameter(networkExecutor, "networkExecutor");
      Intrinsics.checkNotNullParameter(callbackExecutor, "callbackExecutor");
      Intrinsics.checkNotNullParameter(responseParserFactory, "responseParserFactory");
      this.credentialsProvider = credentialsProvider;
   }

   /**
    * Both hooks read the credentials provider on each call, so the token and user id follow its
    * current state rather than the values at construction.
    */
   @Override
   protected String getAccessToken() {
      return this.credentialsProvider.getAccessToken();
   }

   @Override
   protected long getUserId() {
      return this.credentialsProvider.getUserId();
   }
}
