/*
 * Declares the assisted factory type that creates OpenIssuesAcknowledgementWorker from a context
 * and worker parameters.
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers;

import dagger.assisted.AssistedFactory;

import androidx.hilt.work.WorkerAssistedFactory;

@AssistedFactory
public interface OpenIssuesAcknowledgementWorker_AssistedFactory extends WorkerAssistedFactory<OpenIssuesAcknowledgementWorker> {
}
