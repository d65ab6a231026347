/*
 * Exposes KeyModule's constant true to Dagger as a Boolean factory. Both get and provide delegate
 * to KeyModule.provide, with get boxing the primitive. create hands back a single shared instance,
 * which is enough because the factory holds no state.
 */
package com.norletix.go_app.view_models.shop_directory.instructions;

import dagger.internal.Factory;

public final class ShopServiceInstructionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShopServiceInstructionsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShopServiceInstructionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only on the first read of INSTANCE, which makes creation of
   * the singleton lazy and done once.
   */
  private static final class InstanceHolder {
    static final ShopServiceInstructionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopServiceInstructionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
