package com.norletix.go_app.features.issues_old.form;

import Ca.f;

import com.norletix.go_app.features.login.util.CustomUrls;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.equipment.EquipmentRepository;
import com.norletix.go_app.repositories.issue.IssueRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;
import com.norletix.go_app.views.form.ListDataDialogFormFragment_MembersInjector;

import qa.a_2;

/**
 * Sets five dependencies on an IssueFormFragment that already exists. It never creates the
 * fragment.
 */
public final class IssueFormFragment_MembersInjector implements a_2<IssueFormFragment> {
  private final f<CustomUrls> customUrlsProvider;

  private final f<EquipmentRepository> equipmentRepositoryProvider;

  private final f<IssueRepository> issueRepositoryProvider;

  private final f<VehicleRepository> vehicleRepositoryProvider;

  private final f<CustomFieldRepository> customFieldRepositoryProvider;

  public IssueFormFragment_MembersInjector(f<CustomUrls> customUrlsProvider,
      f<EquipmentRepository> equipmentRepositoryProvider,
      f<IssueRepository> issueRepositoryProvider,
      f<VehicleRepository> vehicleRepositoryProvider,
      f<CustomFieldRepository> customFieldRepositoryProvider) {
    this.customUrlsProvider = customUrlsProvider;
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
  }

  public static a_2<IssueFormFragment> create(
      f<CustomUrls> customUrlsProvider,
      f<EquipmentRepository> equipmentRepositoryProvider,
      f<IssueRepository> issueRepositoryProvider,
      f<VehicleRepository> vehicleRepositoryProvider,
      f<CustomFieldRepository> customFieldRepositoryProvider) {
    // Argument order must match the constructor: custom URLs, then the equipment, issue, vehicle
    // and custom field repositories.
    return new IssueFormFragment_MembersInjector(customUrlsProvider, equipmentRepositoryProvider, issueRepositoryProvider, vehicleRepositoryProvider, customFieldRepositoryProvider);
  }

  /**
   * Each provider is read once per call. Calling injectMembers again overwrites all five fields
   * with fresh values. Nothing here rejects null.
   */
  public void injectMembers(IssueFormFragment instance) {
    // This class has no customUrls setter of its own, so it uses
    // ListDataDialogFormFragment_MembersInjector's helper.
    ListDataDialogFormFragment_MembersInjector.injectCustomUrls(instance, customUrlsProvider.get());
    injectEquipmentRepository(instance, equipmentRepositoryProvider.get());
    injectIssueRepository(instance, issueRepositoryProvider.get());
    injectVehicleRepository(instance, vehicleRepositoryProvider.get());
    injectCustomFieldRepository(instance, customFieldRepositoryProvider.get());
  }

  /**
   * These setters assign fields directly from another class. Making any target field private in
   * IssueFormFragment stops this file compiling.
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
