/*
 * Implements the upload worker's assisted factory by forwarding each create call to
 * InspectionFormUploadWorker_Factory, which adds the remaining dependencies. Both static helpers
 * wrap one new instance in an InstanceFactory, so the provider they return yields that same object
 * every time.
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;


import android.content.Context;

import androidx.work.WorkerParameters;

public final class InspectionFormUploadWorker_AssistedFactory_Impl implements InspectionFormUploadWorker_AssistedFactory {
  private final InspectionFormUploadWorker_Factory delegateFactory;

  InspectionFormUploadWorker_AssistedFactory_Impl(InspectionFormUploadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public InspectionFormUploadWorker create(Context context, WorkerParameters workerParams) {
    // context and workerParams pass through unchanged; only the other four dependencies come from
    // the delegate's providers.
    return delegateFactory.get(context, workerParams);
  }

  public static javax.inject.Provider<InspectionFormUploadWorker_AssistedFactory> create(
      InspectionFormUploadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new InspectionFormUploadWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static Provider<InspectionFormUploadWorker_AssistedFactory> createFactoryProvider(
      InspectionFormUploadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new InspectionFormUploadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
