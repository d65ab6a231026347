/*
 * Builds InspectionFormUploadWorker objects by combining two values known only when a worker is
 * created, the context and WorkerParameters, with four dependencies taken from stored providers.
 * These are the submitted form and comment repositories, remote config and analytics. The class is
 * not itself a Provider because get() needs the two runtime arguments, and the assisted factory
 * implementation in this package forwards to it. newInstance holds the actual constructor call and
 * also accepts ready-made values.
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers;

import dagger.internal.Provider;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.norletix.go.common.global.repository.RemoteConfigRepository;
import com.norletix.go.common.session.tracker.AnalyticsService;
import com.norletix.go_app.repositories.comment.InspectionCommentRepository;
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;

public final class InspectionFormUploadWorker_Factory {
  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  private final Provider<InspectionCommentRepository> inspectionCommentRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public InspectionFormUploadWorker_Factory(
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<InspectionCommentRepository> inspectionCommentRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
    this.inspectionCommentRepositoryProvider = inspectionCommentRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Static counterpart of the constructor; like the constructor, it stores the providers without
   * resolving them.
   */
  public static InspectionFormUploadWorker_Factory create(
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<InspectionCommentRepository> inspectionCommentRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new InspectionFormUploadWorker_Factory(submittedInspectionFormRepositoryProvider, inspectionCommentRepositoryProvider, remoteConfigRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Arguments go in the order context, parameters, then the four repositories and services, and
   * this order must match the InspectionFormUploadWorker constructor.
   */
  public static InspectionFormUploadWorker newInstance(Context context, WorkerParameters workerParams,
      SubmittedInspectionFormRepository submittedInspectionFormRepository,
      InspectionCommentRepository inspectionCommentRepository,
      RemoteConfigRepository remoteConfigRepository, AnalyticsService analyticsService) {
    return new InspectionFormUploadWorker(context, workerParams, submittedInspectionFormRepository, inspectionCommentRepository, remoteConfigRepository, analyticsService);
  }

  public InspectionFormUploadWorker get(Context context, WorkerParameters workerParams) {
    // Each call reads every provider once, so each worker gets the dependencies as they are at the
    // moment it is created. A new worker object is returned on every call.
    return newInstance(context, workerParams, submittedInspectionFormRepositoryProvider.get(), inspectionCommentRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), analyticsServiceProvider.get());
  }
}
