/*
 * Adds the upload worker's assisted factory to the singleton component's map of worker factories.
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

@Module
@InstallIn(SingletonComponent.class)
public interface InspectionFormUploadWorker_HiltModule {
  /**
   * The key must equal InspectionFormUploadWorker's full class name. If that class is moved or
   * renamed and the key is left as it is, lookups by the class name find no factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers.InspectionFormUploadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      InspectionFormUploadWorker_AssistedFactory factory);
}
