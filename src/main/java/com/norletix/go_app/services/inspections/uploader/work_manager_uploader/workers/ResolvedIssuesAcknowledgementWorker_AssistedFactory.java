/*
 * Declares the assisted factory that builds a resolved issues acknowledgement worker from a
 * Context and WorkerParameters.
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers;

import dagger.assisted.AssistedFactory;

import androidx.hilt.work.WorkerAssistedFactory;

@AssistedFactory
public interface ResolvedIssuesAcknowledgementWorker_AssistedFactory extends WorkerAssistedFactory<ResolvedIssuesAcknowledgementWorker> {
}
