/*
 * Constructs RemarkPhotoInspectionItemWorker objects, pairing the per-call Context and
 * WorkerParameters with a form repository, a file service, remote config and analytics drawn from
 * stored providers. Control reaches get from the assisted factory implementation, and get ends in
 * the static newInstance, which performs the actual construction. Because providers are queried
 * only when a worker is built, creating this factory is cheap and does not force any of the four
 * dependencies into existence early.
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers;

import dagger.internal.Provider;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.norletix.go.common.global.repository.RemoteConfigRepository;
import com.norletix.go.common.session.tracker.AnalyticsService;
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;
import com.norletix.go_app.services.FileService;

public final class RemarkPhotoInspectionItemWorker_Factory {
  /**
   * Each provider is asked once per get() call; a new worker therefore sees whatever instance its
   * provider returns at that moment, shared or new.
   */
  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  private final Provider<FileService> filePickerServiceProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public RemarkPhotoInspectionItemWorker_Factory(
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
   * Equivalent to calling the constructor; no provider is resolved here.
   */
  public static RemarkPhotoInspectionItemWorker_Factory create(
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<FileService> filePickerServiceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new RemarkPhotoInspectionItemWorker_Factory(submittedInspectionFormRepositoryProvider, filePickerServiceProvider, remoteConfigRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Keep the parameter order aligned with the worker constructor, since arguments are passed
   * through positionally with no reordering.
   */
  public static RemarkPhotoInspectionItemWorker newInstance(Context context,
      WorkerParameters workerParams,
      SubmittedInspectionFormRepository submittedInspectionFormRepository,
      FileService filePickerService, RemoteConfigRepository remoteConfigRepository,
      AnalyticsService analyticsService) {
    return new RemarkPhotoInspectionItemWorker(context, workerParams, submittedInspectionFormRepository, filePickerService, remoteConfigRepository, analyticsService);
  }

  public RemarkPhotoInspectionItemWorker get(Context context, WorkerParameters workerParams) {
    // Pulls the repository, file service, remote config and analytics service in that order, then
    // delegates to newInstance.
    return newInstance(context, workerParams, submittedInspectionFormRepositoryProvider.get(), filePickerServiceProvider.get(), remoteConfigRepositoryProvider.get(), analyticsServiceProvider.get());
  }
}
