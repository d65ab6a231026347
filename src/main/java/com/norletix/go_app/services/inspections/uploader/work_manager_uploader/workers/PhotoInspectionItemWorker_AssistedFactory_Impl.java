/*
 * Implements the photo worker's assisted factory by passing the runtime Context and
 * WorkerParameters on to a PhotoInspectionItemWorker_Factory, which adds the remaining
 * dependencies. The static methods wrap one implementation in a provider for the dependency graph.
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;


import android.content.Context;

import androidx.work.WorkerParameters;

public final class PhotoInspectionItemWorker_AssistedFactory_Impl implements PhotoInspectionItemWorker_AssistedFactory {
  private final PhotoInspectionItemWorker_Factory delegateFactory;

  PhotoInspectionItemWorker_AssistedFactory_Impl(PhotoInspectionItemWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PhotoInspectionItemWorker create(Context context, WorkerParameters workerParams) {
    // Forwards without caching, so each call yields a newly constructed worker.
    return delegateFactory.get(context, workerParams);
  }

  public static javax.inject.Provider<PhotoInspectionItemWorker_AssistedFactory> create(
      PhotoInspectionItemWorker_Factory delegateFactory) {
    // InstanceFactory returns this same implementation on every get(); createFactoryProvider
    // builds an equal one but returns Dagger's internal Provider type.
    return InstanceFactory.create(new PhotoInspectionItemWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static Provider<PhotoInspectionItemWorker_AssistedFactory> createFactoryProvider(
      PhotoInspectionItemWorker_Factory delegateFactory) {
    return InstanceFactory.create(new PhotoInspectionItemWorker_AssistedFactory_Impl(delegateFactory));
  }
}
