/*
 * Supplies the String key under which ChatDetailsViewModel joins the HiltViewModelMap key set. The
 * key comes from ChatDetailsKeyModule.provideViewModelKey(). create() returns one shared,
 * stateless factory, and get() and provideKeySet() rebuild the key on every call.
 */
package com.evsara.golfapp.presentation.ui.chat.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.p_2;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ChatDetailsKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static ChatDetailsKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKeySet() {
    // The key read here is the same fully qualified class name that ChatDetailsBindingModule
    // places on its bindViewModel binding.
    return p_2.f(ChatDetailsViewModelModule.ChatDetailsKeyModule.provideViewModelKey());
  }

  private static final class InstanceHolder {
    private static final ChatDetailsKeySetFactory INSTANCE = new ChatDetailsKeySetFactory();
  }
}
