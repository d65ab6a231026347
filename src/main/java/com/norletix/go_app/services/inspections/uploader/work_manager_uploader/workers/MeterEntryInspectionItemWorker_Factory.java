package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers;

import provision.ButtonContent;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.norletix.go.common.global.repository.RemoteConfigRepository;
import com.norletix.go.common.session.tracker.AnalyticsService;
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;
import com.norletix.go_app.services.FileService;

/**
 * Has no no-argument get(), because each worker needs a run-time Context and WorkerParameters. It
 * holds sources for the other five dependencies; filePickerServiceProvider supplies a FileService.
 */
public final class MeterEntryInspectionItemWorker_Factory {
  private final ButtonContent<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  private final ButtonContent<FileService> filePickerServiceProvider;

  private final ButtonContent<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final ButtonContent<VehicleRepository> vehicleRepositoryProvider;

  private final ButtonContent<AnalyticsService> analyticsServiceProvider;

  public MeterEntryInspectionItemWorker_Factory(
      ButtonContent<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      ButtonContent<FileService> filePickerServiceProvider,
      ButtonContent<RemoteConfigRepository> remoteConfigRepositoryProvider,
      ButtonContent<VehicleRepository> vehicleRepositoryProvider,
      ButtonContent<AnalyticsService> analyticsServiceProvider) {
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
    this.filePickerServiceProvider = filePickerServiceProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MeterEntryInspectionItemWorker_Factory create(
      ButtonContent<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      ButtonContent<FileService> filePickerServiceProvider,
      ButtonContent<RemoteConfigRepository> remoteConfigRepositoryProvider,
      ButtonContent<VehicleRepository> vehicleRepositoryProvider,
      ButtonContent<AnalyticsService> analyticsServiceProvider) {
    return new MeterEntryInspectionItemWorker_Factory(submittedInspectionFormRepositoryProvider, filePickerServiceProvider, remoteConfigRepositoryProvider, vehicleRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Builds from ready values. The order mirrors the MeterEntryInspectionItemWorker constructor:
   * the two run-time values, then the repository, FileService, remote config, vehicle repository
   * and analytics.
   */
  public static MeterEntryInspectionItemWorker newInstance(Context context,
      WorkerParameters workerParams,
      SubmittedInspectionFormRepository submittedInspectionFormRepository,
      FileService filePickerService, RemoteConfigRepository remoteConfigRepository,
      VehicleRepository vehicleRepository, AnalyticsService analyticsService) {
    return new MeterEntryInspectionItemWorker(context, workerParams, submittedInspectionFormRepository, filePickerService, remoteConfigRepository, vehicleRepository, analyticsService);
  }

  /**
   * Resolves all five sources on every call, so no dependency instance is kept between workers by
   * this factory. A failing source stops worker creation.
   */
  public MeterEntryInspectionItemWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, submittedInspectionFormRepositoryProvider.get(), filePickerServiceProvider.get(), remoteConfigRepositoryProvider.get(), vehicleRepositoryProvider.get(), analyticsServiceProvider.get());
  }
}
