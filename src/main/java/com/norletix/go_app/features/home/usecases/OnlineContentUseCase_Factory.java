/*
 * Builds an OnlineContentUseCase from eleven dependencies: the session, five repositories (account
 * limits, home, submitted inspection forms, pay-as-you-go and inspection forms), the feature flags
 * and four other use cases for suggested, in-progress and scheduled inspections and issues needing
 * review. create() and the constructor only store the providers; nothing is resolved until get()
 * runs, at which point every provider is queried once and the results go to newInstance.
 * newInstance calls the constructor directly, so it can also build the use case from objects
 * already in hand.
 */
package com.norletix.go_app.features.home.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;


import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.accounts.limits.AccountLimitsRepository;
import com.norletix.go_app.repositories.norletix_pay.PayAsYouGoRepository;
import com.norletix.go_app.repositories.home.HomeRepository;
import com.norletix.go_app.repositories.inspection_form.InspectionFormRepository;
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;
import com.norletix.go_app.usecase.InProgressInspectionsUseCase;
import com.norletix.go_app.usecase.IssuesNeedReviewUseCase;
import com.norletix.go_app.usecase.ScheduledInspectionsUseCase;

public final class OnlineContentUseCase_Factory implements Factory<OnlineContentUseCase> {
  private final Provider<SessionService> sessionProvider;

  /**
   * AccountLimitsRepository is imported from the accounts feature, not from the repositories
   * packages used by the other repositories here.
   */
  private final Provider<AccountLimitsRepository> accountLimitsRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  /**
   * Same PayAsYouGoRepository type that FeatureAlertUseCase_Factory receives; whether the two use
   * cases share one instance depends on that binding's scope.
   */
  private final Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider;

  private final Provider<InspectionFormRepository> inspectionFormRepositoryProvider;

  /**
   * FeatureFlags comes from the common package, the same type ShortcutBuilder_Factory takes.
   */
  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * SuggestedInspectionsUseCase has no import, so it comes from this package. The other three use
   * cases come from com.norletix.go_app.usecase.
   */
  private final Provider<SuggestedInspectionsUseCase> suggestedInspectionsUseCaseProvider;

  /**
   * InProgress, Scheduled and IssuesNeedReview use cases are resolved here too, so building this
   * use case may also construct those three and whatever they need, unless their bindings are
   * scoped.
   */
  private final Provider<InProgressInspectionsUseCase> inProgressInspectionsUseCaseProvider;

  private final Provider<ScheduledInspectionsUseCase> scheduledInspectionsUseCaseProvider;

  private final Provider<IssuesNeedReviewUseCase> issuesNeedReviewUseCaseProvider;

  /**
   * The eleven parameters are stored as declared; get() reads them back in that same order.
   */
  public OnlineContentUseCase_Factory(Provider<SessionService> sessionProvider,
      Provider<AccountLimitsRepository> accountLimitsRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider,
      Provider<InspectionFormRepository> inspectionFormRepositoryProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<SuggestedInspectionsUseCase> suggestedInspectionsUseCaseProvider,
      Provider<InProgressInspectionsUseCase> inProgressInspectionsUseCaseProvider,
      Provider<ScheduledInspectionsUseCase> scheduledInspectionsUseCaseProvider,
      Provider<IssuesNeedReviewUseCase> issuesNeedReviewUseCaseProvider) {
    this.sessionProvider = sessionProvider;
    this.accountLimitsRepositoryProvider = accountLimitsRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
    this.payAsYouGoRepositoryProvider = payAsYouGoRepositoryProvider;
    this.inspectionFormRepositoryProvider = inspectionFormRepositoryProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.suggestedInspectionsUseCaseProvider = suggestedInspectionsUseCaseProvider;
    this.inProgressInspectionsUseCaseProvider = inProgressInspectionsUseCaseProvider;
    this.scheduledInspectionsUseCaseProvider = scheduledInspectionsUseCaseProvider;
    this.issuesNeedReviewUseCaseProvider = issuesNeedReviewUseCaseProvider;
  }

  @Override
  public OnlineContentUseCase get() {
    // Java evaluates these eleven get() calls left to right, so dependencies are created in
    // parameter order; if one provider throws, the providers after it are not queried and no use
    // case is built.
    return newInstance(sessionProvider.get(), accountLimitsRepositoryProvider.get(), homeRepositoryProvider.get(), submittedInspectionFormRepositoryProvider.get(), payAsYouGoRepositoryProvider.get(), inspectionFormRepositoryProvider.get(), featureFlagsProvider.get(), suggestedInspectionsUseCaseProvider.get(), inProgressInspectionsUseCaseProvider.get(), scheduledInspectionsUseCaseProvider.get(), issuesNeedReviewUseCaseProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; it performs no lookups, so a dependency
   * cycle or failing provider surfaces at get(), not here.
   */
  public static OnlineContentUseCase_Factory create(Provider<SessionService> sessionProvider,
      Provider<AccountLimitsRepository> accountLimitsRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider,
      Provider<InspectionFormRepository> inspectionFormRepositoryProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<SuggestedInspectionsUseCase> suggestedInspectionsUseCaseProvider,
      Provider<InProgressInspectionsUseCase> inProgressInspectionsUseCaseProvider,
      Provider<ScheduledInspectionsUseCase> scheduledInspectionsUseCaseProvider,
      Provider<IssuesNeedReviewUseCase> issuesNeedReviewUseCaseProvider) {
    return new OnlineContentUseCase_Factory(sessionProvider, accountLimitsRepositoryProvider, homeRepositoryProvider, submittedInspectionFormRepositoryProvider, payAsYouGoRepositoryProvider, inspectionFormRepositoryProvider, featureFlagsProvider, suggestedInspectionsUseCaseProvider, inProgressInspectionsUseCaseProvider, scheduledInspectionsUseCaseProvider, issuesNeedReviewUseCaseProvider);
  }

  /**
   * Each call constructs a new OnlineContentUseCase; no caching happens in this factory.
   */
  public static OnlineContentUseCase newInstance(SessionService session,
      AccountLimitsRepository accountLimitsRepository, HomeRepository homeRepository,
      SubmittedInspectionFormRepository submittedInspectionFormRepository,
      PayAsYouGoRepository payAsYouGoRepository,
      InspectionFormRepository inspectionFormRepository, FeatureFlags featureFlags,
      SuggestedInspectionsUseCase suggestedInspectionsUseCase,
      InProgressInspectionsUseCase inProgressInspectionsUseCase,
      ScheduledInspectionsUseCase scheduledInspectionsUseCase,
      IssuesNeedReviewUseCase issuesNeedReviewUseCase) {
    // Arguments pass straight to the constructor in the same order; reordering parameters here
    // without changing get() and create() would mismatch values with their parameters or fail to
    // compile.
    return new OnlineContentUseCase(session, accountLimitsRepository, homeRepository, submittedInspectionFormRepository, payAsYouGoRepository, inspectionFormRepository, featureFlags, suggestedInspectionsUseCase, inProgressInspectionsUseCase, scheduledInspectionsUseCase, issuesNeedReviewUseCase);
  }
}
