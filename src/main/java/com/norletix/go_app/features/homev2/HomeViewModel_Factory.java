/*
 * Builds HomeViewModel from fifteen collaborators: session, analytics, connectivity and
 * environment services, feature-launch and remote-config sources, and a set of repositories. The
 * factory stores one provider per collaborator. The constructor and create() only capture those
 * providers. get() resolves them all in constructor order and passes the values to newInstance,
 * which calls the HomeViewModel constructor positionally, so no dependency is created before get()
 * runs.
 */
package com.norletix.go_app.features.homev2;

import com.norletix.go_app.Environment;
import com.norletix.go_app.repositories.account.AccountRepository;
import com.norletix.go_app.repositories.config.RemoteConfigRepository;
import com.norletix.go_app.repositories.equipment.EquipmentRepository;
import com.norletix.go_app.repositories.norletix_pay.PayAsYouGoRepository;
import com.norletix.go_app.repositories.home.HomeRepository;
import com.norletix.go_app.repositories.location_entry.LocationEntryRepository;
import com.norletix.go_app.repositories.part.PartRepository;
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository;
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;
import com.norletix.go_app.services.AnalyticsService;
import com.norletix.go_app.services.FeatureLaunchService;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go.common.global.utils.connectivity.GoConnectivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Named session rather than sessionService to match the view model's constructor parameter. The
   * same SessionService type is also injected into HomeFragment by its members injector.
   */
  private final Provider<SessionService> sessionProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Connectivity comes from the common package's GoConnectivity type and is passed through without
   * inspection, like every other dependency here.
   */
  private final Provider<GoConnectivity> connectivityProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<FeatureLaunchService> featureLaunchServiceProvider;

  /**
   * RemoteConfigRepository is also injected into HomeFragment. Whether the fragment and its view
   * model see one instance depends on that binding's scope, not on this factory.
   */
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  /**
   * Typed as MaintenanceProviderRepository but named shopDirectory, matching both the constructor
   * parameter and the shop_directory package it comes from. Keep the field, parameter and argument
   * names in step when renaming.
   */
  private final Provider<MaintenanceProviderRepository> shopDirectoryRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<LocationEntryRepository> locationEntryRepositoryProvider;

  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  /**
   * Fifteenth and last in every list, with submitted inspection forms fourteenth. A new
   * HomeViewModel constructor parameter must go in at the matching position in the fields, this
   * constructor, create(), get() and newInstance().
   */
  private final Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider;

  /**
   * Every one of the fifteen parameter types is distinct, so a reordering mistake between these
   * lists fails to compile instead of silently swapping two arguments.
   */
  public HomeViewModel_Factory(Provider<SessionService> sessionProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<GoConnectivity> connectivityProvider, Provider<Environment> environmentProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FeatureLaunchService> featureLaunchServiceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<MaintenanceProviderRepository> shopDirectoryRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<LocationEntryRepository> locationEntryRepositoryProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.connectivityProvider = connectivityProvider;
    this.environmentProvider = environmentProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.featureLaunchServiceProvider = featureLaunchServiceProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.shopDirectoryRepositoryProvider = shopDirectoryRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.partRepositoryProvider = partRepositoryProvider;
    this.locationEntryRepositoryProvider = locationEntryRepositoryProvider;
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
    this.payAsYouGoRepositoryProvider = payAsYouGoRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call resolves all fifteen providers again, left to right. An unscoped binding therefore
    // yields a fresh instance per view model, while a scoped one is shared. If any provider
    // throws, the later providers are not called and no view model is built.
    return newInstance(sessionProvider.get(), analyticsServiceProvider.get(), connectivityProvider.get(), environmentProvider.get(), accountRepositoryProvider.get(), featureLaunchServiceProvider.get(), remoteConfigRepositoryProvider.get(), homeRepositoryProvider.get(), shopDirectoryRepositoryProvider.get(), vehicleRepositoryProvider.get(), partRepositoryProvider.get(), locationEntryRepositoryProvider.get(), equipmentRepositoryProvider.get(), submittedInspectionFormRepositoryProvider.get(), payAsYouGoRepositoryProvider.get());
  }

  /**
   * Only wraps the providers and resolves nothing, so calling it while the graph is being
   * assembled creates no dependency.
   */
  public static HomeViewModel_Factory create(Provider<SessionService> sessionProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<GoConnectivity> connectivityProvider, Provider<Environment> environmentProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FeatureLaunchService> featureLaunchServiceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<MaintenanceProviderRepository> shopDirectoryRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<LocationEntryRepository> locationEntryRepositoryProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider) {
    return new HomeViewModel_Factory(sessionProvider, analyticsServiceProvider, connectivityProvider, environmentProvider, accountRepositoryProvider, featureLaunchServiceProvider, remoteConfigRepositoryProvider, homeRepositoryProvider, shopDirectoryRepositoryProvider, vehicleRepositoryProvider, partRepositoryProvider, locationEntryRepositoryProvider, equipmentRepositoryProvider, submittedInspectionFormRepositoryProvider, payAsYouGoRepositoryProvider);
  }

  /**
   * Takes resolved values instead of providers, so it can build a HomeViewModel from any instances
   * a caller hands over. The argument order mirrors get() exactly.
   */
  public static HomeViewModel newInstance(SessionService session,
      AnalyticsService analyticsService, GoConnectivity connectivity, Environment environment,
      AccountRepository accountRepository, FeatureLaunchService featureLaunchService,
      RemoteConfigRepository remoteConfigRepository, HomeRepository homeRepository,
      MaintenanceProviderRepository shopDirectoryRepository, VehicleRepository vehicleRepository,
      PartRepository partRepository, LocationEntryRepository locationEntryRepository,
      EquipmentRepository equipmentRepository,
      SubmittedInspectionFormRepository submittedInspectionFormRepository,
      PayAsYouGoRepository payAsYouGoRepository) {
    return new HomeViewModel(session, analyticsService, connectivity, environment, accountRepository, featureLaunchService, remoteConfigRepository, homeRepository, shopDirectoryRepository, vehicleRepository, partRepository, locationEntryRepository, equipmentRepository, submittedInspectionFormRepository, payAsYouGoRepository);
  }
}
