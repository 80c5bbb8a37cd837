package app.hilt.entrypoints;

import android.app.Service;

import binding.BindsInstance;

import components.ServiceComponent;

import dagger.hilt.DefineComponent;

/**
 * The bound Service becomes injectable inside the built ServiceComponent; set it before build().
 */
@DefineComponent.Builder
public interface ServiceComponentBuilder {
  /**
   * Binds service.
   */
  ServiceComponentBuilder setService(@BindsInstance Service service);

  /* Returns the ServiceComponent impl.*/
  ServiceComponent build();
}
