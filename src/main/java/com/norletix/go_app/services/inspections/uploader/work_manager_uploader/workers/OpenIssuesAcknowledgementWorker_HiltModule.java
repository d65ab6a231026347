/*
 * Adds the open issues acknowledgement worker's assisted factory to the singleton component's map
 * of worker factories.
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
public interface OpenIssuesAcknowledgementWorker_HiltModule {
  /**
   * The key must equal OpenIssuesAcknowledgementWorker's full class name. If that class is moved
   * or renamed and the key is left unchanged, lookups by that name find no factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers.OpenIssuesAcknowledgementWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      OpenIssuesAcknowledgementWorker_AssistedFactory factory);
}
