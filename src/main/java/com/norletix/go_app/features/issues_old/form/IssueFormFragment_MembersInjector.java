/*
 * Sets the dependencies of an IssueFormFragment after it has been constructed. The five providers
 * are captured once, and injectMembers reads each one and writes its value into the fragment. The
 * CustomUrls value goes through the ListDataDialogFormFragment injector's helper, not one of this
 * class's own setters. The four repositories are assigned by this class's static helpers.
 */
package com.norletix.go_app.features.issues_old.form;

import dagger.internal.Provider;

import com.norletix.go_app.features.login.util.CustomUrls;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.equipment.EquipmentRepository;
import com.norletix.go_app.repositories.issue.IssueRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;
import com.norletix.go_app.views.form.ListDataDialogFormFragment_MembersInjector;

import dagger.MembersInjector;

public final class IssueFormFragment_MembersInjector implements MembersInjector<IssueFormFragment> {
  private final Provider<CustomUrls> customUrlsProvider;

  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  public IssueFormFragment_MembersInjector(Provider<CustomUrls> customUrlsProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider) {
    this.customUrlsProvider = customUrlsProvider;
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
  }

  /**
   * create is how Dagger builds the injector. The providers are only stored here, not called, so
   * nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<IssueFormFragment> create(
      Provider<CustomUrls> customUrlsProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider) {
    return new IssueFormFragment_MembersInjector(customUrlsProvider, equipmentRepositoryProvider, issueRepositoryProvider, vehicleRepositoryProvider, customFieldRepositoryProvider);
  }

  /**
   * The CustomUrls field is set first, then the four repositories in the order of the listed
   * providers. Each provider is called once per injection, so a fragment injected twice gets
   * whatever the providers return the second time.
   */
  public void injectMembers(IssueFormFragment instance) {
    ListDataDialogFormFragment_MembersInjector.injectCustomUrls(instance, customUrlsProvider.get());
    injectEquipmentRepository(instance, equipmentRepositoryProvider.get());
    injectIssueRepository(instance, issueRepositoryProvider.get());
    injectVehicleRepository(instance, vehicleRepositoryProvider.get());
    injectCustomFieldRepository(instance, customFieldRepositoryProvider.get());
  }

  /**
   * These static setters write straight into the fragment's fields, so those fields must be
   * visible from this package. They can also be called directly without building the injector.
   */
  public static void injectCustomFieldRepository(IssueFormFragment instance,
      CustomFieldRepository customFieldRepository) {
    instance.customFieldRepository = customFieldRepository;
  }

  public static void injectEquipmentRepository(IssueFormFragment instance,
      EquipmentRepository equipmentRepository) {
    instance.equipmentRepository = equipmentRepository;
  }

  public static void injectIssueRepository(IssueFormFragment instance,
      IssueRepository issueRepository) {
    instance.issueRepository = issueRepository;
  }

  public static void injectVehicleRepository(IssueFormFragment instance,
      VehicleRepository vehicleRepository) {
    instance.vehicleRepository = vehicleRepository;
  }
}
