package app.di2;

import java.util.List;

/**
 * Bound as a raw List, so element types are not checked at this binding.
 */
public final class DefaultListFactory implements J7.c_2<List> {
  @Override
  public List get() {
    return provideDefaultList();
  }

  public static DefaultListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List provideDefaultList() {
    return J7.e_2.d(AccountModule.INSTANCE.provideDefaultList());
  }

  private abstract static class InstanceHolder {
    static final DefaultListFactory INSTANCE = new DefaultListFactory();
  }
}
