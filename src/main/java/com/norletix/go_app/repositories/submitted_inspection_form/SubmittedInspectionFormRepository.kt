/*
 * Keeps locally stored inspection submissions in step with the user's progress and passes finished
 * ones to the queue or the server. The navigation methods (start, move, continue) read a stored
 * form by id in a coroutine, work out a selected index and post one Event through a new LiveData.
 * That LiveData stays empty when the trigger has no form id. Edits to items, photos and issue
 * resolutions are read-modify-write cycles on the DAO, run under a mutex that every instance
 * shares; each fetches fresh data under the lock and writes the whole form back. Submission paths
 * first fill in missing timestamps, coordinates and nested attribute lists, then hand the form to
 * the inspection queue use case, while remote lists are paged from the API.
 */
package com.norletix.go_app.repositories.submitted_inspection_form

import android.database.sqlite.SQLiteDiskIOException
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.norletix.go.common.model.Image
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.core.arch.paging.DefaultPagingSource
import com.norletix.go_app.data_source.submitted_inspection_form.SubmittedInspectionFormDataSourceFactory
import com.norletix.go_app.event_bus_events.UpdateBannerConnected
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.features.inspections.data.remote.SubmittedInspectionFormApi
import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionFormDao
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.comment.CommentDao
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.issue_resolution.IssueResolution
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.usecase.InspectionQueueUseCase
import com.norletix.go_app.view_models.inspection.InspectionViewModel
import com.norletix.go_app.view_models.inspection.InspectionViewModel.Inspection
import com.norletix.go_app.view_models.inspection.InspectionViewModel.MoveToInspectionItemIssueTrigger
import com.norletix.go_app.view_models.inspection.InspectionViewModel.MoveToSubmittedInspectionItemTrigger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import org.greenrobot.eventbus.EventBus
import java.util.Date
import javax.inject.Inject

class SubmittedInspectionFormRepository @Inject constructor(
    private val commentDao: CommentDao,
    private val submittedInspectionFormDao: SubmittedInspectionFormDao,
    private val inspectionQueueUseCase: InspectionQueueUseCase,
    val submittedInspectionFormApi: SubmittedInspectionFormApi,
) {
    /**
     * Coroutines launched here run on the main dispatcher and this class never cancels them.
     * Results reach callers through postValue, which MutableLiveData accepts from any thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Opens a stored form at selected index 0 after recording where the inspection started. The
     * caller must observe the returned LiveData, because the work finishes after this method has
     * already returned.
     */
    fun startInspection(startInspectionTrigger: InspectionViewModel.StartInspectionTrigger): LiveData<Event<InspectionViewModel.Inspection>> {
        val currentInspectionData = MutableLiveData<Event<InspectionViewModel.Inspection>>()
        // With a null form id no coroutine is launched and the returned LiveData never receives a
        // value.
        startInspectionTrigger.submittedInspectionFormId?.let { id ->
            scope.launch {
                lock.withLock {
                    // A missing form throws inside the launched coroutine, which ends it, so the
                    // caller's LiveData is never given a value.
                    val submittedInspectionForm = submittedInspectionFormDao.fetchSuspending(id) ?: throw IllegalStateException("Form not found")
                    val index = 0
                    // The starting coordinates are overwritten on every start, and they become
                    // null when the trigger carries no location.
                    submittedInspectionForm.startingLatitude = startInspectionTrigger.location?.latitude?.toFloat()
                    submittedInspectionForm.startingLongitude = startInspectionTrigger.location?.longitude?.toFloat()
                    // Back-fills each item's parent id from the form, so items written with the
                    // form point at it; every navigation path repeats this.
                    submittedInspectionForm.submittedInspectionItems.forEach {
                        it.submittedInspectionFormId = submittedInspectionForm.id
                    }
                    // The form is written back while still holding the lock and before the event
                    // is posted, so the next locked call reads these coordinates.
                    submittedInspectionFormDao.insertSuspending(submittedInspectionForm)
                    // In an Inspection, the selected index counts the issue resolutions first and
                    // the items after them. Index 0 is therefore the first resolution when there
                    // are any, and otherwise the first item.
                    currentInspectionData.postValue(Event(Inspection(
                        inspectionFormId = submittedInspectionForm.id
                            ?: throw IllegalStateException("submittedInspectionForm id is null"),
                        submittedInspectionItems = submittedInspectionForm.submittedInspectionItems,
                        resolvedInspectionItemIssues = startInspectionTrigger.resolvedInspectionItemIssues,
                        openInspectionItemIssues = startInspectionTrigger.openInspectionItemIssues,
                        selectedIndex = index,
                    )))
                }
            }
        }
        return currentInspectionData
    }

    /**
     * Jumps to the item whose inspectionItemId matches the trigger's selected item. It stores the
     * form because moveToSelectedIndex may change its starting coordinates.
     */
    fun moveToSelectedSubmittedInspectionItem(moveToSubmittedInspectionItemTrigger: MoveToSubmittedInspectionItemTrigger): LiveData<Event<Inspection>>{
        val currentInspectionData = MutableLiveData<Event<Inspection>>()
        moveToSubmittedInspectionItemTrigger.submittedInspectionFormId?.let { id ->
            scope.launch {
                lock.withLock {
                    val submittedInspectionForm = submittedInspectionFormDao.fetchSuspending(id) ?: throw IllegalStateException("Form not found")
                    // indexOfFirst returns -1 when no item matches, and the range check below then
                    // leaves the index at 0.
                    val selectedIndex = submittedInspectionForm.submittedInspectionItems.indexOfFirst { submittedInspectionItem ->
                        submittedInspectionItem.inspectionItemId == moveToSubmittedInspectionItemTrigger.selectedItem.inspectionItemId
                    }
                    var currentIndex = 0
                    // Converts an item position into the combined index by skipping past the
                    // resolutions. Example: with 2 issue resolutions and the match at item
                    // position 3, currentIndex is 2 + 3 = 5. A null resolution list counts as 0.
                    if (selectedIndex >= 0 && selectedIndex < submittedInspectionForm.submittedInspectionItems.size) {
                        val resolvedIssues = submittedInspectionForm.issueResolutionsAttributes
                        val resolvedIssueCount = resolvedIssues?.size ?: 0
                        currentIndex = resolvedIssueCount + selectedIndex
                    }
                    submittedInspectionForm.submittedInspectionItems.forEach {
                        it.submittedInspectionFormId = submittedInspectionForm.id
                    }
                    // This must run before the insert, because it may set startingLatitude and
                    // startingLongitude on the same form object, and the insert is what saves
                    // them.
                    val inspection = moveToSelectedIndex(currentIndex, submittedInspectionForm, moveToSubmittedInspectionItemTrigger.resolvedInspectionItemIssues, moveToSubmittedInspectionItemTrigger.openInspectionItemIssues, moveToSubmittedInspectionItemTrigger.location)
                    submittedInspectionFormDao.insertSuspending(submittedInspectionForm)
                    currentInspectionData.postValue(Event(inspection))
                }
            }
        }
        return currentInspectionData
    }

    /**
     * Jumps to the issue resolution whose issueId matches the selected issue. Resolutions sit at
     * the front of the combined index, so no offset is added.
     */
    fun moveToSelectedInspectionItemIssue(moveToInspectionItemIssueTrigger: MoveToInspectionItemIssueTrigger): LiveData<Event<Inspection>>{
        val currentInspectionData = MutableLiveData<Event<Inspection>>()
        moveToInspectionItemIssueTrigger.submittedInspectionFormId?.let { id ->
            scope.launch {
                lock.withLock {
                    val submittedInspectionForm = submittedInspectionFormDao.fetchSuspending(id) ?: throw IllegalStateException("Form not found")
                    val resolvedIssues = submittedInspectionForm.issueResolutionsAttributes
                    // The elvis operator covers only a null resolution list; a list with no match
                    // gives -1, which the next line turns into 0.
                    val selectedIndex = resolvedIssues?.indexOfFirst { issueResolution ->
                        issueResolution.issueId == moveToInspectionItemIssueTrigger.selectedIssue.id
                    } ?: 0
                    // Keeps the index inside the resolution list, falling back to 0 for -1 or an
                    // empty list.
                    val index = if (selectedIndex >= 0 && selectedIndex < (resolvedIssues?.size ?: 0)) selectedIndex else 0
                    submittedInspectionForm.submittedInspectionItems.forEach {
                        it.submittedInspectionFormId = submittedInspectionForm.id
                    }
                    val inspection = moveToSelectedIndex(index, submittedInspectionForm, moveToInspectionItemIssueTrigger.resolvedInspectionItemIssues, moveToInspectionItemIssueTrigger.openInspectionItemIssues, moveToInspectionItemIssueTrigger.location)
                    submittedInspectionFormDao.insertSuspending(submittedInspectionForm)
                    currentInspectionData.postValue(Event(inspection))
                }
            }
        }
        return currentInspectionData
    }

    /**
     * Picks where a resumed inspection should land: the first undecided resolution, or else the
     * first unfinished item. Unlike the other navigation methods, it does not write the form back.
     */
    fun continueInspection(continueInspectionTrigger: InspectionViewModel.ContinueInspectionTrigger): LiveData<Event<Inspection>>{
        val currentInspectionData = MutableLiveData<Event<Inspection>>()
        continueInspectionTrigger.submittedInspectionFormId?.let { id ->
            scope.launch {
                lock.withLock {
                    val submittedInspectionForm = submittedInspectionFormDao.fetchSuspending(id) ?: throw IllegalStateException("Form not found")
                    val resolvedIssues = submittedInspectionForm.issueResolutionsAttributes
                    // The result is null when the form has no resolution list, and -1 when every
                    // resolution is confirmed or rejected.
                    val firstUnresolvedIssueIndex = resolvedIssues?.indexOfFirst { issueResolution ->
                        !(issueResolution.confirmed() || issueResolution.rejected())
                    }
                    val items = submittedInspectionForm.submittedInspectionItems
                    // A meter-entry item counts as unfinished while its primary reading is
                    // missing, or, when the vehicle has a secondary meter, while either reading is
                    // missing. Any other item is unfinished while it has no result.
                    val firstUnfinishedItemIndex = items.indexOfFirst {
                        val inspectionItem = it.inspectionItem
                        if (inspectionItem?.inspectionItemType() == InspectionItem.InspectionItemType.METER_ENTRY) {
                            if (continueInspectionTrigger.hasSecondaryMeter) {
                                it.meterEntryAttributes == null || it.secondaryMeterEntryAttributes == null
                            } else {
                                it.meterEntryAttributes == null
                            }
                        } else {
                            it.result == null
                        }
                    }
                    // Undecided resolutions come before unfinished items, and 0 is the fallback
                    // when everything is done. Example: 3 resolutions all decided and the first
                    // unfinished item at position 2 gives index 2 + 3 = 5.
                    val index = when {
                        firstUnresolvedIssueIndex != null && firstUnresolvedIssueIndex >= 0 -> {
                            firstUnresolvedIssueIndex
                        }
                        firstUnfinishedItemIndex >= 0 -> {
                            val resolvedIssueCount = resolvedIssues?.size ?: 0
                            firstUnfinishedItemIndex + resolvedIssueCount
                        }
                        else -> {
                            0
                        }
                    }
                    // The form id must be set; a null id throws inside the coroutine and nothing
                    // is posted.
                    val inspection = Inspection(
                        inspectionFormId = submittedInspectionForm.id ?: throw IllegalStateException("submittedInspectionForm id is null"),
                        submittedInspectionItems = submittedInspectionForm.submittedInspectionItems,
                        resolvedInspectionItemIssues = continueInspectionTrigger.resolvedInspectionItemIssues,
                        openInspectionItemIssues = continueInspectionTrigger.openInspectionItemIssues,
                        selectedIndex = index
                    )
                    currentInspectionData.postValue(Event(inspection))
                }
            }
        }
        return currentInspectionData
    }

    suspend fun getAllLocalSubmittedInspectionForms(): List<SubmittedInspectionForm> {
        // Moves the DAO read onto the IO dispatcher, so callers may invoke this from the main
        // thread.
        return withContext(Dispatchers.IO) {
            submittedInspectionFormDao.fetchAll()
        }
    }

    /**
     * Builds a remote paged list of a vehicle's submissions, plus a network-state stream for the
     * loading and error UI.
     */
    fun getSubmittedInspectionForms(vehicleId: Int): RemotePagedListing<SubmittedInspectionForm> {
        val factory = SubmittedInspectionFormDataSourceFactory(vehicleId.toString(), submittedInspectionFormApi)
        // The factory publishes each data source it creates. switchMap moves the network state
        // over to the newest one, so the state stays correct after the list is invalidated and
        // rebuilt.
        val networkState = factory.dataSourceSet.switchMap {
            it.networkStateChanged
        }
        val pageSize = 10
        val initialLoadSizeHint = 10
        // Loads 10 rows first and 10 per page, with no placeholders, so the list grows only as
        // pages arrive.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(pageSize)
            .setInitialLoadSizeHint(initialLoadSizeHint)
            .build()
        val data = LivePagedListBuilder(factory, config).build()
        return RemotePagedListing(
            pagedList = data,
            networkState = networkState,
        )
    }

    /**
     * Clears all progress on a stored form so it can be filled in again, and optionally rebuilds
     * its items from a newer form definition. A null id makes it do nothing.
     */
    suspend fun restartForm(
        id: Int?,
        inspectionForm: InspectionForm?,
    ) {
        id?.let {
            lock.withLock {
                val submittedInspectionForm = submittedInspectionFormDao.fetchSuspending(it)
                    ?: throw IllegalStateException("Form not found")
                // Resets the form-level progress: comment count, stored error, start and submit
                // timestamps, starting position and issue reviews.
                submittedInspectionForm.commentsCount = 0
                submittedInspectionForm.errorJson = null
                submittedInspectionForm.startedAt = null
                submittedInspectionForm.startingLatitude = null
                submittedInspectionForm.startingLongitude = null
                submittedInspectionForm.submittedAt = null
                submittedInspectionForm.issuesReviews = null
                // Clears each item's answers, comments, images and meter readings but keeps the
                // items themselves, so the same checklist is answered again.
                submittedInspectionForm.submittedInspectionItems.forEach { item ->
                    item.result = null
                    item.comments = null
                    item.commentsCount = 0
                    item.images = null
                    item.imagesCount = 0
                    item.meterEntryAttributes = null
                    item.secondaryMeterEntryAttributes = null
                }
                // Resolutions stay in the list but return to undecided, since neither confirmedAt
                // nor rejectedAt is set any more.
                submittedInspectionForm.issueResolutionsAttributes?.forEach { resolution ->
                    resolution.confirmedAt = null
                    resolution.rejectedAt = null
                }

                // Removes the stored comments of this inspection and vehicle, so counts reset
                // above match what is kept.
                commentDao.deleteFromInspectionSuspending(it, submittedInspectionForm.vehicleId)
                // When a form definition is supplied, the items are dropped and recreated from it,
                // and the form's definition id and version id are switched to match.
                inspectionForm?.let { form ->
                    submittedInspectionForm.inspectionForm = form
                    submittedInspectionForm.inspectionFormId = form.id
                    submittedInspectionForm.inspectionFormVersionId = form.currentFormVersionId
                    submittedInspectionForm.submittedInspectionItems.clear()
                    submittedInspectionForm.updateSubmittedInspectionItems(form, form.vehicleId)
                }

                submittedInspectionFormDao.insertSuspending(submittedInspectionForm)
            }
        }
    }

    /**
     * Posts the stored form, or null when none is stored under that id. A null id leaves the
     * returned LiveData without a value.
     */
    suspend fun fetch(submittedInspectionFormId: Int?): LiveData<SubmittedInspectionForm> {
        val submittedInspectionFormData = MutableLiveData<SubmittedInspectionForm>()
        submittedInspectionFormId?.let {
            submittedInspectionFormDao.fetchSuspending(it).let { submittedInspectionForm ->
                submittedInspectionFormData.postValue(submittedInspectionForm)
            }
        }
        return submittedInspectionFormData
    }

    /**
     * The callback runs inside a coroutine on the main dispatcher, after the queued forms have
     * been read.
     */
    fun fetchQueuedSubmittedInspectionForms(onComplete: (List<SubmittedInspectionForm>) -> Unit) {
        scope.launch {
            val list = submittedInspectionFormDao.fetchQueued()
            onComplete(list)
        }
    }

    fun fetchObservableQueuedSubmittedInspectionForms(): LiveData<List<SubmittedInspectionForm>?> {
        return submittedInspectionFormDao.fetchQueuedObservable()
    }

    fun fetchObservableSubmittedInspectionForm(id: Int?): LiveData<SubmittedInspectionForm?> {
        return submittedInspectionFormDao.fetchObservable(id)
    }

    suspend fun fetchInProgressSubmittedInspectionForms(): List<SubmittedInspectionForm> {
        // Narrows the DAO's unqueued forms to those whose current state is STARTED.
        return submittedInspectionFormDao.fetchAllUnqueued().filter { it.currentState() == SubmittedInspectionForm.State.STARTED }
    }

    /**
     * Returns the stored submission for this form definition and vehicle, creating and storing a
     * new one when none exists.
     */
    suspend fun fetchSubmittedInspectionForm(
        inspectionForm: InspectionForm,
        vehicle: Vehicle,
        appVersion: String,
    ): SubmittedInspectionForm? {
        var submittedInspectionForm: SubmittedInspectionForm? = null
        try {
            // Only a disk I/O error is caught here; any other exception from the DAO reaches the
            // caller.
            submittedInspectionForm = submittedInspectionFormDao.fetch(inspectionForm.id, vehicle.id)
        } catch (e: SQLiteDiskIOException) {
            // A failed disk read is treated as no stored form; a new one is created below.
        }

        if (submittedInspectionForm == null) {
            submittedInspectionForm = SubmittedInspectionForm.createInspection(inspectionForm, vehicle, appVersion)
            submittedInspectionFormDao.insertSuspending(submittedInspectionForm)
            // Reads the form back after inserting it, so the caller gets the stored copy rather
            // than the object built in memory. This second read is not wrapped in a try, so a disk
            // error here propagates.
            submittedInspectionForm = submittedInspectionFormDao.fetch(inspectionForm.id, vehicle.id)
        }

        // Back-fills the parent id on every item, as the navigation methods do.
        submittedInspectionForm?.submittedInspectionItems?.forEach {
            it.submittedInspectionFormId = submittedInspectionForm.id
        }

        return submittedInspectionForm
    }

    /**
     * Replaces one stored item with the given one, matching them by inspectionItemId. It also
     * stamps the form's start time on the first answer.
     */
    suspend fun updateSubmittedInspectionItem(submittedInspectionItem: SubmittedInspectionItem, submittedInspectionFormId: Int?) {
        submittedInspectionFormId?.let {
            lock.withLock {
                val submittedInspectionForm = submittedInspectionFormDao.fetchSuspending(it)
                    ?: throw IllegalStateException("Form not found")
                // The first item that has a result or a meter reading marks the inspection as
                // started. Later calls never overwrite startedAt.
                if (submittedInspectionItem.result != null && submittedInspectionForm.startedAt == null) {
                    submittedInspectionForm.startedAt = Date().formatToServerTimestamp()
                }
                val meterEntryAttributes = submittedInspectionItem.meterEntryAttributes
                if (meterEntryAttributes != null && submittedInspectionForm.startedAt == null) {
                    submittedInspectionForm.startedAt = Date().formatToServerTimestamp()
                }
                // When no stored item matches, nothing is written, and that includes a startedAt
                // value set just above.
                val submittedInspectionItemIndex = submittedInspectionForm.submittedInspectionItems.indexOfFirst { otherSubmittedItem ->
                    otherSubmittedItem.inspectionItemId == submittedInspectionItem.inspectionItemId
                }

                if (submittedInspectionItemIndex >= 0 && submittedInspectionItemIndex < submittedInspectionForm.submittedInspectionItems.size) {
                    submittedInspectionForm.submittedInspectionItems[submittedInspectionItemIndex] = submittedInspectionItem
                    submittedInspectionFormDao.insertSuspending(submittedInspectionForm)
                }
            }
        }
    }

    /**
     * Attaches an image to an item, or clears it, and stores the item with its position and time.
     * Both the form id and the item must be non-null for anything to happen.
     */
    suspend fun updatePhotoOnSubmittedInspectionItem(submittedInspectionItem: SubmittedInspectionItem?, submittedInspectionFormId: Int?, image: Image?, location: Location?) {
        if (submittedInspectionFormId != null && submittedInspectionItem != null) {
            lock.withLock {
                val form = submittedInspectionFormDao.fetchSuspending(submittedInspectionFormId)
                    ?: throw IllegalStateException("Form not found")
                // There are three cases. A new image on an item without a result creates a result.
                // A null image clears the result and the images. A new image on an item that
                // already has a result keeps that result and only replaces its URLs below.
                if (submittedInspectionItem.result == null && image != null) {
                    submittedInspectionItem.result = SubmittedInspectionItemResult(inspectionFormId = form.inspectionFormId, vehicleId = form.vehicleId)
                } else if (image == null){
                    submittedInspectionItem.result = null
                    submittedInspectionItem.images = emptyList()
                    submittedInspectionItem.imagesCount = 0
                }
                if (submittedInspectionItem.result != null && form.startedAt == null) {
                    form.startedAt = Date().formatToServerTimestamp()
                }
                // The position and submittedAt change on every call, including calls that clear
                // the photo.
                submittedInspectionItem.latitude = location?.latitude?.toFloat()
                submittedInspectionItem.longitude = location?.longitude?.toFloat()
                submittedInspectionItem.submittedAt = Date().formatToServerTimestamp()
                // When the image is null the result was cleared just above, so these assignments
                // are skipped.
                submittedInspectionItem.result?.fileUrl = image?.fileUrl
                submittedInspectionItem.result?.localUri = image?.uriString

                // The caller's item object replaces the stored one in full, so any stored fields
                // it lacks are lost.
                val submittedInspectionItemIndex = form.submittedInspectionItems.indexOfFirst { otherSubmittedItem ->
                    otherSubmittedItem.inspectionItemId == submittedInspectionItem.inspectionItemId
                }
                if (submittedInspectionItemIndex >= 0 && submittedInspectionItemIndex < form.submittedInspectionItems.size) {
                    form.submittedInspectionItems[submittedInspectionItemIndex] = submittedInspectionItem
                    submittedInspectionFormDao.insertSuspending(form)
                }
            }
        }
    }

    /**
     * Sets the photo for the primary or the secondary meter reading on the stored copy of an item.
     */
    suspend fun updateMeterEntryPhotoOnSubmittedInspectionItem(
        submittedInspectionItem: SubmittedInspectionItem?,
        submittedInspectionFormId: Int?,
        image: Image?,
        isPrimary: Boolean,
    ) {
        if (submittedInspectionFormId != null && submittedInspectionItem != null) {
            lock.withLock {
                val form = submittedInspectionFormDao.fetchSuspending(submittedInspectionFormId)
                    ?: throw IllegalStateException("Form not found")
                val submittedInspectionItemIndex = form.submittedInspectionItems.indexOfFirst { otherSubmittedItem ->
                    otherSubmittedItem.inspectionItemId == submittedInspectionItem.inspectionItemId
                }
                if (submittedInspectionItemIndex >= 0 && submittedInspectionItemIndex < form.submittedInspectionItems.size) {
                    // Edits the stored item rather than the caller's object, so the item's other
                    // stored fields are kept.
                    val item = form.submittedInspectionItems[submittedInspectionItemIndex]
                    // A result is created only when there is an image; a null image on an item
                    // without a result leaves result null, and the URL assignments below are
                    // skipped.
                    if (item.result == null && image != null) {
                        item.result = SubmittedInspectionItemResult(
                            inspectionFormId = form.inspectionFormId,
                            vehicleId = form.vehicleId
                        )
                    }
                    item.submittedAt = Date().formatToServerTimestamp()
                    // isPrimary selects which pair of URI and URL fields receives the image. A
                    // null image blanks that pair but keeps the result.
                    if (isPrimary) {
                        item.result?.localMeterEntryUri = image?.uriString
                        item.result?.meterEntryFileUrl = image?.fileUrl
                    } else {
                        item.result?.localSecondaryMeterEntryUri = image?.uriString
                        item.result?.secondaryMeterEntryFileUrl = image?.fileUrl
                    }
                    form.submittedInspectionItems[submittedInspectionItemIndex] = item
                    if (item.result != null && form.startedAt == null) {
                        form.startedAt = Date().formatToServerTimestamp()
                    }
                    submittedInspectionFormDao.insertSuspending(form)
                }
            }
        }
    }

    /**
     * Inserts or replaces one resolution, matching on issueId.
     */
    suspend fun updateIssueResolution(issueResolution: IssueResolution, submittedInspectionFormId: Int?) {
        submittedInspectionFormId?.let {
            lock.withLock {
                val submittedInspectionForm = submittedInspectionFormDao.fetchSuspending(it)
                    ?: throw IllegalStateException("Form not found")
                val issueResolutionIndex = submittedInspectionForm.issueResolutionsAttributes?.indexOfFirst { otherItem ->
                    otherItem.issueId == issueResolution.issueId
                }

                // On a match, the decision fields come from the incoming resolution, while the
                // stored id and form id are kept, so the database row stays the same.
                if (issueResolutionIndex != null && issueResolutionIndex >= 0) {
                    val issueResolutionToUpdate = submittedInspectionForm.issueResolutionsAttributes?.get(issueResolutionIndex)
                    submittedInspectionForm.issueResolutionsAttributes!!.set(
                        issueResolutionIndex,
                        issueResolution.copy(
                            confirmedAt = issueResolution.confirmedAt,
                            rejectedAt = issueResolution.rejectedAt,
                            submittedInspectionFormId = issueResolutionToUpdate?.submittedInspectionFormId,
                            id = issueResolutionToUpdate?.id,
                            issueId = issueResolution.issueId,
                        )
                    )
                } else {
                    // Without a match the resolution is appended, and the list is created first
                    // when the form has none.
                    if (submittedInspectionForm.issueResolutionsAttributes == null) {
                        submittedInspectionForm.issueResolutionsAttributes = arrayListOf(issueResolution)
                    } else {
                        submittedInspectionForm.issueResolutionsAttributes?.add(issueResolution)
                    }
                }
                submittedInspectionFormDao.insertSuspending(submittedInspectionForm)
            }
        }
    }

    /**
     * Prepares the form for submission, marks it queued and stores it before handing it to the
     * queue use case. The app banner count is refreshed afterwards.
     */
    suspend fun queueForm(submittedInspectionForm: SubmittedInspectionForm, location: Location?, isOnline: Boolean, offlineInspectionsEnabled: Boolean) {
        val updatedForm = prepareFormForSubmission(submittedInspectionForm, location)
        updatedForm.queued = true
        // The queue id is the current epoch time in milliseconds.
        updatedForm.queueId = Date().time
        // A form counts as submitted offline only when the device is offline and offline
        // inspections are enabled; being offline with the feature disabled gives false.
        updatedForm.submittedOffline = !isOnline && offlineInspectionsEnabled
        submittedInspectionFormDao.insertSuspending(updatedForm)
        inspectionQueueUseCase.queue(updatedForm)
        AlviVioApplication.updateAppBannerCount()
    }

    /**
     * Resubmits a form as it stands, without the preparation step that queueForm and submitForm
     * perform.
     */
    suspend fun retryForm(submittedInspectionForm: SubmittedInspectionForm): Result<SubmittedInspectionForm> {
        return inspectionQueueUseCase.submit(submittedInspectionForm)
    }

    /**
     * Prepares the form and submits it right away through the queue use case. It does not store
     * the form locally before submitting.
     */
    suspend fun submitForm(submittedInspectionForm: SubmittedInspectionForm, location: Location?): Result<SubmittedInspectionForm> {
        val updatedForm = prepareFormForSubmission(submittedInspectionForm, location)
        updatedForm.queued = true
        updatedForm.queueId = Date().time
        updatedForm.submittedOffline = false
        // prepareFormForSubmission changes the given form in place and returns that same object,
        // so the form passed here already carries the prepared fields.
        val result = inspectionQueueUseCase.submit(submittedInspectionForm)
        AlviVioApplication.updateAppBannerCount()
        return result
    }

    /**
     * A null form does nothing. Otherwise it deletes the inspection's comments, removes the form
     * through the queue use case, and posts a banner event carrying the connection state.
     */
    suspend fun deleteForm(isConnected: Boolean, submittedInspectionForm: SubmittedInspectionForm?) {
        submittedInspectionForm?.let {
            commentDao.deleteFromInspectionSuspending(submittedInspectionForm.id, submittedInspectionForm.vehicleId)
            inspectionQueueUseCase.delete(submittedInspectionForm)
            EventBus.getDefault().post(UpdateBannerConnected(isConnected))
        }
    }

    suspend fun updateInspectionForm(submittedInspectionForm: SubmittedInspectionForm) {
        submittedInspectionFormDao.insertSuspending(submittedInspectionForm)
    }

    /**
     * Sends the form to the API. A null response throws a NullPointerException.
     */
    suspend fun upload(submittedInspectionForm: SubmittedInspectionForm): SubmittedInspectionForm {
        return submittedInspectionFormApi.createSuspending(submittedInspectionForm)!!
    }

    suspend fun deleteInspectionForm(id: Int) {
        submittedInspectionFormDao.deleteSuspending(id)
    }

    suspend fun updateInspectionItem(submittedInspectionItem: SubmittedInspectionItem) {
        submittedInspectionFormDao.updateInspectionItem(submittedInspectionItem)
    }

    /**
     * Rebuilds the resolution list so that it matches exactly the given resolved issues. Existing
     * resolutions whose issue is not in the input are dropped.
     */
    suspend fun createIssueResolutions(resolvedIssues: List<InspectionItemIssue>, submittedInspectionFormId: Int?) {
        submittedInspectionFormId?.let {
            lock.withLock {
                val submittedInspectionForm = submittedInspectionFormDao.fetchSuspending(it) ?: throw IllegalStateException("Form not found")
                if (resolvedIssues.isNotEmpty()) {
                    // Example: stored resolutions for issues 7 (confirmed) and 9, with input
                    // issues 7 and 12. The result is 7, confirmed at issue 7's resolvedAt, and 12,
                    // undecided. Issue 9 is gone.
                    val issueResolutions = submittedInspectionForm.issueResolutionsAttributes ?: arrayListOf()
                    val updatedIssueResolutions = arrayListOf<IssueResolution>()
                    resolvedIssues.forEach { resolvedIssue ->
                        val issueResolutionIndex = issueResolutions.indexOfFirst { otherResolution -> otherResolution.issueId == resolvedIssue.id }

                        if (issueResolutionIndex >= 0 && issueResolutionIndex < issueResolutions.size) {
                            // A kept resolution keeps only its confirmed or rejected state; its
                            // timestamp becomes the issue's resolvedAt, and its stored id is not
                            // carried over.
                            val existingIssueResolution = issueResolutions[issueResolutionIndex]
                            updatedIssueResolutions.add(
                                IssueResolution(
                                    confirmedAt = if (existingIssueResolution.confirmed()) resolvedIssue.resolvedAt else null,
                                    rejectedAt = if (existingIssueResolution.rejected()) resolvedIssue.resolvedAt else null,
                                    issueId = resolvedIssue.id,
                                    issueName = resolvedIssue.inspectionItem?.label,
                                    submittedInspectionFormId = submittedInspectionForm.id
                                )
                            )
                        } else {
                            updatedIssueResolutions.add(
                                IssueResolution(
                                    issueId = resolvedIssue.id,
                                    issueName = resolvedIssue.inspectionItem?.label,
                                    submittedInspectionFormId = submittedInspectionForm.id
                                )
                            )
                        }

                        // Assigning inside the loop leaves the same final list as a single
                        // assignment after it, because every pass stores the same growing list.
                        submittedInspectionForm.issueResolutionsAttributes = updatedIssueResolutions
                    }
                    submittedInspectionFormDao.insertSuspending(submittedInspectionForm)
                } else if (submittedInspectionForm.issueResolutionsAttributes.isNullOrEmpty().not()) {
                    submittedInspectionForm.issueResolutionsAttributes = null
                    submittedInspectionFormDao.insertSuspending(submittedInspectionForm)
                }
            }
        }
    }

    /**
     * Builds the Inspection for a given combined index. On a form that has not started, it records
     * the current location as the starting point.
     */
    private fun moveToSelectedIndex(selectedIndex: Int, submittedInspectionForm: SubmittedInspectionForm,
        resolvedInspectionItemIssues: List<InspectionItemIssue>, openInspectionItemIssues: List<InspectionItemIssue>, location: Location?
    ): Inspection {
        // The coordinates are replaced when there is no progress or no start time, and they become
        // null when no location is given.
        if (submittedInspectionForm.currentProgress() == 0 || submittedInspectionForm.startedAt == null) {
            submittedInspectionForm.startingLatitude = location?.latitude?.toFloat()
            submittedInspectionForm.startingLongitude = location?.longitude?.toFloat()
        }

        return Inspection(
            inspectionFormId = submittedInspectionForm.id
                ?: throw IllegalStateException("submittedInspectionForm id is null"),
            submittedInspectionItems = submittedInspectionForm.submittedInspectionItems,
            resolvedInspectionItemIssues = resolvedInspectionItemIssues,
            openInspectionItemIssues = openInspectionItemIssues,
            selectedIndex = selectedIndex
        )
    }

    /**
     * Fills in the fields the server payload needs. The form is changed in place and returned, not
     * copied.
     */
    private fun prepareFormForSubmission(submittedInspectionForm: SubmittedInspectionForm, location: Location?): SubmittedInspectionForm {
        submittedInspectionForm.submittedInspectionItems.forEach {
            // Copies comments and images into their attribute fields so they are sent along with
            // each item.
            it.commentsAttributes = it.comments
            it.imagesAttributes = it.images
            it.submittedInspectionFormId = submittedInspectionForm.id
        }
        submittedInspectionForm.run {
            // Timestamps and coordinates are filled only when missing, so earlier values, such as
            // a start time set by item updates, are kept.
            if (startedAt == null) startedAt = Date().formatToServerTimestamp()
            if (submittedAt == null) submittedAt = Date().formatToServerTimestamp()
            if (submittedLatitude == null) submittedLatitude = location?.latitude?.toFloat()
            if (submittedLongitude == null) submittedLongitude = location?.longitude?.toFloat()
            // Takes a snapshot of the current item list as the nested attributes to submit.
            submittedInspectionItemsAttributes = submittedInspectionForm.submittedInspectionItems.toMutableList()
        }
        return submittedInspectionForm
    }

    suspend fun setInspectionFormErrorJson(id: Int, json: String?) {
        submittedInspectionFormDao.updateInspectionFormErrorJson(id, json)
    }

    /**
     * Streams pages of completed inspections filtered by the optional query and contact id,
     * loading 10 rows first and 10 per page.
     */
    fun getCompletedInspectionsPaged(
        query: String? = null,
        contactId: String? = null,
        expand: List<String> = emptyList(),
    ): Flow<PagingData<SubmittedInspectionForm>> {
        // The factory builds a new paging source whenever the data is invalidated, each time
        // calling the helper's invoke as the page query.
        return Pager(
            config = PagingConfig(pageSize = 10, initialLoadSize = 10),
            pagingSourceFactory = {
                DefaultPagingSource(
                    query = SubmittedInspectionFormRepositoryGetCompletedInspectionsPaged(this, query, contactId, expand)::invoke,
                )
            },
        ).flow
    }

    suspend fun getLocalSubmittedInspectionForm(submittedInspectionFormId: Int): SubmittedInspectionForm? {
        return submittedInspectionFormDao.fetchSuspending(submittedInspectionFormId)
    }

    /**
     * The id must be non-null, because the cast throws on null. A null API response also throws.
     */
    suspend fun getSubmittedInspectionForm(submittedInspectionFormId: Int?): SubmittedInspectionForm {
        return submittedInspectionFormApi.get(submittedInspectionFormId as Int)!!
    }

    /**
     * Mutex is not reentrant: a method holding lock must never call another method here that also
     * takes it, or it will suspend forever.
     */
    companion object {
        // Serializes the read-modify-write cycles on stored forms.
        private val lock = Mutex()
    }
}
