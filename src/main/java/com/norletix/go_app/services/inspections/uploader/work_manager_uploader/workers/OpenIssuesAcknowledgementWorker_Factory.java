/*
 * Builds OpenIssuesAcknowledgementWorker objects from the runtime context and WorkerParameters
 * plus four stored providers: the submitted form repository, a file service, remote config and
 * analytics. get() resolves the providers when it is called and hands everything to newInstance,
 * which calls the worker constructor. newInstance can also be used directly with concrete values.
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers;

import dagger.internal.Provider;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.norletix.go.common.global.repository.RemoteConfigRepository;
import com.norletix.go.common.session.tracker.AnalyticsService;
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;
import com.norletix.go_app.services.FileService;

public final class OpenIssuesAcknowledgementWorker_Factory {
  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  private final Provider<FileService> filePickerServiceProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public OpenIssuesAcknowledgementWorker_Factory(
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<FileService> filePickerServiceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
    this.filePickerServiceProvider = filePickerServiceProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Static form of the constructor; the providers stay unresolved until get() is called.
   */
  public static OpenIssuesAcknowledgementWorker_Factory create(
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<FileService> filePickerServiceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new OpenIssuesAcknowledgementWorker_Factory(submittedInspectionFormRepositoryProvider, filePickerServiceProvider, remoteConfigRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Order must match the OpenIssuesAcknowledgementWorker constructor. The dependencies are the
   * same as the meter entry worker's, except that there is no vehicle repository.
   */
  public static OpenIssuesAcknowledgementWorker newInstance(Context context,
      WorkerParameters workerParams,
      SubmittedInspectionFormRepository submittedInspectionFormRepository,
      FileService filePickerService, RemoteConfigRepository remoteConfigRepository,
      AnalyticsService analyticsService) {
    return new OpenIssuesAcknowledgementWorker(context, workerParams, submittedInspectionFormRepository, filePickerService, remoteConfigRepository, analyticsService);
  }

  public OpenIssuesAcknowledgementWorker get(Context context, WorkerParameters workerParams) {
    // Providers are read once per call in field order, so every worker gets the values as they are
    // at creation time; the factory caches nothing.
    return newInstance(context, workerParams, submittedInspectionFormRepositoryProvider.get(), filePickerServiceProvider.get(), remoteConfigRepositoryProvider.get(), analyticsServiceProvider.get());
  }
}
