package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

/**
 * Exposes the typed assisted factory under the generic WorkerAssistedFactory type for worker
 * creation.
 */
public interface PhotoInspectionItemWorker_HiltModule {
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      PhotoInspectionItemWorker_AssistedFactory factory);
}
