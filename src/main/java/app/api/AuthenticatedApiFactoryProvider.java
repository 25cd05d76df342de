/*
 * Dagger factory for AuthenticatedApiFactory: create stores four providers, and get resolves them
 * and hands the values to createApiFactory, which builds the object and may also be called
 * directly.
 */
package app.api;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import credentials.CredentialsProvider;

import parsing.ParserFactory;

import app.concurrent.MainThreadExecutor;

public final class AuthenticatedApiFactoryProvider implements Factory {
   /**
    * The providers are untyped, so get casts each value to the matching constructor parameter; a
    * mismatch shows up as ClassCastException at get time.
    */
   private final Provider credentialsProviderProvider;
   private final Provider networkExecutorProvider;
   private final Provider callbackExecutorProvider;
   private final Provider responseParserFactoryProvider;

   public AuthenticatedApiFactoryProvider(Provider credentialsProviderProvider, Provider networkExecutorProvider, Provider callbackExecutorProvider, Provider responseParserFactoryProvider) {
      this.credentialsProviderProvider = credentialsProviderProvider;
      this.networkExecutorProvider = networkExecutorProvider;
      this.callbackExecutorProvider = callbackExecutorProvider;
      this.responseParserFactoryProvider = responseParserFactoryProvider;
   }

   public static AuthenticatedApiFactoryProvider create(Provider credentialsProviderProvider, Provider networkExecutorProvider, Provider callbackExecutorProvider, Provider responseParserFactoryProvider) {
      return new AuthenticatedApiFactoryProvider(credentialsProviderProvider, networkExecutorProvider, callbackExecutorProvider, responseParserFactoryProvider);
   }

   public static AuthenticatedApiFactory createApiFactory(CredentialsProvider credentialsProvider, Executor networkExecutor, MainThreadExecutor callbackExecutor, ParserFactory responseParserFactory) {
      return new AuthenticatedApiFactory(credentialsProvider, networkExecutor, callbackExecutor, responseParserFactory);
   }

   /**
    * Returns a fresh instance on each call, resolving credentials, network executor, callback
    * executor and parser factory in that order. A null from any provider is rejected by the
    * constructor's null checks, which throw after the superclass constructor has already run.
    */
   @Override
   public AuthenticatedApiFactory get() {
      return createApiFactory((CredentialsProvider)this.credentialsProviderProvider.get(), (Executor)this.networkExecutorProvider.get(), (MainThreadExecutor)this.callbackExecutorProvider.get(), (ParserFactory)this.responseParserFactoryProvider.get());
   }
}
