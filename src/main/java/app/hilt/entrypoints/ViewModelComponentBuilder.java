package app.hilt.entrypoints;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.DefineComponent;
import dagger.hilt.android.ViewModelLifecycle;

/** A builder of {@link ViewModelComponent}. */
@DefineComponent.Builder
public interface ViewModelComponentBuilder {

  /**
   * Both instances must be bound before build(); each becomes injectable within the
   * ViewModelComponent.
   */
  ViewModelComponentBuilder setViewModelStoreOwner(@BindsInstance SavedStateHandle owner);

  ViewModelComponentBuilder setSavedStateRegistryOwner(@BindsInstance ViewModelLifecycle savedStateRegistry);

  ViewModelComponent build();
}
