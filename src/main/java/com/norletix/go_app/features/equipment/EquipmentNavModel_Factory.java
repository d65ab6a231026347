/*
 * Builds EquipmentNavModel instances for Dagger, resolving its EquipmentUseCases dependency
 * through a provider each time get() is called. The static newInstance constructs a model directly
 * when the caller already holds the use cases.
 */
package com.norletix.go_app.features.equipment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.equipment.list.domain.use_case.EquipmentUseCases;

public final class EquipmentNavModel_Factory implements Factory<EquipmentNavModel> {
  private final Provider<EquipmentUseCases> equipmentUseCasesProvider;

  public EquipmentNavModel_Factory(Provider<EquipmentUseCases> equipmentUseCasesProvider) {
    this.equipmentUseCasesProvider = equipmentUseCasesProvider;
  }

  @Override
  public EquipmentNavModel get() {
    // The provider is queried here rather than in the constructor, so the factory can exist before
    // the use cases are resolved, and each call builds a new model.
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
