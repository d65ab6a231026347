/*
 * Supplies KeyModule's constant true as a Dagger Factory by delegating get to KeyModule.provide.
 * create returns one shared instance held in a nested holder class.
 */
package com.norletix.go_app.features.work_ordersv2;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WorkOrdersNavViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WorkOrdersNavViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorkOrdersNavViewModel_HiltModules.KeyModule.provide();
  }

  // The holder's static field is set when the holder class is first initialized, at the first
  // create call, and the JVM runs that initialization once across threads.
  private static final class InstanceHolder {
    private static final WorkOrdersNavViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkOrdersNavViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
