/*
 * Supplies the key-set flag for TirePositionSelectorScreenViewModel as a Dagger Factory. get() and
 * the static provide() both delegate to KeyModule.provide(). create() returns one shared instance,
 * held in a holder class that is loaded only on first use.
 */
package com.norletix.go_app.features.tires.presentation.tire_position_selector;

import dagger.internal.Factory;

public final class TirePositionSelectorScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TirePositionSelectorScreenViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TirePositionSelectorScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TirePositionSelectorScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TirePositionSelectorScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
