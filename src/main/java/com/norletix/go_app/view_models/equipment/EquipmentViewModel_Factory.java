/*
 * Makes EquipmentViewModel instances, which take no constructor arguments. get and newInstance
 * each return a new view model, while create always hands back the one stateless factory kept in
 * InstanceHolder.
 */
package com.norletix.go_app.view_models.equipment;

import dagger.internal.Factory;

public final class EquipmentViewModel_Factory implements Factory<EquipmentViewModel> {
  @Override
  public EquipmentViewModel get() {
    return newInstance();
  }

  public static EquipmentViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EquipmentViewModel newInstance() {
    return new EquipmentViewModel();
  }

  private static final class InstanceHolder {
    static final EquipmentViewModel_Factory INSTANCE = new EquipmentViewModel_Factory();
  }
}
