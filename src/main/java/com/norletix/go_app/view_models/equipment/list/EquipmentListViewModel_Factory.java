/*
 * Builds an EquipmentListViewModel from a Context, an EquipmentRepository and a
 * LocationEntryRepository, each held behind a Provider. create() and the constructor only store
 * the providers. get() resolves all three at call time and passes them to newInstance, which is
 * the one place that calls the view-model constructor.
 */
package com.norletix.go_app.view_models.equipment.list;

import android.content.Context;

import com.norletix.go_app.repositories.equipment.EquipmentRepository;
import com.norletix.go_app.repositories.location_entry.LocationEntryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquipmentListViewModel_Factory implements Factory<EquipmentListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  private final Provider<LocationEntryRepository> locationEntryRepositoryProvider;

  /**
   * Each argument has a distinct type, so a misordered call fails to compile instead of silently
   * swapping dependencies.
   */
  public EquipmentListViewModel_Factory(Provider<Context> contextProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<LocationEntryRepository> locationEntryRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
    this.locationEntryRepositoryProvider = locationEntryRepositoryProvider;
  }

  @Override
  public EquipmentListViewModel get() {
    // Java evaluates arguments left to right, so the Context is resolved first and the location
    // entry repository last. If any provider throws, no view model is built and the later
    // providers are not called.
    return newInstance(contextProvider.get(), equipmentRepositoryProvider.get(), locationEntryRepositoryProvider.get());
  }

  public static EquipmentListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<LocationEntryRepository> locationEntryRepositoryProvider) {
    return new EquipmentListViewModel_Factory(contextProvider, equipmentRepositoryProvider, locationEntryRepositoryProvider);
  }

  public static EquipmentListViewModel newInstance(Context context,
      EquipmentRepository equipmentRepository, LocationEntryRepository locationEntryRepository) {
    return new EquipmentListViewModel(context, equipmentRepository, locationEntryRepository);
  }
}
