package app.hilt.entrypoints;

import binding.BindsInstance;

import components.ActivityRetainedComponent;

import dagger.hilt.DefineComponent;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** A builder of {@link ActivityRetainedComponent}. */
@DefineComponent.Builder
public interface ViewComponentManagerBuilder {

  /**
   * The bound manager becomes injectable within the built ActivityRetainedComponent; set it before
   * build().
   */
  ViewComponentManagerBuilder setManager(@BindsInstance SavedStateHandleHolder manager);

  ActivityRetainedComponent build();
}
