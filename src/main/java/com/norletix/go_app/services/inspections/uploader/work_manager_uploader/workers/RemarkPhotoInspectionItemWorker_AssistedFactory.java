/*
 * Declares the assisted factory through which a remark photo worker is built from a Context and
 * WorkerParameters.
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers;

import dagger.assisted.AssistedFactory;

import androidx.hilt.work.WorkerAssistedFactory;

@AssistedFactory
public interface RemarkPhotoInspectionItemWorker_AssistedFactory extends WorkerAssistedFactory<RemarkPhotoInspectionItemWorker> {
}
