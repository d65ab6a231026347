/*
 * Fills all eight injectable fields of a TabActivity from eight stored providers. The constructor
 * or create captures the providers, and injectMembers reads each one and assigns the result. The
 * first five values go to fields declared on BaseActivity through that class's static setters. The
 * last three go to TabActivity's own fields through the static setters here. Each static setter
 * can also be called alone to set one field without touching the providers.
 */
package com.norletix.go_app.features.tab;

import com.norletix.go.appfeedback.domain.repository.GoAppFeedbackRepository;
import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go.common.session.tracker.AnalyticsService;
import com.norletix.go_app.BaseActivity_MembersInjector;
import com.norletix.go_app.features.login.util.CustomUrls;
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;
import com.norletix.go_app.services.UserPreferencesService;
import com.norletix.go_app.usecase.InspectionQueueUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TabActivity_MembersInjector implements MembersInjector<TabActivity> {
  // Providers are held rather than values, so nothing is requested from a binding until
  // injectMembers runs.
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  private final Provider<InspectionQueueUseCase> inspectionQueueUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<GoAppFeedbackRepository> feedbackRepositoryProvider;

  private final Provider<UserPreferencesService> userPreferencesServiceProvider;

  private final Provider<CustomUrls> customUrlsProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public TabActivity_MembersInjector(Provider<SessionService> sessionServiceProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<InspectionQueueUseCase> inspectionQueueUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<GoAppFeedbackRepository> feedbackRepositoryProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider,
      Provider<CustomUrls> customUrlsProvider, Provider<FeatureFlags> featureFlagsProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
    this.inspectionQueueUseCaseProvider = inspectionQueueUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.userPreferencesServiceProvider = userPreferencesServiceProvider;
    this.customUrlsProvider = customUrlsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  // A static entry point that gives the same result as calling the constructor with the same eight
  // providers in the same order.
  public static MembersInjector<TabActivity> create(
      Provider<SessionService> sessionServiceProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<InspectionQueueUseCase> inspectionQueueUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<GoAppFeedbackRepository> feedbackRepositoryProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider,
      Provider<CustomUrls> customUrlsProvider, Provider<FeatureFlags> featureFlagsProvider) {
    return new TabActivity_MembersInjector(sessionServiceProvider, submittedInspectionFormRepositoryProvider, inspectionQueueUseCaseProvider, analyticsServiceProvider, feedbackRepositoryProvider, userPreferencesServiceProvider, customUrlsProvider, featureFlagsProvider);
  }

  @Override
  public void injectMembers(TabActivity instance) {
    // Superclass fields are set before the subclass ones. If a get() call throws partway, the
    // fields already written stay set and the later ones are left unassigned.
    BaseActivity_MembersInjector.injectSessionService(instance, sessionServiceProvider.get());
    BaseActivity_MembersInjector.injectSubmittedInspectionFormRepository(instance, submittedInspectionFormRepositoryProvider.get());
    BaseActivity_MembersInjector.injectInspectionQueueUseCase(instance, inspectionQueueUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    BaseActivity_MembersInjector.injectFeedbackRepository(instance, feedbackRepositoryProvider.get());
    // From here on, the fields being set belong to TabActivity itself rather than to BaseActivity.
    injectUserPreferencesService(instance, userPreferencesServiceProvider.get());
    injectCustomUrls(instance, customUrlsProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  // These are plain field writes, so the three TabActivity fields cannot be private, and nothing
  // here checks the value for null.
  public static void injectUserPreferencesService(TabActivity instance,
      UserPreferencesService userPreferencesService) {
    instance.userPreferencesService = userPreferencesService;
  }

  public static void injectCustomUrls(TabActivity instance, CustomUrls customUrls) {
    instance.customUrls = customUrls;
  }

  public static void injectFeatureFlags(TabActivity instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
