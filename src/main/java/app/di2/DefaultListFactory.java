package app.di2;

import java.util.List;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Bound as a raw List, so element types are not checked at this binding.
 */
public final class DefaultListFactory implements Factory<List> {
  @Override
  public List get() {
    return provideDefaultList();
  }

  public static DefaultListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List provideDefaultList() {
    return Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideDefaultList());
  }

  private abstract static class InstanceHolder {
    static final DefaultListFactory INSTANCE = new DefaultListFactory();
  }
}
