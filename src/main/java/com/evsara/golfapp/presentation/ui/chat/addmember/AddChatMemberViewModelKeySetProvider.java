/*
 * Hands out the AddChatMemberViewModel key string taken from KeyModule.provide, both through the
 * instance method get() and the static method keySet().
 */
package com.evsara.golfapp.presentation.ui.chat.addmember;

import dagger.internal.h_2;
import dagger.internal.p_2;
import dagger.internal.t_2;
import dagger.internal.u_2;

@dagger.internal.e_2
@t_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@u_2
public final class AddChatMemberViewModelKeySetProvider implements h_2<String> {
  @Override
  public String get() {
    return keySet();
  }

  public static String keySet() {
    return p_2.f(AddChatMemberViewModelHiltModules.KeyModule.provide());
  }

  public static AddChatMemberViewModelKeySetProvider create() {
    return Holder.instance();
  }

  /**
   * The JVM initializes Holder on its first use, so INSTANCE is created on the first create()
   * call, and the same field-less instance is returned on every later call.
   */
  private static final class Holder {
    private static final AddChatMemberViewModelKeySetProvider INSTANCE = new AddChatMemberViewModelKeySetProvider();

    static AddChatMemberViewModelKeySetProvider instance() {
      return INSTANCE;
    }
  }
}
