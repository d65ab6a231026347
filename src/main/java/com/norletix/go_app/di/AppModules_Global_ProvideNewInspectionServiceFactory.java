/*
 * Creates the inspection queue service from the application Context, the submitted-form DAO and
 * the feature flags. Its values are typed as Result-wrapped SubmittedInspectionForm. get()
 * resolves the three providers and hands them to the Global module's INSTANCE. Code that already
 * holds the three values can call the static provideNewInspectionService directly and gets the
 * same null check. The class stores only providers, so each get() asks the module for a new
 * service.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Result;

import android.content.Context;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionFormDao;
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm;
import com.norletix.go_app.services.inspections.InspectionQueueService;

public final class AppModules_Global_ProvideNewInspectionServiceFactory implements Factory<InspectionQueueService<Result<SubmittedInspectionForm>>> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<SubmittedInspectionFormDao> submittedInspectionFormDaoProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public AppModules_Global_ProvideNewInspectionServiceFactory(
      Provider<Context> applicationContextProvider,
      Provider<SubmittedInspectionFormDao> submittedInspectionFormDaoProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.submittedInspectionFormDaoProvider = submittedInspectionFormDaoProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public InspectionQueueService<Result<SubmittedInspectionForm>> get() {
    // The arguments follow the parameter order of provideNewInspectionService. Because the three
    // are distinct types, swapping any two would fail to compile rather than pass a value to the
    // wrong parameter.
    return provideNewInspectionService(applicationContextProvider.get(), submittedInspectionFormDaoProvider.get(), featureFlagsProvider.get());
  }

  public static AppModules_Global_ProvideNewInspectionServiceFactory create(
      Provider<Context> applicationContextProvider,
      Provider<SubmittedInspectionFormDao> submittedInspectionFormDaoProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new AppModules_Global_ProvideNewInspectionServiceFactory(applicationContextProvider, submittedInspectionFormDaoProvider, featureFlagsProvider);
  }

  /**
   * This return type repeats the type argument given to Factory in the class header, including the Result
   * wrapper. The two must stay in step for get() to compile.
   */
  public static InspectionQueueService<Result<SubmittedInspectionForm>> provideNewInspectionService(
      Context applicationContext, SubmittedInspectionFormDao submittedInspectionFormDao,
      FeatureFlags featureFlags) {
    // checkNotNullFromProvides returns a non-null value unchanged and throws a
    // NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModules.Global.INSTANCE.provideNewInspectionService(applicationContext, submittedInspectionFormDao, featureFlags));
  }
}
