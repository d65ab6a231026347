/*
 * Supplies InspectionFormQueueService objects built from a context, the DAO for submitted
 * inspection forms and feature flags. The providers are stored on construction and called only
 * inside get(). get() passes one value from each provider to newInstance, which calls the service
 * constructor.
 */
package com.norletix.go_app.services.inspections;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionFormDao;

public final class InspectionFormQueueService_Factory implements Factory<InspectionFormQueueService> {
  private final Provider<Context> contextProvider;

  private final Provider<SubmittedInspectionFormDao> submittedInspectionFormDaoProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public InspectionFormQueueService_Factory(Provider<Context> contextProvider,
      Provider<SubmittedInspectionFormDao> submittedInspectionFormDaoProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.contextProvider = contextProvider;
    this.submittedInspectionFormDaoProvider = submittedInspectionFormDaoProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public InspectionFormQueueService get() {
    // Every call reads each provider once and returns a fresh InspectionFormQueueService. Two
    // services share the DAO or the flags only if those providers return the same object.
    return newInstance(contextProvider.get(), submittedInspectionFormDaoProvider.get(), featureFlagsProvider.get());
  }

  public static InspectionFormQueueService_Factory create(Provider<Context> contextProvider,
      Provider<SubmittedInspectionFormDao> submittedInspectionFormDaoProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new InspectionFormQueueService_Factory(contextProvider, submittedInspectionFormDaoProvider, featureFlagsProvider);
  }

  /**
   * Can be called directly with concrete values, which bypasses the providers entirely.
   */
  public static InspectionFormQueueService newInstance(Context context,
      SubmittedInspectionFormDao submittedInspectionFormDao, FeatureFlags featureFlags) {
    return new InspectionFormQueueService(context, submittedInspectionFormDao, featureFlags);
  }
}
