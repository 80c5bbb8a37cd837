package app.hilt.entrypoints;

import androidx.fragment.app.Fragment;

import binding.BindsInstance;

import components.FragmentComponent;

import dagger.hilt.DefineComponent;

/**
 * A builder of {@link FragmentComponent}.
 */
@DefineComponent.Builder
public interface FragmentComponentBuilder {
  /**
   * Binds fragment.
   */
  FragmentComponentBuilder setFragment(@BindsInstance Fragment fragment);

  /* Returns the FragmentComponent impl.*/
  FragmentComponent build();
}
