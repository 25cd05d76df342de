/*
 * Binds RepoBinding to a RepoSource. get() takes the source from its provider, and AccountModule
 * returns it unchanged under the RepoBinding type, with a null check that throws instead of
 * passing null on.
 */
package app.di2;

import store.RepoBinding;
import store.RepoSource;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class RepoBindingFactory implements Factory<RepoBinding> {
  private final Provider<RepoSource> repoProvider;

  public RepoBindingFactory(Provider<RepoSource> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RepoBinding get() {
    return provideRepoBinding(repoProvider.get());
  }

  public static RepoBindingFactory create(Provider<RepoSource> repoProvider) {
    return new RepoBindingFactory(repoProvider);
  }

  public static RepoBinding provideRepoBinding(RepoSource repo) {
    return Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideRepoBinding(repo));
  }
}
