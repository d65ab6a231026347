/*
 * Declares the assisted factory that builds a signature worker from a Context and
 * WorkerParameters.
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers;

import dagger.assisted.AssistedFactory;

import androidx.hilt.work.WorkerAssistedFactory;

@AssistedFactory
public interface SignatureInspectionItemWorker_AssistedFactory extends WorkerAssistedFactory<SignatureInspectionItemWorker> {
}
