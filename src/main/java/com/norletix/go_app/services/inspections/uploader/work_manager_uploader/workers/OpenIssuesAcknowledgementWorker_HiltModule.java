package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

/**
 * Exposes the open-issues worker's assisted factory under the general WorkerAssistedFactory type
 * for any ListenableWorker.
 */
public interface OpenIssuesAcknowledgementWorker_HiltModule {
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      OpenIssuesAcknowledgementWorker_AssistedFactory factory);
}
