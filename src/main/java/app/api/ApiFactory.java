/*
 * Supplies the base API factory with the authenticated HTTP client, call adapter factory,
 * converter factory and cache configurator, and answers its auth-token hook from the credentials
 * provider. The file-upload client is kept in a field next to the credentials provider.
 */
package app.api;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Converter;

import app.http.CacheConfigurator;

import credentials.CredentialsProvider;

import network.BaseApiFactory;

public final class ApiFactory extends BaseApiFactory {
   private final CredentialsProvider credentialsProvider;
   private final OkHttpClient fileUploadHttpClient;

   public ApiFactory(CredentialsProvider credentialsProvider, OkHttpClient authHttpClient, OkHttpClient fileUploadHttpClient, AuthenticatedApiFactory adapterFactory, Converter.Factory converterFactory, CacheConfigurator networkConfigurator) {
      super(authHttpClient, adapterFactory, converterFactory, networkConfigurator);
      Intrinsics.checkNotNullParameter(credentialsProvider, "credentialsProvider");
      Intrinsics.checkNotNullParameter(authHttpClient, "authHttpClient");
      Intrinsics.checkNotNullParameter(fileUploadHttpClient, "fileUploadHttpClient");
      Intrinsics.checkNotNullParameter(adapterFactory, "adapterFactory");
      Intrinsics.checkNotNullParameter(converterFactory, "converterFactory");
      Intrinsics.checkNotNullParameter(networkConfigurator, "networkConfigurator");
      this.credentialsProvider = credentialsProvider;
      this.fileUploadHttpClient = fileUploadHttpClient;
   }

   /**
    * Reads the token from the credentials provider on every call instead of caching it, so a token
    * replaced there is seen by the next request the base factory builds.
    */
   @Override
   protected String getAuthToken() {
      return this.credentialsProvider.getAuthToken();
   }
}
