/*
 * Supplies the boolean from KeyModule.provide through one shared factory. create returns the
 * single instance held by a nested holder class, and both get and the static provide delegate to
 * KeyModule.provide.
 */
package com.norletix.go_app.features.tires.presentation.axle_config_selector;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AxleConfigurationSelectorScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AxleConfigurationSelectorScreenViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AxleConfigurationSelectorScreenViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is initialized on first access to INSTANCE, so the factory is built lazily
  // and only once.
  private static final class InstanceHolder {
    static final AxleConfigurationSelectorScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AxleConfigurationSelectorScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
