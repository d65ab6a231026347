/*
 * Forwards each create call of the open issues acknowledgement worker's assisted factory to
 * OpenIssuesAcknowledgementWorker_Factory, which adds the four other dependencies. Both static
 * helpers wrap one new instance in an InstanceFactory, so the returned provider yields that same
 * object on every get().
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;


import android.content.Context;

import androidx.work.WorkerParameters;

public final class OpenIssuesAcknowledgementWorker_AssistedFactory_Impl implements OpenIssuesAcknowledgementWorker_AssistedFactory {
  private final OpenIssuesAcknowledgementWorker_Factory delegateFactory;

  OpenIssuesAcknowledgementWorker_AssistedFactory_Impl(
      OpenIssuesAcknowledgementWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OpenIssuesAcknowledgementWorker create(Context context, WorkerParameters workerParams) {
    // The two runtime arguments pass through unchanged, and a new worker is built on each call.
    return delegateFactory.get(context, workerParams);
  }

  public static javax.inject.Provider<OpenIssuesAcknowledgementWorker_AssistedFactory> create(
      OpenIssuesAcknowledgementWorker_Factory delegateFactory) {
    return InstanceFactory.create(new OpenIssuesAcknowledgementWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static Provider<OpenIssuesAcknowledgementWorker_AssistedFactory> createFactoryProvider(
      OpenIssuesAcknowledgementWorker_Factory delegateFactory) {
    return InstanceFactory.create(new OpenIssuesAcknowledgementWorker_AssistedFactory_Impl(delegateFactory));
  }
}
