/*
 * Fills a SettingsActivity's injected fields from eight providers held since construction.
 * injectMembers first sets the five fields declared on BaseActivity, through BaseActivity's
 * injector. It then sets the three fields declared on SettingsActivity, through the static helpers
 * here. Each call fetches a value from every provider, so whether instances are shared depends on
 * how those providers are bound. The constructor and create take the same eight providers in the
 * same order.
 */
package com.norletix.go_app.features.settings;

import dagger.MembersInjector;
import dagger.internal.Provider;


import com.norletix.go.appfeedback.domain.repository.GoAppFeedbackRepository;
import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go.common.session.tracker.AnalyticsService;
import com.norletix.go_app.BaseActivity_MembersInjector;
import com.norletix.go_app.features.login.util.CustomUrls;
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;
import com.norletix.go_app.services.UserPreferencesService;
import com.norletix.go_app.usecase.InspectionQueueUseCase;


public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  private final Provider<InspectionQueueUseCase> inspectionQueueUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<GoAppFeedbackRepository> feedbackRepositoryProvider;

  private final Provider<UserPreferencesService> userPreferencesServiceProvider;

  private final Provider<CustomUrls> customUrlsProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * Each parameter has a distinct provider type, so passing them in the wrong order fails to
   * compile rather than mixing up fields.
   */
  public SettingsActivity_MembersInjector(Provider<SessionService> sessionServiceProvider,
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

  /**
   * This static entry point returns the injector typed as the MembersInjector interface and only
   * forwards its arguments to the constructor.
   */
  public static MembersInjector<SettingsActivity> create(
      Provider<SessionService> sessionServiceProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<InspectionQueueUseCase> inspectionQueueUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<GoAppFeedbackRepository> feedbackRepositoryProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider,
      Provider<CustomUrls> customUrlsProvider, Provider<FeatureFlags> featureFlagsProvider) {
    return new SettingsActivity_MembersInjector(sessionServiceProvider, submittedInspectionFormRepositoryProvider, inspectionQueueUseCaseProvider, analyticsServiceProvider, feedbackRepositoryProvider, userPreferencesServiceProvider, customUrlsProvider, featureFlagsProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The five BaseActivity fields are set first, through that class's static helpers. Each
    // provider's get() is called here, once per injection.
    BaseActivity_MembersInjector.injectSessionService(instance, sessionServiceProvider.get());
    BaseActivity_MembersInjector.injectSubmittedInspectionFormRepository(instance, submittedInspectionFormRepositoryProvider.get());
    BaseActivity_MembersInjector.injectInspectionQueueUseCase(instance, inspectionQueueUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    BaseActivity_MembersInjector.injectFeedbackRepository(instance, feedbackRepositoryProvider.get());
    // The remaining three fields belong to SettingsActivity itself. They are set after the
    // inherited ones by the helpers below.
    injectUserPreferencesService(instance, userPreferencesServiceProvider.get());
    injectCustomUrls(instance, customUrlsProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  /**
   * This writes straight into a package-visible field without a null check, so a null from the
   * caller is stored as is. It is static so it can be used without an injector instance.
   */
  public static void injectUserPreferencesService(SettingsActivity instance,
      UserPreferencesService userPreferencesService) {
    instance.userPreferencesService = userPreferencesService;
  }

  /**
   * Plain field assignment, with the same rules as the other helpers.
   */
  public static void injectCustomUrls(SettingsActivity instance, CustomUrls customUrls) {
    instance.customUrls = customUrls;
  }

  /**
   * The last field set by injectMembers, after the two other SettingsActivity fields.
   */
  public static void injectFeatureFlags(SettingsActivity instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
