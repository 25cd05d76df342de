/*
 * Provides the AccountKeyGenerator binding, which needs no inputs. One factory instance is shared
 * through a holder class, and each get() returns the object that AccountModule hands back, after a
 * null check.
 */
package app.di2;

import app.auth.AccountKeyGenerator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthRepositoryFactory implements Factory<AccountKeyGenerator> {
  @Override
  public AccountKeyGenerator get() {
    return provideAccountKeyGenerator();
  }

  public static AuthRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountKeyGenerator provideAccountKeyGenerator() {
    return Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideAccountKeyGenerator());
  }

  /**
   * This class is loaded only when create() first reads INSTANCE, so the factory is created lazily
   * and thread-safely through class initialization.
   */
  private abstract static class InstanceHolder {
    static final AuthRepositoryFactory INSTANCE = new AuthRepositoryFactory();
  }
}
