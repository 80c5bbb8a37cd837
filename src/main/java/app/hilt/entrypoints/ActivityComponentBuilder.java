package app.hilt.entrypoints;

import android.app.Activity;

import binding.BindsInstance;

import components.ActivityComponent;

import dagger.hilt.DefineComponent;

/**
 * A builder of {@link ActivityComponent}.
 */
@DefineComponent.Builder
public interface ActivityComponentBuilder {

  /**
   * Binds activity.
   */
  ActivityComponentBuilder setActivity(@BindsInstance Activity activity);

  /* Returns the ActivityComponent impl.*/
  ActivityComponent build();
}
