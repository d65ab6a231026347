/*
 * Builds HomeViewModel instances from 25 dependency providers, covering use cases, session, many
 * repositories, feature flags, a coroutine dispatcher and more. The constructor or the static
 * create stores the providers without calling them. get then asks every provider once, in field
 * order, and passes the results to the static newInstance, which calls the HomeViewModel
 * constructor with them in the same positional order. Nothing is cached here, so every get returns
 * a new view model. The fields, constructor, create, get and newInstance all list the dependencies
 * in one shared order, and that order keeps each value in its matching slot.
 */
package com.norletix.go_app.features.home;

import kotlinx.coroutines.CoroutineDispatcher;

import app.auth.AuthSessionStore;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.global.repository.RemoteConfigRepository;
import com.norletix.go.common.global.utils.connectivity.GoConnectivity;
import com.norletix.go.common.session.language.GetAppLanguage;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go.common.session.tracker.AnalyticsService;
import com.norletix.go.features.notifications.domain.usecase.NotificationsUseCases;
import com.norletix.go_app.features.accounts.limits.AccountLimitsRepository;
import com.norletix.go_app.features.home.ui.widgets.settings.WidgetRepository;
import com.norletix.go_app.features.home.usecases.HomeUseCases;
import com.norletix.go_app.features.home.usecases.OnlineContentUseCase;
import com.norletix.go_app.features.last_known_location.useCase.FetchVehicleLocationUseCase;
import com.norletix.go_app.features.repairOrders.usecases.GetRepairOrderListStatusUseCase;
import com.norletix.go_app.repositories.account.AccountRepository;
import com.norletix.go_app.repositories.norletix_pay.PayAsYouGoRepository;
import com.norletix.go_app.repositories.home.HomeRepository;
import com.norletix.go_app.repositories.inspection_form.InspectionFormRepository;
import com.norletix.go_app.repositories.location_entry.LocationEntryRepository;
import com.norletix.go_app.repositories.notification_settings.NotificationSettingsRepository;
import com.norletix.go_app.repositories.part.PartRepository;
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository;
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * As a Factory of HomeViewModel, this class lets a component use it wherever a provider of that
 * view model is needed.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * One provider field per HomeViewModel constructor parameter, declared in parameter order.
   * Adding or removing a dependency means changing the fields, the constructor, create, get and
   * newInstance together.
   */
  private final Provider<HomeUseCases> useCasesProvider;

  /**
   * Supplies the SessionService that reaches the view model as its session argument, second in
   * order.
   */
  private final Provider<SessionService> sessionProvider;

  private final Provider<AccountLimitsRepository> accountLimitsRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Its value is the connectivity argument, fifth in order.
   */
  private final Provider<GoConnectivity> connectivityProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  /**
   * Typed MaintenanceProviderRepository, but stored and passed as the shop directory repository,
   * ninth in order.
   */
  private final Provider<MaintenanceProviderRepository> shopDirectoryRepositoryProvider;

  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<LocationEntryRepository> locationEntryRepositoryProvider;

  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  private final Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider;

  /**
   * Supplies the GetAppLanguage use case, fourteenth in order.
   */
  private final Provider<GetAppLanguage> getAppLanguageProvider;

  private final Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

  private final Provider<GetRepairOrderListStatusUseCase> getRepairOrderListStatusUseCaseProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * Typed AuthSessionStore, and its value reaches HomeViewModel as the networkManager argument,
   * eighteenth in order, just before the dispatcher.
   */
  private final Provider<AuthSessionStore> networkManagerProvider;

  /**
   * The CoroutineDispatcher passed here is the one the view model receives as dispatcher.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * The last six providers follow the dispatcher: vehicle, widget, notification use cases, vehicle
   * location, inspection form and online content.
   */
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<NotificationsUseCases> notificationUseCasesProvider;

  private final Provider<FetchVehicleLocationUseCase> fetchVehicleLocationUseCaseProvider;

  private final Provider<InspectionFormRepository> inspectionFormRepositoryProvider;

  private final Provider<OnlineContentUseCase> onlineContentUseCaseProvider;

  /**
   * Only stores the 25 providers. No get is called here, so building the factory creates none of
   * the dependencies.
   */
  public HomeViewModel_Factory(Provider<HomeUseCases> useCasesProvider,
      Provider<SessionService> sessionProvider,
      Provider<AccountLimitsRepository> accountLimitsRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<GoConnectivity> connectivityProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<MaintenanceProviderRepository> shopDirectoryRepositoryProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<LocationEntryRepository> locationEntryRepositoryProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider,
      Provider<GetAppLanguage> getAppLanguageProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      Provider<GetRepairOrderListStatusUseCase> getRepairOrderListStatusUseCaseProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<AuthSessionStore> networkManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<NotificationsUseCases> notificationUseCasesProvider,
      Provider<FetchVehicleLocationUseCase> fetchVehicleLocationUseCaseProvider,
      Provider<InspectionFormRepository> inspectionFormRepositoryProvider,
      Provider<OnlineContentUseCase> onlineContentUseCaseProvider) {
    // Java generics are invariant and each of the 25 provider types is different. Passing
    // providers to this constructor in the wrong order therefore fails to compile rather than
    // wiring a value to the wrong field.
    this.useCasesProvider = useCasesProvider;
    this.sessionProvider = sessionProvider;
    this.accountLimitsRepositoryProvider = accountLimitsRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.connectivityProvider = connectivityProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.shopDirectoryRepositoryProvider = shopDirectoryRepositoryProvider;
    this.partRepositoryProvider = partRepositoryProvider;
    this.locationEntryRepositoryProvider = locationEntryRepositoryProvider;
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
    this.payAsYouGoRepositoryProvider = payAsYouGoRepositoryProvider;
    this.getAppLanguageProvider = getAppLanguageProvider;
    this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
    this.getRepairOrderListStatusUseCaseProvider = getRepairOrderListStatusUseCaseProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.notificationUseCasesProvider = notificationUseCasesProvider;
    this.fetchVehicleLocationUseCaseProvider = fetchVehicleLocationUseCaseProvider;
    this.inspectionFormRepositoryProvider = inspectionFormRepositoryProvider;
    this.onlineContentUseCaseProvider = onlineContentUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order,
    // from use cases through online content. Each get asks all 25 again. Whether two view models
    // share a dependency depends on how that provider is scoped. If any provider throws, no view
    // model is built, and the providers before it have already been called.
    return newInstance(useCasesProvider.get(), sessionProvider.get(), accountLimitsRepositoryProvider.get(), analyticsServiceProvider.get(), connectivityProvider.get(), accountRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), homeRepositoryProvider.get(), shopDirectoryRepositoryProvider.get(), partRepositoryProvider.get(), locationEntryRepositoryProvider.get(), submittedInspectionFormRepositoryProvider.get(), payAsYouGoRepositoryProvider.get(), getAppLanguageProvider.get(), notificationSettingsRepositoryProvider.get(), getRepairOrderListStatusUseCaseProvider.get(), featureFlagsProvider.get(), networkManagerProvider.get(), dispatcherProvider.get(), vehicleRepositoryProvider.get(), widgetRepositoryProvider.get(), notificationUseCasesProvider.get(), fetchVehicleLocationUseCaseProvider.get(), inspectionFormRepositoryProvider.get(), onlineContentUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call. It does not check the providers, so a null provider only
   * fails when get first calls it.
   */
  public static HomeViewModel_Factory create(Provider<HomeUseCases> useCasesProvider,
      Provider<SessionService> sessionProvider,
      Provider<AccountLimitsRepository> accountLimitsRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<GoConnectivity> connectivityProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<MaintenanceProviderRepository> shopDirectoryRepositoryProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<LocationEntryRepository> locationEntryRepositoryProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider,
      Provider<GetAppLanguage> getAppLanguageProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      Provider<GetRepairOrderListStatusUseCase> getRepairOrderListStatusUseCaseProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<AuthSessionStore> networkManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<NotificationsUseCases> notificationUseCasesProvider,
      Provider<FetchVehicleLocationUseCase> fetchVehicleLocationUseCaseProvider,
      Provider<InspectionFormRepository> inspectionFormRepositoryProvider,
      Provider<OnlineContentUseCase> onlineContentUseCaseProvider) {
    return new HomeViewModel_Factory(useCasesProvider, sessionProvider, accountLimitsRepositoryProvider, analyticsServiceProvider, connectivityProvider, accountRepositoryProvider, remoteConfigRepositoryProvider, homeRepositoryProvider, shopDirectoryRepositoryProvider, partRepositoryProvider, locationEntryRepositoryProvider, submittedInspectionFormRepositoryProvider, payAsYouGoRepositoryProvider, getAppLanguageProvider, notificationSettingsRepositoryProvider, getRepairOrderListStatusUseCaseProvider, featureFlagsProvider, networkManagerProvider, dispatcherProvider, vehicleRepositoryProvider, widgetRepositoryProvider, notificationUseCasesProvider, fetchVehicleLocationUseCaseProvider, inspectionFormRepositoryProvider, onlineContentUseCaseProvider);
  }

  /**
   * Takes ready dependency objects instead of providers, so a caller that already holds them can
   * build a HomeViewModel directly.
   */
  public static HomeViewModel newInstance(HomeUseCases useCases, SessionService session,
      AccountLimitsRepository accountLimitsRepository, AnalyticsService analyticsService,
      GoConnectivity connectivity, AccountRepository accountRepository,
      RemoteConfigRepository remoteConfigRepository, HomeRepository homeRepository,
      MaintenanceProviderRepository shopDirectoryRepository, PartRepository partRepository,
      LocationEntryRepository locationEntryRepository,
      SubmittedInspectionFormRepository submittedInspectionFormRepository,
      PayAsYouGoRepository payAsYouGoRepository, GetAppLanguage getAppLanguage,
      NotificationSettingsRepository notificationSettingsRepository,
      GetRepairOrderListStatusUseCase getRepairOrderListStatusUseCase, FeatureFlags featureFlags,
      AuthSessionStore networkManager, CoroutineDispatcher dispatcher,
      VehicleRepository vehicleRepository, WidgetRepository widgetRepository,
      NotificationsUseCases notificationUseCases,
      FetchVehicleLocationUseCase fetchVehicleLocationUseCase,
      InspectionFormRepository inspectionFormRepository,
      OnlineContentUseCase onlineContentUseCase) {
    // Passes all 25 arguments unchanged and in order. Nothing is checked for null here.
    return new HomeViewModel(useCases, session, accountLimitsRepository, analyticsService, connectivity, accountRepository, remoteConfigRepository, homeRepository, shopDirectoryRepository, partRepository, locationEntryRepository, submittedInspectionFormRepository, payAsYouGoRepository, getAppLanguage, notificationSettingsRepository, getRepairOrderListStatusUseCase, featureFlags, networkManager, dispatcher, vehicleRepository, widgetRepository, notificationUseCases, fetchVehicleLocationUseCase, inspectionFormRepository, onlineContentUseCase);
  }
}
