package com.evsara.golfapp.presentation.ui.feedback;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import xe.h_2;
import xe.i_2;

/**
 * A module used by Hilt to bind {@link ViewModel} into a map keyed by its class name.
 *
 * <p>This provides one module that contains a key and one module that provides the value per
 * {@link ViewModel}.
 */
@hf.a_2(topLevelClass = SendFeedbackViewModel.class)
public final class SendFeedbackViewModelHiltModules {
  /**
   * Holds only nested modules. The private constructor keeps it from being instantiated.
   */
  private SendFeedbackViewModelHiltModules() {}

  /**
   * Provides the fully-qualified class name of the ViewModel as its key.
   */
  @h_2
  @InstallIn(ze.b_2.class)
  public static final class SendFeedbackViewModelKeyModule {
    private SendFeedbackViewModelKeyModule() {}

    //Provide a string key
    @vf.e_2
    @i_2
    @HiltViewModelMap.KeySet
    public static String key() {
        // Must equal the @vf.h_2 value on bindSendFeedbackViewModel and the class's fully
        // qualified name. As a literal, it does not follow a rename or a package move.
        return "com.evsara.golfapp.presentation.ui.feedback.SendFeedbackViewModel";
    }
  }

  /**
   * Binds the ViewModel into the {@link HiltViewModelMap} under its class name.
   */
  @h_2
  @InstallIn(ze.f_2.class)
  public abstract static class SendFeedbackViewModelBindingModule {
    private SendFeedbackViewModelBindingModule() {}

    /**
     * Maps the concrete SendFeedbackViewModel to the ViewModel type under the key string above.
     */
    @vf.d_2
    @xe.a_2
    @HiltViewModelMap
    @vf.h_2(value = "com.evsara.golfapp.presentation.ui.feedback.SendFeedbackViewModel")
    public abstract ViewModel bindSendFeedbackViewModel(SendFeedbackViewModel viewModel);
  }
}
