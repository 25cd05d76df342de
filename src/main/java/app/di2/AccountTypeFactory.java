/*
 * Dagger factory whose static provideAccountType lets component code get the value without an
 * instance; a null from the module is rejected.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless; get() always returns the same account type, AccountType.DESK, from AccountModule.
 */
public final class AccountTypeFactory implements Factory<String> {
  @Override
  public String get() {
    return provideAccountType();
  }

  public static AccountTypeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideAccountType() {
    return Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideAccountType());
  }

  /**
   * Class initialization builds INSTANCE once, on the first create(), and every later call gets
   * that same object.
   */
  private abstract static class InstanceHolder {
    static final AccountTypeFactory INSTANCE = new AccountTypeFactory();
  }
}
