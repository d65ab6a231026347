/*
 * Serves the constant true from KeyModule.provide() as a Dagger factory for the
 * SelectContactForNotificationScreenViewModel key-set entry; get() returns it boxed as a Boolean.
 */
package com.norletix.go_app.features.contacts.presentation.select_contact_for_notification;

import dagger.internal.Factory;

public final class SelectContactForNotificationScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectContactForNotificationScreenViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectContactForNotificationScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds this holder on first use, so create() always returns one shared instance.
   */
  private static final class InstanceHolder {
    static final SelectContactForNotificationScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectContactForNotificationScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
