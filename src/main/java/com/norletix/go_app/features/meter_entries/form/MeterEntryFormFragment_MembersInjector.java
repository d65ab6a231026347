/*
 * Fills the meter-entry, vehicle and custom-field repository fields of a MeterEntryFormFragment
 * from three Dagger providers. The constructor or create stores the providers, and injectMembers
 * then pulls one value from each provider in a fixed order. Each value goes to a static setter
 * that assigns the fragment's field directly. The setters are public and static, so a single
 * repository can be set on a fragment without a provider, for example with a test double.
 */
package com.norletix.go_app.features.meter_entries.form;

import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.meter_entry.MeterEntryRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeterEntryFormFragment_MembersInjector implements MembersInjector<MeterEntryFormFragment> {
  private final Provider<MeterEntryRepository> meterEntryRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  public MeterEntryFormFragment_MembersInjector(
      Provider<MeterEntryRepository> meterEntryRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider) {
    this.meterEntryRepositoryProvider = meterEntryRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
  }

  public static MembersInjector<MeterEntryFormFragment> create(
      Provider<MeterEntryRepository> meterEntryRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider) {
    return new MeterEntryFormFragment_MembersInjector(meterEntryRepositoryProvider, vehicleRepositoryProvider, customFieldRepositoryProvider);
  }

  @Override
  public void injectMembers(MeterEntryFormFragment instance) {
    // The order of these calls only matters if a provider has side effects. Each field is simply
    // overwritten if injectMembers runs again on the same fragment.
    injectMeterEntryRepository(instance, meterEntryRepositoryProvider.get());
    injectVehicleRepository(instance, vehicleRepositoryProvider.get());
    injectCustomFieldRepository(instance, customFieldRepositoryProvider.get());
  }

  public static void injectMeterEntryRepository(MeterEntryFormFragment instance,
      MeterEntryRepository meterEntryRepository) {
    // Direct assignment means the field must not be private to MeterEntryFormFragment. A null
    // value is stored without any check.
    instance.meterEntryRepository = meterEntryRepository;
  }

  public static void injectVehicleRepository(MeterEntryFormFragment instance,
      VehicleRepository vehicleRepository) {
    instance.vehicleRepository = vehicleRepository;
  }

  public static void injectCustomFieldRepository(MeterEntryFormFragment instance,
      CustomFieldRepository customFieldRepository) {
    instance.customFieldRepository = customFieldRepository;
  }
}
