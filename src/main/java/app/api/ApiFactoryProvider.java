package app.api;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import retrofit2.Converter;

import app.http.CacheConfigurator;

import credentials.CredentialsProvider;

/**
 * Dagger factory building a new ApiFactory on each get(); whether dependencies are shared depends
 * on the bound providers.
 */
public final class ApiFactoryProvider implements Factory {
   private final Provider credentialsProvider;
   private final Provider authHttpClient;
   private final Provider fileUploadHttpClient;
   private final Provider adapterFactory;
   private final Provider converterFactory;
   private final Provider networkConfigurator;

   public ApiFactoryProvider(Provider credentialsProvider, Provider authHttpClient, Provider fileUploadHttpClient, Provider adapterFactory, Provider converterFactory, Provider networkConfigurator) {
      this.credentialsProvider = credentialsProvider;
      this.authHttpClient = authHttpClient;
      this.fileUploadHttpClient = fileUploadHttpClient;
      this.adapterFactory = adapterFactory;
      this.converterFactory = converterFactory;
      this.networkConfigurator = networkConfigurator;
   }

   public static ApiFactoryProvider create(Provider credentialsProvider, Provider authHttpClient, Provider fileUploadHttpClient, Provider adapterFactory, Provider converterFactory, Provider networkConfigurator) {
      return new ApiFactoryProvider(credentialsProvider, authHttpClient, fileUploadHttpClient, adapterFactory, converterFactory, networkConfigurator);
   }

   /**
    * The two OkHttpClient parameters share a type, so only their order decides which client serves
    * as the auth client.
    */
   public static ApiFactory createApiFactory(CredentialsProvider credentialsProvider, OkHttpClient authHttpClient, OkHttpClient fileUploadHttpClient, AuthenticatedApiFactory adapterFactory, Converter.Factory converterFactory, CacheConfigurator networkConfigurator) {
      return new ApiFactory(credentialsProvider, authHttpClient, fileUploadHttpClient, adapterFactory, converterFactory, networkConfigurator);
   }

   @Override
   public ApiFactory get() {
      // Every provider is resolved now; a value of the wrong type fails here with
      // ClassCastException.
      return createApiFactory((CredentialsProvider)this.credentialsProvider.get(), (OkHttpClient)this.authHttpClient.get(), (OkHttpClient)this.fileUploadHttpClient.get(), (AuthenticatedApiFactory)this.adapterFactory.get(), (Converter.Factory)this.converterFactory.get(), (CacheConfigurator)this.networkConfigurator.get());
   }
}
