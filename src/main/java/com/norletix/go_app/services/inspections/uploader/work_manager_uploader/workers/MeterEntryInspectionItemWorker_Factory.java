/*
 * Builds MeterEntryInspectionItemWorker objects from the context and WorkerParameters given at
 * creation time plus five dependencies held as providers. These are the submitted form repository,
 * a file service, remote config, the vehicle repository and analytics. The constructor or create
 * only stores the providers. get() resolves them and passes everything to newInstance, where the
 * worker constructor is called.
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers;

import dagger.internal.Provider;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.norletix.go.common.global.repository.RemoteConfigRepository;
import com.norletix.go.common.session.tracker.AnalyticsService;
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;
import com.norletix.go_app.services.FileService;

public final class MeterEntryInspectionItemWorker_Factory {
  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  private final Provider<FileService> filePickerServiceProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public MeterEntryInspectionItemWorker_Factory(
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<FileService> filePickerServiceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
    this.filePickerServiceProvider = filePickerServiceProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Works the same as the constructor: it stores the providers and resolves none of them.
   */
  public static MeterEntryInspectionItemWorker_Factory create(
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<FileService> filePickerServiceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new MeterEntryInspectionItemWorker_Factory(submittedInspectionFormRepositoryProvider, filePickerServiceProvider, remoteConfigRepositoryProvider, vehicleRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Parameter order must match the MeterEntryInspectionItemWorker constructor, with the file
   * service second among the dependencies and the vehicle repository fourth. All of these types
   * differ, so a wrong order fails to compile.
   */
  public static MeterEntryInspectionItemWorker newInstance(Context context,
      WorkerParameters workerParams,
      SubmittedInspectionFormRepository submittedInspectionFormRepository,
      FileService filePickerService, RemoteConfigRepository remoteConfigRepository,
      VehicleRepository vehicleRepository, AnalyticsService analyticsService) {
    return new MeterEntryInspectionItemWorker(context, workerParams, submittedInspectionFormRepository, filePickerService, remoteConfigRepository, vehicleRepository, analyticsService);
  }

  public MeterEntryInspectionItemWorker get(Context context, WorkerParameters workerParams) {
    // Each call reads all five providers once, in declaration order, and returns a new worker. The
    // factory keeps none of the resolved values.
    return newInstance(context, workerParams, submittedInspectionFormRepositoryProvider.get(), filePickerServiceProvider.get(), remoteConfigRepositoryProvider.get(), vehicleRepositoryProvider.get(), analyticsServiceProvider.get());
  }
}
