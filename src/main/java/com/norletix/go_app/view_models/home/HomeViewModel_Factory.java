/*
 * Assembles a HomeViewModel from fifteen dependencies: a session, feature launch service, remote
 * config, eleven repositories or services, and an Environment. The constructor and create() only
 * store the providers. get() resolves every provider in one call and passes the results
 * positionally to newInstance, which invokes the HomeViewModel constructor. Because everything is
 * positional, the order of fields, parameters and arguments must match the view model's
 * constructor exactly. Adding a dependency means touching the field list, constructor, create, get
 * and newInstance together.
 */
package com.norletix.go_app.view_models.home;

import com.norletix.go_app.Environment;
import com.norletix.go_app.repositories.account.AccountRepository;
import com.norletix.go_app.repositories.config.RemoteConfigRepository;
import com.norletix.go_app.repositories.equipment.EquipmentRepository;
import com.norletix.go_app.repositories.norletix_pay.PayAsYouGoRepository;
import com.norletix.go_app.repositories.home.HomeRepository;
import com.norletix.go_app.repositories.part.PartRepository;
import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository;
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository;
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;
import com.norletix.go_app.repositories.user.UserRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;
import com.norletix.go_app.services.FeatureLaunchService;
import com.norletix.go_app.services.FileService;
import com.norletix.go.common.session.services.SessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Holds the SessionService from the common session package, the same type BrowseViewModel
   * receives, not the app's services.SessionService.
   */
  private final Provider<SessionService> sessionProvider;

  private final Provider<FeatureLaunchService> featureLaunchServiceProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<ServiceEntryRepository> serviceEntryRepositoryProvider;

  /**
   * The name says shop directory but the type is MaintenanceProviderRepository. The matching
   * constructor parameter in newInstance carries the same name, so the slot lines up by position,
   * not by the name.
   */
  private final Provider<MaintenanceProviderRepository> shopDirectoryRepositoryProvider;

  private final Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider;

  private final Provider<FileService> fileServiceProvider;

  /**
   * Supplies the Environment passed as the last constructor argument. It is resolved last in get()
   * because arguments are evaluated left to right.
   */
  private final Provider<Environment> environmentProvider;

  /**
   * Stores the fifteen providers without calling any of them, so building this factory never
   * triggers construction of the repositories or services. They are resolved only when get() runs.
   */
  public HomeViewModel_Factory(Provider<SessionService> sessionProvider,
      Provider<FeatureLaunchService> featureLaunchServiceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<ServiceEntryRepository> serviceEntryRepositoryProvider,
      Provider<MaintenanceProviderRepository> shopDirectoryRepositoryProvider,
      Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider,
      Provider<FileService> fileServiceProvider, Provider<Environment> environmentProvider) {
    this.sessionProvider = sessionProvider;
    this.featureLaunchServiceProvider = featureLaunchServiceProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.partRepositoryProvider = partRepositoryProvider;
    this.serviceEntryRepositoryProvider = serviceEntryRepositoryProvider;
    this.shopDirectoryRepositoryProvider = shopDirectoryRepositoryProvider;
    this.payAsYouGoRepositoryProvider = payAsYouGoRepositoryProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.environmentProvider = environmentProvider;
  }

  /**
   * Each call resolves all fifteen providers before constructing anything. A provider that throws
   * stops the remaining ones from being called, and no HomeViewModel is returned. Whether repeated
   * calls share repository instances depends on how each provider is scoped, not on this method.
   */
  @Override
  public HomeViewModel get() {
    return newInstance(sessionProvider.get(), featureLaunchServiceProvider.get(), remoteConfigRepositoryProvider.get(), accountRepositoryProvider.get(), equipmentRepositoryProvider.get(), homeRepositoryProvider.get(), submittedInspectionFormRepositoryProvider.get(), userRepositoryProvider.get(), vehicleRepositoryProvider.get(), partRepositoryProvider.get(), serviceEntryRepositoryProvider.get(), shopDirectoryRepositoryProvider.get(), payAsYouGoRepositoryProvider.get(), fileServiceProvider.get(), environmentProvider.get());
  }

  /**
   * Equivalent to the constructor and kept as a static entry point. The parameter list is
   * duplicated, so it must stay in step with the constructor's order. Two providers of different
   * types in swapped positions would not compile, but the type-checked order is the only guard.
   */
  public static HomeViewModel_Factory create(Provider<SessionService> sessionProvider,
      Provider<FeatureLaunchService> featureLaunchServiceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<ServiceEntryRepository> serviceEntryRepositoryProvider,
      Provider<MaintenanceProviderRepository> shopDirectoryRepositoryProvider,
      Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider,
      Provider<FileService> fileServiceProvider, Provider<Environment> environmentProvider) {
    return new HomeViewModel_Factory(sessionProvider, featureLaunchServiceProvider, remoteConfigRepositoryProvider, accountRepositoryProvider, equipmentRepositoryProvider, homeRepositoryProvider, submittedInspectionFormRepositoryProvider, userRepositoryProvider, vehicleRepositoryProvider, partRepositoryProvider, serviceEntryRepositoryProvider, shopDirectoryRepositoryProvider, payAsYouGoRepositoryProvider, fileServiceProvider, environmentProvider);
  }

  /**
   * Bypasses providers entirely, so callers such as tests can pass instances directly. The
   * argument order mirrors HomeViewModel's constructor. Every parameter has a distinct type, so a
   * misplaced argument fails to compile rather than being passed to the wrong slot.
   */
  public static HomeViewModel newInstance(SessionService session,
      FeatureLaunchService featureLaunchService,
      RemoteConfigRepository remoteConfigRepository, AccountRepository accountRepository,
      EquipmentRepository equipmentRepository, HomeRepository homeRepository,
      SubmittedInspectionFormRepository submittedInspectionFormRepository,
      UserRepository userRepository, VehicleRepository vehicleRepository,
      PartRepository partRepository, ServiceEntryRepository serviceEntryRepository,
      MaintenanceProviderRepository shopDirectoryRepository,
      PayAsYouGoRepository payAsYouGoRepository, FileService fileService,
      Environment environment) {
    return new HomeViewModel(session, featureLaunchService, remoteConfigRepository, accountRepository, equipmentRepository, homeRepository, submittedInspectionFormRepository, userRepository, vehicleRepository, partRepository, serviceEntryRepository, shopDirectoryRepository, payAsYouGoRepository, fileService, environment);
  }
}
