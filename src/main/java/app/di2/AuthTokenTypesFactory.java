/*
 * Dagger factory that asks AccountModule on each get(); checkNotNullFromProvides throws if the
 * module yields null.
 */
package app.di2;

import java.util.List;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Bound as a raw List, so element types are not checked at this binding.
 */
public final class AuthTokenTypesFactory implements Factory<List> {
  @Override
  public List get() {
    return provideAuthTokenTypes();
  }

  public static AuthTokenTypesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List provideAuthTokenTypes() {
    return Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideAuthTokenTypes());
  }

  /**
   * Holder class: class initialization builds INSTANCE once, on the first create() call.
   */
  private abstract static class InstanceHolder {
    static final AuthTokenTypesFactory INSTANCE = new AuthTokenTypesFactory();
  }
}
