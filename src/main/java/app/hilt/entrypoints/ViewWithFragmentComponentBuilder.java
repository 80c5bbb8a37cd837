package app.hilt.entrypoints;

import android.view.View;

import binding.BindsInstance;

import components.ViewWithFragmentComponent;

import dagger.hilt.DefineComponent;

/** A builder of {@link ViewWithFragmentComponent}. */
@DefineComponent.Builder
public interface ViewWithFragmentComponentBuilder {

  /** Binds view. */
  ViewWithFragmentComponentBuilder setView(@BindsInstance View view);

  /* Returns the ViewWithFragmentComponent impl.*/
  ViewWithFragmentComponent build();
}
