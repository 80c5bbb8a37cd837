/*
 * Supplies AddChatMemberState objects on request. get() and newInstance() each build a fresh
 * instance with no arguments. create() always hands back one shared factory, kept in a holder
 * class. The ActivityRetainedScoped metadata records the binding's scope, and this class caches no
 * state itself.
 */
package com.evsara.golfapp.presentation.ui.chat.addmember.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
public final class AddMemberUtilsFactory implements Factory<AddChatMemberState> {
  @Override
  public AddChatMemberState get() {
    return newInstance();
  }

  public static AddMemberUtilsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddChatMemberState newInstance() {
    return new AddChatMemberState();
  }

  /**
   * The JVM initializes INSTANCE only when create() first touches this class, and class
   * initialization is thread-safe, so one factory exists without any locking.
   */
  private static final class InstanceHolder {
    private static final AddMemberUtilsFactory INSTANCE = new AddMemberUtilsFactory();
  }
}
