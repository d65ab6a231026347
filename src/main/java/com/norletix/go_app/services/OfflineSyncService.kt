/*
 * Downloads inspection forms, vehicles and issues from the server into the local database, in a
 * fixed order, inside a coroutine scope that each sync() call builds afresh. Each phase fans its
 * requests out into async tasks, throttled by 4-permit semaphores, and adds every task to one of
 * three tracker lists. Progress loops poll those lists every 500 ms and publish a whole-number
 * percentage to three state flows, while syncState reports the current phase. Download tasks are
 * children of syncJob, which cancel() cancels; the progress loops are children of a separate
 * progressJob that only the outcome handlers cancel. sync() must run before cancel(), because both
 * jobs are only assigned there.
 */
package com.norletix.go_app.services

import dagger.hilt.android.qualifiers.ApplicationContext

import android.content.Context
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.features.inspections.data.local.model.InspectionFormVehicleJoinEntity
import com.norletix.go_app.models.AppDatabase
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.inspection_form.InspectionFormRepository
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.google.firebase.Firebase
import com.google.firebase.perf.performance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import timber.log.Timber
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

/**
 * Permits per semaphore. A new semaphore is created for each fan-out group, so the limit holds
 * within that group and not across the whole sync.
 */
private const val PARALLEL_DOWNLOAD_LIMIT = 4
/**
 * Milliseconds each progress loop waits between recomputations.
 */
private const val PROGRESS_SYNC_DELAY = 500L

class OfflineSyncService @Inject constructor(
    @ApplicationContext val context: Context,
    internal val database: AppDatabase,
    private val vehicleRepository: VehicleRepository,
    private val userPreferencesService: UserPreferencesService,
    private val sessionService: SessionService,
    internal val inspectionFormRepository: InspectionFormRepository,
    private val submittedInspectionFormRepository: SubmittedInspectionFormRepository,
    private val featureFlags: FeatureFlags,
) {
    /**
     * Rebuilt on every sync(). Any access before the first sync() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope

    /**
     * Parent of the progress polling loops. It is separate from syncJob, so cancelling the
     * download does not by itself stop the loops.
     */
    private lateinit var progressJob: Job

    /**
     * Parent of the scope and of every async download task. Cancelling it cancels all of them.
     */
    private lateinit var syncJob: Job

    enum class SyncState {
        CANCELED,
        ERROR,
        INSPECTION_FORM_STARTED,
        INSPECTION_FORM_FINISHED,
        VEHICLE_STARTED,
        VEHICLE_FINISHED,
        ISSUE_STARTED,
        ISSUE_FINISHED,
        SYNC_FINISHED;

        /**
         * Only CANCELED and SYNC_FINISHED count as stopped, so ERROR.inProgress is true.
         */
        val inProgress: Boolean
            get() = this != CANCELED && this != SYNC_FINISHED
    }

    /**
     * Stays null until the first sync() sets a phase.
     */
    private val _syncState = MutableStateFlow<SyncState?>(null)
    val syncState = _syncState.asStateFlow()

    private val _inspectionFormProgressState = MutableStateFlow(0)
    val inspectionFormProgressState = _inspectionFormProgressState.asStateFlow()
    /**
     * Holds every inspection-form task, both first pages and later pages, from either form
     * download path. It is copy-on-write because tasks on IO threads add to it while a progress
     * loop iterates over it.
     */
    private val inspectionFormTaskTracker = CopyOnWriteArrayList<Deferred<Unit>>()

    private val _vehicleProgressState = MutableStateFlow(0)
    val vehicleProgressState = _vehicleProgressState.asStateFlow()
    private val vehicleTaskTracker = CopyOnWriteArrayList<Deferred<Unit>>()

    private val _issueProgressState = MutableStateFlow(0)
    val issueProgressState = _issueProgressState.asStateFlow()
    private val issueTaskTracker = CopyOnWriteArrayList<Deferred<Unit>>()

    /**
     * Throws if sync() has never run. The onCancellation handler then stops the progress loops.
     */
    fun cancel() {
        syncJob.cancel()
    }

    /**
     * Each call replaces the job, scope and trace, so cancel() always acts on the most recent run.
     */
    fun sync() {
        val trace = Firebase.performance.newTrace("offline_inspection_sync")
        trace.start()

        progressJob =
            Job() // used for the job that handles progress state flows. cancel() leaves it running
        syncJob = Job() // used for syncing the offline data.

        scope = CoroutineScope(
            Dispatchers.IO + syncJob
        )

        // The trackers are cleared so that percentages count only this run's tasks. The vehicle
        // flow is reset because getVehicleProgress takes the max with its current value, and a
        // leftover 100 would pin it there.
        inspectionFormTaskTracker.clear()
        vehicleTaskTracker.clear()
        issueTaskTracker.clear()
        _vehicleProgressState.value = 0

        // The steps inside work run in order, and each one suspends until every task of its phase
        // has been awaited.
        scope.run {
            work {
                downloadAllInspectionForms()

                // Custom and AssignedVehicles fetch only the selected vehicles and their forms.
                // Any other setting fetches the vehicles of every form stored in the previous
                // step.
                if (userPreferencesService.vehiclesToSync == UserPreferencesService.VehiclesToSync.Custom) {
                    downloadCustomVehiclesInspectionForms()
                } else if (userPreferencesService.vehiclesToSync == UserPreferencesService.VehiclesToSync.AssignedVehicles) {
                    downloadAssignedVehiclesInspectionForms()
                } else {
                    downloadAllVehicles()
                }

                // Issues are driven by the form-vehicle join rows that the earlier steps write, so
                // this step comes last.
                downloadIssues()
                // Read back by the offline settings screen ("Last successful sync") and the inspection form list.
                sessionService.setLastResyncDate(Date().formatToServerTimestamp())
                // The trace is stopped only when every step above has finished.
                trace.stop()
            }
            // Each outcome handler sets a terminal state and stops the progress loops. None of
            // them resets the progress values.
            onComplete {
                _syncState.value = SyncState.SYNC_FINISHED
                progressJob.cancel()
            }
            onCancellation {
                _syncState.value = SyncState.CANCELED
                progressJob.cancel()
            }
            onError {
                _syncState.value = SyncState.ERROR
                progressJob.cancel()
            }
        }
    }

    /**
     * Page 1 is fetched in one task, and that task then launches one task for each remaining page.
     * For example, with a total-pages header of 5, it launches tasks for pages 2 through 5. Those
     * tasks pass paginate=false, so they never spawn further pages.
     */
    private suspend fun downloadAllInspectionForms() {
        if (!syncJob.isActive) return
        _syncState.value = SyncState.INSPECTION_FORM_STARTED

        suspend fun download(page: Int, children: MutableList<Deferred<Unit>>, paginate: Boolean) {
            // fetch the requested page of inspection forms
            val response = inspectionFormRepository.getInspectionFormsWithResp(page.toString(), "100")

            // check status code
            if (!response.isSuccessful) {
                // Thrown inside the async task, this surfaces at await and fails the whole sync.
                throw IllegalStateException("Failed to download inspection forms")
            }

            // A null body stores nothing, but the pagination header is still read.
            response.body()?.let { forms ->
                val inspectionFormDao = database.inspectionFormDao()
                inspectionFormDao.insertSuspending(forms)
            }

            // parse next pages
            val totalPages = response.headers().get("x-pagination-total-pages")?.toInt() ?: 1
            val paginatedTotalPages = totalPages

            val semaphore = Semaphore(PARALLEL_DOWNLOAD_LIMIT)
            val i = page
            if (i < paginatedTotalPages && paginate) {
                (i + 1..paginatedTotalPages).forEach { page ->
                    val pageTask: Deferred<Unit> = scope.async(syncJob) {
                        // throttle concurrent page downloads
                        semaphore.withPermit {
                            download(page, children, false)
                        }
                    }
                    children.add(pageTask)
                    inspectionFormTaskTracker.add(pageTask)
                }
            }
        }

        // Copy-on-write, because the page-1 task adds page tasks from an IO thread.
        val children: MutableList<Deferred<Unit>> = CopyOnWriteArrayList()
        val task: Deferred<Unit> = scope.async(syncJob) {
            download(1, children, true)
        }
        children.add(task)
        inspectionFormTaskTracker.add(task)

        // The loop starts with one tracked task. Its percentage can fall as page tasks are added
        // (see getInspectionFormProgress).
        startCalculatingInspectionFormProgress()
        // The first-page task adds every later page task before it completes.
        task.await()
        // This list also contains the page-1 task, which is already complete, so awaiting it again
        // returns at once.
        children.awaitAll()

        _syncState.value = SyncState.INSPECTION_FORM_FINISHED
    }

    /**
     * For each form already stored locally, this fetches every page of the form's vehicles, stores
     * them, and records a form-vehicle join row for each one.
     */
    private suspend fun downloadAllVehicles() {
        if (!syncJob.isActive) return
        _syncState.value = SyncState.VEHICLE_STARTED

        suspend fun download(
            form: InspectionForm,
            page: Int,
            children: MutableList<Deferred<Unit>>,
            paginate: Boolean
        ) {
            // first check if this task has not been cancelled.
            if (!syncJob.isActive) return

            // Forms without an id are skipped.
            val formId = form.id?.toInt() ?: return

            // fetch a page of vehicles for the form
            val response = vehicleRepository.queryForInspectionFormSuspending(
                formId, page.toString(), "100", "id asc"
            )

            // check status code
            if (!response.isSuccessful) {
                throw IllegalStateException("Failed to download vehicles")
            }

            // Vehicles with a null id are stored but get no join row. Each join row is inserted on
            // its own.
            response.body()?.let { vehicles ->
                // persist response
                val vehicleDao = database.vehicleDao()
                vehicleDao.insertSuspending(vehicles)

                // persist join relationship
                vehicles.forEach { vehicle ->
                    val vehicleId = vehicle.id
                    if (vehicleId != null) {
                        val joinDao = database.inspectionFormVehicleJoinDao()
                        val join = InspectionFormVehicleJoinEntity(formId, vehicleId.toInt())
                        joinDao.insertSuspending(arrayOf(join))
                    }
                }
            }

            // parse next pages
            val totalPages = response.headers().get("x-pagination-total-pages")?.toInt() ?: 1
            val paginatedTotalPages = totalPages
            if (page < paginatedTotalPages && paginate) {
                // Each form's first page gets its own semaphore for its later pages, so these run
                // outside the outer form-level limit.
                val semaphore = Semaphore(PARALLEL_DOWNLOAD_LIMIT)
                (page + 1..paginatedTotalPages).forEach { page ->
                    val pageTask: Deferred<Unit> = scope.async(syncJob) {
                        // throttle concurrent page downloads
                        semaphore.withPermit {
                            download(form, page, children, false)
                        }
                    }
                    children.add(pageTask)
                    vehicleTaskTracker.add(pageTask)
                }
            }
        }

        // get all inspection forms from local storage
        val inspectionFormDao = database.inspectionFormDao()
        val inspectionForms = inspectionFormDao.fetchAllSuspending()

        // children is filled only by this coroutine. submittedIssue gathers later-page tasks from
        // every form concurrently, so it needs copy-on-write.
        val children: MutableList<Deferred<Unit>> = mutableListOf()
        val submittedIssue: MutableList<Deferred<Unit>> = CopyOnWriteArrayList()

        val semaphore = Semaphore(PARALLEL_DOWNLOAD_LIMIT)

        // run on each form
        inspectionForms.forEach { form ->
            val task: Deferred<Unit> = scope.async(syncJob) {
                // throttle concurrent form downloads
                semaphore.withPermit {
                    // The outer permit is held only while the form's first page runs. Its later
                    // pages run under their own semaphore.
                    download(form, 1, submittedIssue, true)
                }
            }

            children.add(task)
            vehicleTaskTracker.add(task)
        }

        startCalculatingVehicleProgress()
        children.awaitAll()
        // This is safe only after children: once every first-page task has finished, all
        // later-page tasks are already in the list.
        submittedIssue.awaitAll()

        _syncState.value = SyncState.VEHICLE_FINISHED
    }

    /**
     * Caches the assigned vehicles, flagged vehicleAssigned, and then fetches their inspection
     * forms.
     */
    private suspend fun downloadAssignedVehiclesInspectionForms() {
        if (!syncJob.isActive) return
        _syncState.value = SyncState.VEHICLE_STARTED

        // Ensure that assigned vehicles are cached.
        val user = sessionService.user
        // A missing user or contact id throws IllegalStateException, which fails the sync.
        val contactId = user?.contactId ?: error("Failed to retrieve contact id.")

        vehicleRepository.getAssignedVehicles(contactId, true)
            .map { it.copy(vehicleAssigned = true) }
            .also { assignedVehicles ->
                database.vehicleDao().insertSuspending(assignedVehicles)
                _syncState.value = SyncState.VEHICLE_FINISHED
                // No vehicle tasks are tracked on this path and no vehicle progress loop runs, so
                // progress is set straight to 100.
                _vehicleProgressState.value = 100
                downloadVehiclesInspectionForms(assignedVehicles)
            }
    }

    /**
     * Resolves the vehicle ids saved in preferences. An id that is in the assigned list is read
     * from the local database, and any other id is fetched from the server. Each vehicle is then
     * stored, and its forms are downloaded.
     */
    private suspend fun downloadCustomVehiclesInspectionForms() {
        if (!syncJob.isActive) return
        _syncState.value = SyncState.VEHICLE_STARTED

        val user = sessionService.user
        val contactId = user?.contactId ?: error("Failed to retrieve contact id.")

        val assignedVehicleIds =
            vehicleRepository.getAssignedVehicles(contactId).map { vehicle -> vehicle.id }

        // Custom vehicle ids are stored as strings; ids that don't parse are skipped.
        val customVehicleIds =
            userPreferencesService.customVehiclesToSync.mapNotNull { id -> id.toIntOrNull() }

        val semaphore = Semaphore(PARALLEL_DOWNLOAD_LIMIT)
        val customSyncTasks = customVehicleIds.map { id ->
            scope.async(syncJob) {
                // If any vehicle can be found neither remotely nor locally, error() throws,
                // awaitAll fails, and the whole sync fails.
                semaphore.withPermit {
                    (if (!assignedVehicleIds.contains(id)) {
                        vehicleRepository.getVehicle(id)
                    } else {
                        database.vehicleDao().fetchSuspending(id)
                    }) ?: error("Failed to retrieve custom vehicle with id: $id")
                }
            }
        }

        // wait for all sync tasks to finish.
        val customSyncResults = customSyncTasks.awaitAll()
        // Every resolved vehicle is written, including those just read from the local database.
        database.vehicleDao().insertSuspending(customSyncResults)

        _syncState.value = SyncState.VEHICLE_FINISHED
        // As on the assigned path, no vehicle tasks are tracked, so progress is set directly.
        _vehicleProgressState.value = 100
        downloadVehiclesInspectionForms(customSyncResults)
    }

    /**
     * For each vehicle, this fetches every page of its inspection forms, stores them, and records
     * a join row for each form with an id.
     */
    private suspend fun downloadVehiclesInspectionForms(vehicles: List<Vehicle>) {
        if (!syncJob.isActive) return
        _syncState.value = SyncState.INSPECTION_FORM_STARTED

        suspend fun download(
            vehicle: Vehicle,
            page: Int,
            children: MutableList<Deferred<Unit>>,
            paginate: Boolean
        ) {
            // fetch the requested page of the vehicle's inspection forms
            val response = inspectionFormRepository.getInspectionFormsForVehicleWithResp(
                vehicle.id?.toInt() ?: throw IllegalStateException("Vehicle id is null"),
                "100",
                page.toString()
            )

            // check status code
            if (!response.isSuccessful) {
                throw IllegalStateException("Failed to download inspection forms")
            }

            response.body()?.let {
                // persist inspection forms
                database.inspectionFormDao().insertSuspending(it)

                // persist relationship
                it.forEach { form ->
                    val formId = form.id
                    val vehicleId = vehicle.id
                    if (formId != null && vehicleId != null) {
                        val joinDao = database.inspectionFormVehicleJoinDao()
                        val join = InspectionFormVehicleJoinEntity(formId.toInt(), vehicleId.toInt())
                        joinDao.insertSuspending(arrayOf(join))
                    }
                }
            }

            // parse next pages
            val totalPages = response.headers().get("x-pagination-total-pages")?.toInt() ?: 1
            val paginatedTotalPages = totalPages
            val i = page
            if (i < paginatedTotalPages && paginate) {
                val semaphore = Semaphore(PARALLEL_DOWNLOAD_LIMIT)
                (i + 1..paginatedTotalPages).forEach { page ->
                    val pageTask: Deferred<Unit> = scope.async(syncJob) {
                        // throttle concurrent page downloads
                        semaphore.withPermit {
                            download(vehicle, page, children, false)
                        }
                    }
                    children.add(pageTask)
                    inspectionFormTaskTracker.add(pageTask)
                }
            }
        }

        val children: MutableList<Deferred<Unit>> = mutableListOf()
        // Collects the later-page tasks that the first-page tasks add concurrently. It is awaited
        // only after children, for the same reason as in downloadAllVehicles.
        val pageTasks: MutableList<Deferred<Unit>> = CopyOnWriteArrayList()
        val semaphore = Semaphore(PARALLEL_DOWNLOAD_LIMIT)
        // run on each vehicle
        vehicles.forEach { vehicle ->
            val inspectionFormsTask: Deferred<Unit> = scope.async(syncJob) {
                // throttle concurrent vehicle downloads
                semaphore.withPermit {
                    download(vehicle, 1, pageTasks, true)
                }
            }
            children.add(inspectionFormsTask)
            inspectionFormTaskTracker.add(inspectionFormsTask)
        }

        // The inspection-form tracker was cleared in sync(), and this is the only form phase on
        // these paths.
        startCalculatingInspectionFormProgress()
        children.awaitAll()
        pageTasks.awaitAll()

        _syncState.value = SyncState.INSPECTION_FORM_FINISHED
    }

    /**
     * Starts one task per stored form-vehicle join row, all sharing one semaphore. With no join
     * rows, nothing is tracked, progress stays 0, and the phase still finishes.
     */
    private suspend fun downloadIssues() {
        if (!syncJob.isActive) return
        _syncState.value = SyncState.ISSUE_STARTED
        // Subset of vehicles per form id are needed for download submitted issues
        val inspectionFormVehicleJoinDao = database.inspectionFormVehicleJoinDao()
        val joins = inspectionFormVehicleJoinDao.fetchAll()

        // Define a semaphore to control the number of concurrent tasks
        val semaphore = Semaphore(PARALLEL_DOWNLOAD_LIMIT)

        val tasks = joins.map { join ->
            // Start a new task for each join
            scope.async(syncJob) {
                // Download the unconfirmed and open issues for this inspection form and vehicle
                // while holding a semaphore permit.
                DownloadIssuesTask(semaphore, join, this@OfflineSyncService)(this)
            }.apply { issueTaskTracker.add(this) }
        }.also { startCalculatingIssueProgress() }

        // Wait for all child tasks to complete
        tasks.awaitAll()

        _syncState.value = SyncState.ISSUE_FINISHED
    }

    /**
     * Completed tasks divided by tracked tasks, times 100, truncated. For example, 3 of 8 gives
     * 37. Failed or cancelled tasks also count as completed. The value can drop as tasks are
     * added: page 1 done gives 1/1 = 100, and after four page tasks are added it gives 1/5 = 20.
     */
    private fun getInspectionFormProgress(): Int {
        return if (inspectionFormTaskTracker.isEmpty()) {
            0
        } else {
            val completedForms = inspectionFormTaskTracker.count { it.isCompleted }
            val progress = (completedForms.toDouble() / inspectionFormTaskTracker.size * 100).toInt()
            progress
        }
    }

    private fun getVehicleProgress(): Int {
        return if (vehicleTaskTracker.isEmpty()) {
            0
        } else {
            val completedForms = vehicleTaskTracker.count { it.isCompleted }
            val progress = (completedForms.toDouble() / vehicleTaskTracker.size * 100).toInt()
            // Taking the max with the published value keeps vehicle progress from going down as
            // page tasks join the tracker.
            maxOf(progress, _vehicleProgressState.value)
        }
    }

    private fun getIssueProgress(): Int {
        return if (issueTaskTracker.isEmpty()) {
            0
        } else {
            val completedForms = issueTaskTracker.count { it.isCompleted }
            val progress = (completedForms.toDouble() / issueTaskTracker.size * 100).toInt()
            progress
        }
    }

    /**
     * Each call launches another loop under progressJob. Loops from earlier phases keep publishing
     * until progressJob is cancelled.
     */
    private fun startCalculatingInspectionFormProgress() {
        scope.launch(progressJob) {
            while (isActive) {
                val progress = getInspectionFormProgress()
                Timber.tag(OfflineSyncService::class.java.simpleName).d("Inspection form progress: $progress")
                _inspectionFormProgressState.value = progress
                delay(PROGRESS_SYNC_DELAY)
            }
        }
    }

    private fun startCalculatingVehicleProgress() {
        scope.launch(progressJob) {
            while (isActive) {
                val progress = getVehicleProgress()
                Timber.tag(OfflineSyncService::class.java.simpleName).d("Vehicle progress: $progress")
                _vehicleProgressState.value = progress
                delay(PROGRESS_SYNC_DELAY)
            }
        }
    }

    private fun startCalculatingIssueProgress() {
        scope.launch(progressJob) {
            while (isActive) {
                val progress = getIssueProgress()
                Timber.tag(OfflineSyncService::class.java.simpleName).d("Issue progress: $progress")
                _issueProgressState.value = progress
                delay(PROGRESS_SYNC_DELAY)
            }
        }
    }
}
