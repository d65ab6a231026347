package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers;

import Ca.c;
import Ca.f;

import Sc.a_2;

import android.content.Context;

import androidx.work.WorkerParameters;

/**
 * Forwards Context and WorkerParameters to the delegate factory, which supplies the other four
 * dependencies from its providers.
 */
public final class PhotoInspectionItemWorker_AssistedFactory_Impl implements PhotoInspectionItemWorker_AssistedFactory {
  private final PhotoInspectionItemWorker_Factory delegateFactory;

  PhotoInspectionItemWorker_AssistedFactory_Impl(PhotoInspectionItemWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PhotoInspectionItemWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  /**
   * Both static helpers wrap a new instance with c.a and differ only in declared return type.
   */
  public static a_2<PhotoInspectionItemWorker_AssistedFactory> create(
      PhotoInspectionItemWorker_Factory delegateFactory) {
    return c.a(new PhotoInspectionItemWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static f<PhotoInspectionItemWorker_AssistedFactory> createFactoryProvider(
      PhotoInspectionItemWorker_Factory delegateFactory) {
    return c.a(new PhotoInspectionItemWorker_AssistedFactory_Impl(delegateFactory));
  }
}
