/*
 * Supplies the WorkOrdersModule from the PricingAndPackagingModules module's shared INSTANCE. It
 * has no inputs, so create() hands out one shared factory instead of building a new one. If the
 * module returns null, get() throws a NullPointerException.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.norletix.go_app.models.module.WorkOrdersModule;

public final class AppModules_PricingAndPackagingModules_ProvideWorkOrdersModuleFactory implements Factory<WorkOrdersModule> {
  @Override
  public WorkOrdersModule get() {
    return provideWorkOrdersModule();
  }

  public static AppModules_PricingAndPackagingModules_ProvideWorkOrdersModuleFactory create() {
    // JVM class initialization creates the holder's instance only once, on the first call.
    return InstanceHolder.INSTANCE;
  }

  public static WorkOrdersModule provideWorkOrdersModule() {
    return Preconditions.checkNotNullFromProvides(AppModules.PricingAndPackagingModules.INSTANCE.provideWorkOrdersModule());
  }

  private static final class InstanceHolder {
    static final AppModules_PricingAndPackagingModules_ProvideWorkOrdersModuleFactory INSTANCE = new AppModules_PricingAndPackagingModules_ProvideWorkOrdersModuleFactory();
  }
}
