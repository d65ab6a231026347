package com.norletix.go_app.di;

import Ca.b_2;
import Ca.e;

import com.norletix.go_app.models.module.PartsModule;

public final class AppModules_PricingAndPackagingModules_ProvidePartsModuleFactory implements b_2<PartsModule> {
  @Override
  public PartsModule get() {
    return providePartsModule();
  }

  public static AppModules_PricingAndPackagingModules_ProvidePartsModuleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PartsModule providePartsModule() {
    return e.d(AppModules.PricingAndPackagingModules.INSTANCE.providePartsModule());
  }

  /**
   * Class initialization runs once, on the first create() call, so every caller receives this same
   * stateless factory object.
   */
  private static final class InstanceHolder {
    static final AppModules_PricingAndPackagingModules_ProvidePartsModuleFactory INSTANCE = new AppModules_PricingAndPackagingModules_ProvidePartsModuleFactory();
  }
}
