/*
 * Supplies EquipmentDetailsBuilder instances to Dagger; the builder takes no dependencies, so one
 * shared factory instance serves every request.
 */
package com.norletix.go_app.features.equipment.detail;

import dagger.internal.Factory;

public final class EquipmentDetailsBuilder_Factory implements Factory<EquipmentDetailsBuilder> {
  @Override
  public EquipmentDetailsBuilder get() {
    return newInstance();
  }

  public static EquipmentDetailsBuilder_Factory create() {
    // Only the factory is shared: each get() still returns a new builder from newInstance.
    return InstanceHolder.INSTANCE;
  }

  public static EquipmentDetailsBuilder newInstance() {
    return new EquipmentDetailsBuilder();
  }

  private static final class InstanceHolder {
    static final EquipmentDetailsBuilder_Factory INSTANCE = new EquipmentDetailsBuilder_Factory();
  }
}
