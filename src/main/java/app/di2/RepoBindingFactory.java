package app.di2;

import app.repository.RepoBinding;
import app.repository.RepoSource;

/**
 * Hands back the provided RepoSource itself as the RepoBinding, with no wrapper around it.
 */
public final class RepoBindingFactory implements J7.c_2<RepoBinding> {
  private final J7.f_2<RepoSource> repoProvider;

  public RepoBindingFactory(J7.f_2<RepoSource> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RepoBinding get() {
    return provideRepoBinding(repoProvider.get());
  }

  public static RepoBindingFactory create(J7.f_2<RepoSource> repoProvider) {
    return new RepoBindingFactory(repoProvider);
  }

  public static RepoBinding provideRepoBinding(RepoSource repo) {
    return J7.e_2.d(AccountModule.INSTANCE.provideRepoBinding(repo));
  }
}
