/*
 * Implements the remark photo worker's assisted factory as a thin wrapper: create hands the
 * Context and WorkerParameters to a RemarkPhotoInspectionItemWorker_Factory, which supplies the
 * other four dependencies. The two static methods each wrap a fresh implementation in a provider.
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;


import android.content.Context;

import androidx.work.WorkerParameters;

public final class RemarkPhotoInspectionItemWorker_AssistedFactory_Impl implements RemarkPhotoInspectionItemWorker_AssistedFactory {
  private final RemarkPhotoInspectionItemWorker_Factory delegateFactory;

  RemarkPhotoInspectionItemWorker_AssistedFactory_Impl(
      RemarkPhotoInspectionItemWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RemarkPhotoInspectionItemWorker create(Context context, WorkerParameters workerParams) {
    // No caching here or in the delegate, so every call constructs a separate worker.
    return delegateFactory.get(context, workerParams);
  }

  public static javax.inject.Provider<RemarkPhotoInspectionItemWorker_AssistedFactory> create(
      RemarkPhotoInspectionItemWorker_Factory delegateFactory) {
    // The returned provider yields this one wrapper on each get(); only the declared return type
    // differs from createFactoryProvider.
    return InstanceFactory.create(new RemarkPhotoInspectionItemWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static Provider<RemarkPhotoInspectionItemWorker_AssistedFactory> createFactoryProvider(
      RemarkPhotoInspectionItemWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RemarkPhotoInspectionItemWorker_AssistedFactory_Impl(delegateFactory));
  }
}
