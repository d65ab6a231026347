package com.norletix.go_app.features.partsv2.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PartsNavModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PartsNavModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // enters the set.
    return Preconditions.checkNotNullFromProvides(PartsNavModel_HiltModules.KeyModule.provide());
  }

  // This holder builds the single shared instance on the first create() call.
  private static final class InstanceHolder {
    private static final PartsNavModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartsNavModel_HiltModules_KeyModule_ProvideFactory();
  }
}
