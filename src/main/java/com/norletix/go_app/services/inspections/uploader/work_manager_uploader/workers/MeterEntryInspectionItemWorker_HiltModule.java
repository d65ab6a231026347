package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

/**
 * Exposes the meter-entry worker's assisted factory under the general WorkerAssistedFactory type
 * for any ListenableWorker.
 */
public interface MeterEntryInspectionItemWorker_HiltModule {
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      MeterEntryInspectionItemWorker_AssistedFactory factory);
}
