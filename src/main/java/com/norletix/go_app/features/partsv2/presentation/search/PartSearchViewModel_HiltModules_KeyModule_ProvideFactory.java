package com.norletix.go_app.features.partsv2.presentation.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PartSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PartSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key is never
    // added to the set.
    return Preconditions.checkNotNullFromProvides(PartSearchViewModel_HiltModules.KeyModule.provide());
  }

  // This holder builds the single shared instance on the first create() call.
  private static final class InstanceHolder {
    private static final PartSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
