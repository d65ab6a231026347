package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Typed WorkerAssistedFactory for ResolvedIssuesAcknowledgementWorker. Its implementation
 * delegates to ResolvedIssuesAcknowledgementWorker_Factory.
 */
public interface ResolvedIssuesAcknowledgementWorker_AssistedFactory extends WorkerAssistedFactory<ResolvedIssuesAcknowledgementWorker> {
}
