/*
 * Implements the assisted factory for the resolved issues acknowledgement worker by forwarding the
 * Context and WorkerParameters to a ResolvedIssuesAcknowledgementWorker_Factory, which fills in
 * the other dependencies. The static methods place a new wrapper inside a provider for the
 * dependency graph.
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;


import android.content.Context;

import androidx.work.WorkerParameters;

public final class ResolvedIssuesAcknowledgementWorker_AssistedFactory_Impl implements ResolvedIssuesAcknowledgementWorker_AssistedFactory {
  private final ResolvedIssuesAcknowledgementWorker_Factory delegateFactory;

  ResolvedIssuesAcknowledgementWorker_AssistedFactory_Impl(
      ResolvedIssuesAcknowledgementWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ResolvedIssuesAcknowledgementWorker create(Context context, WorkerParameters workerParams) {
    // Pure delegation: each call produces a separate worker, since nothing is cached.
    return delegateFactory.get(context, workerParams);
  }

  public static javax.inject.Provider<ResolvedIssuesAcknowledgementWorker_AssistedFactory> create(
      ResolvedIssuesAcknowledgementWorker_Factory delegateFactory) {
    // Each call here builds another wrapper; the provider returned hands out that same wrapper
    // every time it is asked.
    return InstanceFactory.create(new ResolvedIssuesAcknowledgementWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static Provider<ResolvedIssuesAcknowledgementWorker_AssistedFactory> createFactoryProvider(
      ResolvedIssuesAcknowledgementWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ResolvedIssuesAcknowledgementWorker_AssistedFactory_Impl(delegateFactory));
  }
}
