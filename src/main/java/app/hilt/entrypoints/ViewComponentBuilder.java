package app.hilt.entrypoints;

import android.view.View;

import binding.BindsInstance;

import components.ViewComponent;

import dagger.hilt.DefineComponent;

/** A builder of {@link ViewComponent}. */
@DefineComponent.Builder
public interface ViewComponentBuilder {

  /** Binds view. */
  ViewComponentBuilder setView(@BindsInstance View view);

  /* Returns the ViewComponent impl.*/
  ViewComponent build();
}
