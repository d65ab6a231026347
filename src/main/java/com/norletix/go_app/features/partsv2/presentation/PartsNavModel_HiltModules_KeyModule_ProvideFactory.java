/*
 * Supplies the key-set flag for PartsNavModel by delegating to KeyModule.provide(). get() boxes
 * that result, and create() hands out one shared instance because the factory has no state.
 */
package com.norletix.go_app.features.partsv2.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PartsNavModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PartsNavModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PartsNavModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the JVM initializes INSTANCE lazily and thread-safely on the first create()
  // call.
  private static final class InstanceHolder {
    private static final PartsNavModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartsNavModel_HiltModules_KeyModule_ProvideFactory();
  }
}
