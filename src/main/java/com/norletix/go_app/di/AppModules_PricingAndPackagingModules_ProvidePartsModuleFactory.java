/*
 * Supplies the PartsModule from the PricingAndPackagingModules module's shared INSTANCE. It needs
 * no inputs, so create() always returns one shared factory. A null from the module makes get()
 * throw a NullPointerException.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.norletix.go_app.models.module.PartsModule;

public final class AppModules_PricingAndPackagingModules_ProvidePartsModuleFactory implements Factory<PartsModule> {
  @Override
  public PartsModule get() {
    return providePartsModule();
  }

  public static AppModules_PricingAndPackagingModules_ProvidePartsModuleFactory create() {
    // The holder is initialized by the JVM on first access, so the single instance is created
    // lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static PartsModule providePartsModule() {
    return Preconditions.checkNotNullFromProvides(AppModules.PricingAndPackagingModules.INSTANCE.providePartsModule());
  }

  private static final class InstanceHolder {
    static final AppModules_PricingAndPackagingModules_ProvidePartsModuleFactory INSTANCE = new AppModules_PricingAndPackagingModules_ProvidePartsModuleFactory();
  }
}
