package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

/**
 * Exposes the upload worker's assisted factory under the general WorkerAssistedFactory type for
 * any ListenableWorker.
 */
public interface InspectionFormUploadWorker_HiltModule {
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      InspectionFormUploadWorker_AssistedFactory factory);
}
