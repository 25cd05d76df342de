package app.di2;

import app.auth.AccountKeyGenerator;

public final class AuthRepositoryFactory implements J7.c_2<AccountKeyGenerator> {
  @Override
  public AccountKeyGenerator get() {
    return provideAuthRepository();
  }

  /**
   * One shared factory, created when InstanceHolder is first touched; get() always yields
   * AuthRepositories.INSTANCE.
   */
  public static AuthRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountKeyGenerator provideAuthRepository() {
    return J7.e_2.d(AccountModule.INSTANCE.provideAuthRepository());
  }

  private abstract static class InstanceHolder {
    static final AuthRepositoryFactory INSTANCE = new AuthRepositoryFactory();
  }
}
