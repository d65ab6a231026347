/*
 * Implements the signature worker's assisted factory by handing the Context and WorkerParameters
 * to a SignatureInspectionItemWorker_Factory, which supplies the remaining dependencies. The two
 * static methods each wrap a new implementation in a provider, differing only in return type.
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;


import android.content.Context;

import androidx.work.WorkerParameters;

public final class SignatureInspectionItemWorker_AssistedFactory_Impl implements SignatureInspectionItemWorker_AssistedFactory {
  private final SignatureInspectionItemWorker_Factory delegateFactory;

  SignatureInspectionItemWorker_AssistedFactory_Impl(
      SignatureInspectionItemWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SignatureInspectionItemWorker create(Context context, WorkerParameters workerParams) {
    // Each call creates a new worker, because neither this method nor the delegate caches one.
    return delegateFactory.get(context, workerParams);
  }

  public static javax.inject.Provider<SignatureInspectionItemWorker_AssistedFactory> create(
      SignatureInspectionItemWorker_Factory delegateFactory) {
    // InstanceFactory makes the provider return this same wrapper instance on every get().
    return InstanceFactory.create(new SignatureInspectionItemWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static Provider<SignatureInspectionItemWorker_AssistedFactory> createFactoryProvider(
      SignatureInspectionItemWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SignatureInspectionItemWorker_AssistedFactory_Impl(delegateFactory));
  }
}
