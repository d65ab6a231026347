/*
 * Implements the meter entry worker's assisted factory by forwarding each create call to
 * MeterEntryInspectionItemWorker_Factory, which supplies the five other dependencies. create and
 * createFactoryProvider both return a provider wrapping one new instance through InstanceFactory.
 * They differ only in the declared provider type of their return value.
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;


import android.content.Context;

import androidx.work.WorkerParameters;

public final class MeterEntryInspectionItemWorker_AssistedFactory_Impl implements MeterEntryInspectionItemWorker_AssistedFactory {
  private final MeterEntryInspectionItemWorker_Factory delegateFactory;

  MeterEntryInspectionItemWorker_AssistedFactory_Impl(
      MeterEntryInspectionItemWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MeterEntryInspectionItemWorker create(Context context, WorkerParameters workerParams) {
    // context and workerParams are passed on unchanged, and a new worker comes back on every call.
    return delegateFactory.get(context, workerParams);
  }

  public static javax.inject.Provider<MeterEntryInspectionItemWorker_AssistedFactory> create(
      MeterEntryInspectionItemWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MeterEntryInspectionItemWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static Provider<MeterEntryInspectionItemWorker_AssistedFactory> createFactoryProvider(
      MeterEntryInspectionItemWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MeterEntryInspectionItemWorker_AssistedFactory_Impl(delegateFactory));
  }
}
