/*
 * Binds the resolved issues acknowledgement worker's assisted factory into the singleton
 * component's map of worker factories.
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
public interface ResolvedIssuesAcknowledgementWorker_HiltModule {
  /**
   * Lookup uses this key, which must be exactly the worker's fully qualified class name; moving or
   * renaming the worker class without editing it leaves the factory unreachable under the new
   * name.
   */
  @Binds
  @IntoMap
  @StringKey("com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers.ResolvedIssuesAcknowledgementWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      ResolvedIssuesAcknowledgementWorker_AssistedFactory factory);
}
