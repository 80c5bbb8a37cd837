package app.hilt.entrypoints;

import androidx.lifecycle.SavedStateHandle;

import binding.BindsInstance;

import components.ViewModelComponent;

import dagger.hilt.DefineComponent;
import dagger.hilt.android.h_2;

/** A builder of {@link ViewModelComponent}. */
@DefineComponent.Builder
public interface ViewModelComponentBuilder {

  /**
   * Both instances must be bound before build(); each becomes injectable within the
   * ViewModelComponent.
   */
  ViewModelComponentBuilder setViewModelStoreOwner(@BindsInstance SavedStateHandle owner);

  ViewModelComponentBuilder setSavedStateRegistryOwner(@BindsInstance h_2 savedStateRegistry);

  ViewModelComponent build();
}
