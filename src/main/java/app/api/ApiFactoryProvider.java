/*
 * Dagger factory that builds an ApiFactory from six providers, one for each constructor argument.
 * The generated component calls create once to keep the providers, then calls get whenever an
 * ApiFactory is needed. get pulls each dependency and passes them, in constructor order, to
 * createApiFactory, which can also be called directly with ready-made values.
 */
package app.api;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import retrofit2.Converter;

import app.http.CacheConfigurator;

import credentials.CredentialsProvider;

public final class ApiFactoryProvider implements Factory {
   /**
    * The providers are untyped, so get casts each result to its constructor parameter type; a
    * provider yielding another type fails there with ClassCastException.
    */
   private final Provider credentialsProviderProvider;
   private final Provider authHttpClientProvider;
   private final Provider fileUploadHttpClientProvider;
   private final Provider adapterFactoryProvider;
   private final Provider converterFactoryProvider;
   private final Provider networkConfiguratorProvider;

   public ApiFactoryProvider(Provider credentialsProviderProvider, Provider authHttpClientProvider, Provider fileUploadHttpClientProvider, Provider adapterFactoryProvider, Provider converterFactoryProvider, Provider networkConfiguratorProvider) {
      this.credentialsProviderProvider = credentialsProviderProvider;
      this.authHttpClientProvider = authHttpClientProvider;
      this.fileUploadHttpClientProvider = fileUploadHttpClientProvider;
      this.adapterFactoryProvider = adapterFactoryProvider;
      this.converterFactoryProvider = converterFactoryProvider;
      this.networkConfiguratorProvider = networkConfiguratorProvider;
   }

   public static ApiFactoryProvider create(Provider credentialsProviderProvider, Provider authHttpClientProvider, Provider fileUploadHttpClientProvider, Provider adapterFactoryProvider, Provider converterFactoryProvider, Provider networkConfiguratorProvider) {
      return new ApiFactoryProvider(credentialsProviderProvider, authHttpClientProvider, fileUploadHttpClientProvider, adapterFactoryProvider, converterFactoryProvider, networkConfiguratorProvider);
   }

   public static ApiFactory createApiFactory(CredentialsProvider credentialsProvider, OkHttpClient authHttpClient, OkHttpClient fileUploadHttpClient, AuthenticatedApiFactory adapterFactory, Converter.Factory converterFactory, CacheConfigurator networkConfigurator) {
      return new ApiFactory(credentialsProvider, authHttpClient, fileUploadHttpClient, adapterFactory, converterFactory, networkConfigurator);
   }

   /**
    * Builds a new ApiFactory on each call, with no caching here; whether dependencies are shared
    * depends on what each provider returns. Providers are asked in argument order, credentials
    * first and cache configurator last.
    */
   @Override
   public ApiFactory get() {
      return createApiFactory((CredentialsProvider)this.credentialsProviderProvider.get(), (OkHttpClient)this.authHttpClientProvider.get(), (OkHttpClient)this.fileUploadHttpClientProvider.get(), (AuthenticatedApiFactory)this.adapterFactoryProvider.get(), (Converter.Factory)this.converterFactoryProvider.get(), (CacheConfigurator)this.networkConfiguratorProvider.get());
   }
}
