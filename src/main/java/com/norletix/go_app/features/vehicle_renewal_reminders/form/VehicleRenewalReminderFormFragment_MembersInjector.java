/*
 * Sets three dependencies on a VehicleRenewalReminderFormFragment: a CustomUrls, a
 * CustomFieldRepository and a VehicleRenewalReminderRepository. The injector holds one Provider
 * per dependency from construction, and injectMembers pulls from them in a fixed order, handing
 * each value to a static setter. The setters are public and static, so each can also be called on
 * its own to assign one field without an injector instance.
 */
package com.norletix.go_app.features.vehicle_renewal_reminders.form;

import dagger.internal.Provider;

import com.norletix.go_app.features.login.util.CustomUrls;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.vehicle_renewal_reminder.VehicleRenewalReminderRepository;
import com.norletix.go_app.views.form.ListDataDialogFormFragment_MembersInjector;

import dagger.MembersInjector;

/**
 * Fills the form fragment's fields after construction. Each Provider is asked once per
 * injectMembers call, so whether instances are shared depends on what each get() returns.
 */
public final class VehicleRenewalReminderFormFragment_MembersInjector implements MembersInjector<VehicleRenewalReminderFormFragment> {
  private final Provider<CustomUrls> customUrlsProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<VehicleRenewalReminderRepository> vehicleRenewalReminderRepositoryProvider;

  @Override
  public void injectMembers(VehicleRenewalReminderFormFragment instance) {
    // CustomUrls goes through ListDataDialogFormFragment_MembersInjector's setter instead of one
    // in this class, so any change to how that field is assigned is made there.
    ListDataDialogFormFragment_MembersInjector.injectCustomUrls(instance, customUrlsProvider.get());
    injectCustomFieldRepository(instance, customFieldRepositoryProvider.get());
    injectVehicleRenewalReminderRepository(instance, vehicleRenewalReminderRepositoryProvider.get());
  }

  /**
   * Stores the providers as given without calling them. A provider is first asked for a value in
   * injectMembers, so a null provider fails only then.
   */
  public VehicleRenewalReminderFormFragment_MembersInjector(Provider<CustomUrls> customUrlsProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<VehicleRenewalReminderRepository> vehicleRenewalReminderRepositoryProvider) {
    this.customUrlsProvider = customUrlsProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.vehicleRenewalReminderRepositoryProvider = vehicleRenewalReminderRepositoryProvider;
  }

  public static MembersInjector<VehicleRenewalReminderFormFragment> create(
      Provider<CustomUrls> customUrlsProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<VehicleRenewalReminderRepository> vehicleRenewalReminderRepositoryProvider) {
    return new VehicleRenewalReminderFormFragment_MembersInjector(customUrlsProvider, customFieldRepositoryProvider, vehicleRenewalReminderRepositoryProvider);
  }

  /**
   * Writes the field directly, so the field must not be private. A null argument is stored as is.
   */
  public static void injectCustomFieldRepository(VehicleRenewalReminderFormFragment instance,
      CustomFieldRepository customFieldRepository) {
    instance.customFieldRepository = customFieldRepository;
  }

  public static void injectVehicleRenewalReminderRepository(
      VehicleRenewalReminderFormFragment instance,
      VehicleRenewalReminderRepository vehicleRenewalReminderRepository) {
    instance.vehicleRenewalReminderRepository = vehicleRenewalReminderRepository;
  }
}
