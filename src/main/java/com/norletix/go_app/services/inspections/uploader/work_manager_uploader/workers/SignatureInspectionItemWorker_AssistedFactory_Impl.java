package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers;

import Ca.c;
import Ca.f;

import Sc.a_2;

import android.content.Context;

import androidx.work.WorkerParameters;

/**
 * Forwards the two WorkManager-supplied arguments to the delegate factory, which adds the injected
 * repository, file, remote-config and analytics services.
 */
public final class SignatureInspectionItemWorker_AssistedFactory_Impl implements SignatureInspectionItemWorker_AssistedFactory {
  private final SignatureInspectionItemWorker_Factory delegateFactory;

  SignatureInspectionItemWorker_AssistedFactory_Impl(
      SignatureInspectionItemWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SignatureInspectionItemWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  /**
   * Both static helpers wrap a new instance with c.a. Only the declared return type differs
   * between them.
   */
  public static a_2<SignatureInspectionItemWorker_AssistedFactory> create(
      SignatureInspectionItemWorker_Factory delegateFactory) {
    return c.a(new SignatureInspectionItemWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static f<SignatureInspectionItemWorker_AssistedFactory> createFactoryProvider(
      SignatureInspectionItemWorker_Factory delegateFactory) {
    return c.a(new SignatureInspectionItemWorker_AssistedFactory_Impl(delegateFactory));
  }
}
