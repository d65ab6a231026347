package com.norletix.go_app.di;

import android.content.Context;

import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm;
import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionFormDao;
import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go_app.services.inspections.InspectionQueueService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Result;

/**
 * Supplies the inspection queue service, whose results are Result<SubmittedInspectionForm>. It
 * needs the application Context, SubmittedInspectionFormDao and FeatureFlags.
 */
public final class AppModule_ProvideNewInspectionServiceFactory implements Factory<InspectionQueueService<Result<SubmittedInspectionForm>>> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<SubmittedInspectionFormDao> submittedInspectionFormDaoProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public AppModule_ProvideNewInspectionServiceFactory(
      Provider<Context> applicationContextProvider,
      Provider<SubmittedInspectionFormDao> submittedInspectionFormDaoProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.submittedInspectionFormDaoProvider = submittedInspectionFormDaoProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public InspectionQueueService<Result<SubmittedInspectionForm>> get() {
    // The dependencies are resolved on every get(). Whether callers share one service depends on
    // how this binding is scoped, not on this factory.
    return provideNewInspectionService(applicationContextProvider.get(), submittedInspectionFormDaoProvider.get(), featureFlagsProvider.get());
  }

  public static AppModule_ProvideNewInspectionServiceFactory create(
      Provider<Context> applicationContextProvider,
      Provider<SubmittedInspectionFormDao> submittedInspectionFormDaoProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new AppModule_ProvideNewInspectionServiceFactory(applicationContextProvider, submittedInspectionFormDaoProvider, featureFlagsProvider);
  }

  /**
   * The static form lets callers that already hold the dependencies skip the providers.
   */
  public static InspectionQueueService<Result<SubmittedInspectionForm>> provideNewInspectionService(
      Context applicationContext, SubmittedInspectionFormDao submittedInspectionFormDao,
      FeatureFlags featureFlags) {
    // A null from AppModule throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNewInspectionService(applicationContext, submittedInspectionFormDao, featureFlags));
  }
}
