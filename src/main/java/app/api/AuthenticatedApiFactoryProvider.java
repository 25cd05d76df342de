package app.api;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import credentials.CredentialsProvider;

import parsing.ParserFactory;

import app.concurrent.MainThreadExecutor;

/**
 * Dagger factory that builds a new AuthenticatedApiFactory on every get(); it keeps no instance
 * itself.
 */
public final class AuthenticatedApiFactoryProvider implements Factory {
   private final Provider credentialsProvider;
   private final Provider networkExecutor;
   private final Provider callbackExecutor;
   private final Provider responseParserFactory;

   public AuthenticatedApiFactoryProvider(Provider credentialsProvider, Provider networkExecutor, Provider callbackExecutor, Provider responseParserFactory) {
      this.credentialsProvider = credentialsProvider;
      this.networkExecutor = networkExecutor;
      this.callbackExecutor = callbackExecutor;
      this.responseParserFactory = responseParserFactory;
   }

   public static AuthenticatedApiFactoryProvider create(Provider credentialsProvider, Provider networkExecutor, Provider callbackExecutor, Provider responseParserFactory) {
      return new AuthenticatedApiFactoryProvider(credentialsProvider, networkExecutor, callbackExecutor, responseParserFactory);
   }

   /**
    * Direct construction path for callers that already hold resolved dependencies instead of
    * providers.
    */
   public static AuthenticatedApiFactory createApiFactory(CredentialsProvider credentialsProvider, Executor networkExecutor, MainThreadExecutor callbackExecutor, ParserFactory responseParserFactory) {
      return new AuthenticatedApiFactory(credentialsProvider, networkExecutor, callbackExecutor, responseParserFactory);
   }

   @Override
   public AuthenticatedApiFactory get() {
      // All four providers are resolved at this call; a provider yielding another type fails here
      // with ClassCastException.
      return createApiFactory((CredentialsProvider)this.credentialsProvider.get(), (Executor)this.networkExecutor.get(), (MainThreadExecutor)this.callbackExecutor.get(), (ParserFactory)this.responseParserFactory.get());
   }
}
