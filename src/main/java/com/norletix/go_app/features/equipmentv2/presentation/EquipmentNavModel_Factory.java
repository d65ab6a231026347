/*
 * Builds EquipmentNavModel instances for Dagger. The factory holds a provider of
 * EquipmentUseCases, and each get() pulls a value from it and hands that value to newInstance,
 * which calls the constructor directly.
 */
package com.norletix.go_app.features.equipmentv2.presentation;

import com.norletix.go_app.features.equipmentv2.domain.use_case.EquipmentUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquipmentNavModel_Factory implements Factory<EquipmentNavModel> {
  /**
   * Read on every get(), so the binding's scope decides whether separate models share one
   * EquipmentUseCases.
   */
  private final Provider<EquipmentUseCases> equipmentUseCasesProvider;

  public EquipmentNavModel_Factory(Provider<EquipmentUseCases> equipmentUseCasesProvider) {
    this.equipmentUseCasesProvider = equipmentUseCasesProvider;
  }

  @Override
  public EquipmentNavModel get() {
    return newInstance(equipmentUseCasesProvider.get());
  }

  public static EquipmentNavModel_Factory create(
      Provider<EquipmentUseCases> equipmentUseCasesProvider) {
    return new EquipmentNavModel_Factory(equipmentUseCasesProvider);
  }

  public static EquipmentNavModel newInstance(EquipmentUseCases equipmentUseCases) {
    return new EquipmentNavModel(equipmentUseCases);
  }
}
