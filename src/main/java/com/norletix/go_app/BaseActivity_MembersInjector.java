/*
 * Fills five dependency fields of an existing BaseActivity, from session and analytics services to
 * inspection and feedback repositories. The constructor and create() only store the five
 * providers; nothing is fetched until injectMembers runs. injectMembers then takes one value from
 * each provider and passes it to a matching static setter, which writes the field directly.
 * Callers that already hold a value can use a single setter without building the injector at all.
 */
package com.norletix.go_app;

import dagger.internal.Provider;

import com.norletix.go.appfeedback.domain.repository.GoAppFeedbackRepository;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go.common.session.tracker.AnalyticsService;
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;
import com.norletix.go_app.usecase.InspectionQueueUseCase;

import dagger.MembersInjector;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  private final Provider<InspectionQueueUseCase> inspectionQueueUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<GoAppFeedbackRepository> feedbackRepositoryProvider;

  /**
   * Providers are kept unread here, so a provider that fails only shows up later, when
   * injectMembers calls it.
   */
  public BaseActivity_MembersInjector(Provider<SessionService> sessionServiceProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<InspectionQueueUseCase> inspectionQueueUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<GoAppFeedbackRepository> feedbackRepositoryProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
    this.inspectionQueueUseCaseProvider = inspectionQueueUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<SessionService> sessionServiceProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<InspectionQueueUseCase> inspectionQueueUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<GoAppFeedbackRepository> feedbackRepositoryProvider) {
    return new BaseActivity_MembersInjector(sessionServiceProvider, submittedInspectionFormRepositoryProvider, inspectionQueueUseCaseProvider, analyticsServiceProvider, feedbackRepositoryProvider);
  }

  /**
   * Runs the five setters in source order, from session service to feedback repository. If a
   * provider throws partway, fields set before it keep their new values and later ones stay
   * untouched. Each call asks every provider again, so injecting the same activity twice may
   * assign different instances when a binding is unscoped.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectSessionService(instance, sessionServiceProvider.get());
    injectSubmittedInspectionFormRepository(instance, submittedInspectionFormRepositoryProvider.get());
    injectInspectionQueueUseCase(instance, inspectionQueueUseCaseProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectFeedbackRepository(instance, feedbackRepositoryProvider.get());
  }

  /**
   * Each static setter assigns straight to a field of BaseActivity, so these fields must stay
   * visible from this package and cannot be private.
   */
  public static void injectSessionService(BaseActivity instance, SessionService sessionService) {
    instance.sessionService = sessionService;
  }

  public static void injectSubmittedInspectionFormRepository(BaseActivity instance,
      SubmittedInspectionFormRepository submittedInspectionFormRepository) {
    instance.submittedInspectionFormRepository = submittedInspectionFormRepository;
  }

  public static void injectInspectionQueueUseCase(BaseActivity instance,
      InspectionQueueUseCase inspectionQueueUseCase) {
    instance.inspectionQueueUseCase = inspectionQueueUseCase;
  }

  public static void injectAnalyticsService(BaseActivity instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectFeedbackRepository(BaseActivity instance,
      GoAppFeedbackRepository feedbackRepository) {
    instance.feedbackRepository = feedbackRepository;
  }
}
