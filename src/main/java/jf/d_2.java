package jf;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The decompiled short name of Hilt's GeneratedComponentManagerHolder: D is componentManager, t is
 * generatedComponent.
 */
public interface d_2 extends GeneratedComponentManagerHolder {
  GeneratedComponentManager<?> D();

  Object t();

  @Override
  default GeneratedComponentManager<?> componentManager() {
    return D();
  }

  @Override
  default Object generatedComponent() {
    return t();
  }
}
