/*
 * Holds the state and events of one inspection screen flow: the chosen vehicle, form and axle
 * config, the id of the inspection being filled in, and many LiveData channels that tell the UI
 * what to show. Navigation requests set a trigger LiveData, and switchMap turns each trigger into
 * a repository call. Each trigger copies the current submittedInspectionFormId, so
 * submittedInspectionFormCreated must set that id before start, continue or move calls. Edits to
 * items go through the imported coroutine helper run with a work block, and they feed the
 * observable submitted form. Submitting runs in order: submitSelected checks the form version and
 * validates, then submitInspection or queueInspection runs, then inspectionSubmitted clears the
 * selection.
 */
package com.norletix.go_app.view_models.inspection

import android.location.Location
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Image
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.addImage
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.features.tires.domain.model.AxleConfig
import com.norletix.go_app.models.DialogData
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.Text
import com.norletix.go_app.models.Text.Action
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.issue_resolution.IssueResolution
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import com.norletix.go_app.models.submitted_inspection_item_result.TireReadingInspectionResult
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.inspection_form.InspectionFormRepository
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.services.UserPreferencesService
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import javax.inject.Inject

/**
 * The two repositories are used for different jobs. inspectionFormRepository only re-fetches the
 * template form to compare versions. submittedInspectionFormRepository does all reads and writes
 * of the inspection in progress. networkService is read only in submitSelected.
 * submittedInspectionFormRepository and userPreferencesService are internal, not private, so other
 * code in the same module can reach them.
 */
class InspectionViewModel @Inject constructor(
    private val inspectionFormRepository: InspectionFormRepository,
    internal val submittedInspectionFormRepository: SubmittedInspectionFormRepository,
    internal val userPreferencesService: UserPreferencesService,
    private val networkService: NetworkService
) : ViewModel() {

    /**
     * Read by continueInspection, validation and meter checks. The private setter means only
     * selectVehicle, clearVehicle and inspectionSubmitted change it, and inspectionSubmitted keeps
     * it when fromVehicle is true.
     */
    var selectedVehicle: Vehicle? = null
        private set
    /**
     * Nothing in this class reads this value itself. It is only stored and handed out through
     * getAxleConfig, setAxleConfig and clearAxleConfig.
     */
    internal var axleConfig: AxleConfig? = null
    /**
     * Kept in step with _inspectionFormSelected by selectInspectionForm. submitSelected reads its
     * id for the version check, and inspectionSubmitted sends it in the success event before it
     * sets it back to null.
     */
    var selectedInspectionForm: InspectionForm? = null
        private set
    /**
     * Decides whether the selected vehicle survives a submission.
     */
    internal var fromVehicle: Boolean = false

    /**
     * Not wrapped in Event, so the last DialogData is sent again to any new observer until
     * dialogDismissed sets it to null. Null means no dialog is shown.
     */
    private val dialogData = MutableLiveData<DialogData?>()
    val showDialog: LiveData<DialogData?> = dialogData

    /**
     * The key string inside DialogData tells the observer which meter the warning dialog is about.
     * validateMeterEntry picks PRIMARY when isPrimaryMeter is true and SECONDARY otherwise.
     */
    enum class DialogKeys(val key: String) {
        PRIMARY_METER_ENTRY("primary_meter_entry"),
        SECONDARY_METER_ENTRY("secondary_meter_entry")
    }

    /**
     * Written only by submitSelected, when the freshly fetched form's currentFormVersionId differs
     * from the one the inspection was started with. In that case the submission prompt is not
     * shown.
     */
    private val updatedInspectionForm: MutableLiveData<Event<InspectionForm>> = MutableLiveData()
    val inspectionOutOfDate: LiveData<Event<InspectionForm>>
    get() {
        return updatedInspectionForm
    }

    /**
     * Written only by reviewIssue, so observers of reviewResolvedIssue get one Event for each
     * call.
     */
    private val selectedResolvedIssueForReview: MutableLiveData<Event<InspectionItemIssue>> = MutableLiveData()
    val reviewResolvedIssue: LiveData<Event<InspectionItemIssue>>
    get() {
        return selectedResolvedIssueForReview
    }

    private val continueInspectionTrigger = MutableLiveData<ContinueInspectionTrigger>()
    /**
     * switchMap drops the LiveData from the previous trigger and observes the new repository
     * LiveData. Only the most recent continue request reaches observers. The same pattern drives
     * the start and move streams below.
     */
    val inspectionContinued = continueInspectionTrigger.switchMap { trigger ->
        submittedInspectionFormRepository.continueInspection(trigger)
    }

    private val startInspectionTrigger = MutableLiveData<StartInspectionTrigger>()
    val inspectionStarted = startInspectionTrigger.switchMap { trigger ->
        submittedInspectionFormRepository.startInspection(trigger)
    }

    private val moveToInspectionItemIssueTrigger = MutableLiveData<MoveToInspectionItemIssueTrigger>()
    val moveToInspectionItemIssue = moveToInspectionItemIssueTrigger.switchMap { trigger ->
        submittedInspectionFormRepository.moveToSelectedInspectionItemIssue(trigger)
    }

    private val moveToSubmittedInspectionItemTrigger = MutableLiveData<MoveToSubmittedInspectionItemTrigger>()
    val moveToSubmittedInspectionItem = moveToSubmittedInspectionItemTrigger.switchMap { trigger ->
        submittedInspectionFormRepository.moveToSelectedSubmittedInspectionItem(trigger)
    }

    /**
     * This is the single key for the inspection in progress. Setting it makes
     * submittedInspectionForm switch to a new repository stream. The trigger data classes copy its
     * value at the moment of each call, so a later change does not affect requests already sent.
     */
    internal val submittedInspectionFormId = MutableLiveData<Int?>()
    val submittedInspectionForm = submittedInspectionFormId.switchMap { id ->
        submittedInspectionFormRepository.fetchObservableSubmittedInspectionForm(id)
    }
    /**
     * Wraps every emission of submittedInspectionForm as it is. The generic cast is erased at
     * runtime, so it checks nothing about the wrapped type.
     */
    @Suppress("UNCHECKED_CAST")
    val inspectionUpdated: LiveData<SingularEvent<SubmittedInspectionForm>> = submittedInspectionForm.map {
        SingularEvent(it) as SingularEvent<SubmittedInspectionForm>
    }

    private val _addRemark = MutableLiveData<Event<SubmittedInspectionItem?>>()
    val addRemark: LiveData<Event<SubmittedInspectionItem?>> = _addRemark

    private val _addPhotoRemarks = MutableLiveData<Event<SubmittedInspectionItem>>()
    val addPhotoRemarks: LiveData<Event<SubmittedInspectionItem>> = _addPhotoRemarks

    private val _inspectionSubmissionSuccessful = MutableLiveData<Event<InspectionForm?>>()
    val inspectionSubmissionSuccessful: LiveData<Event<InspectionForm?>> = _inspectionSubmissionSuccessful

    private val swipeEnabled = MutableLiveData<Event<Boolean>>()
    val updateSwipeBehavior: MutableLiveData<Event<Boolean>> = swipeEnabled

    private val _showRestartPrompt = MutableLiveData<Event<Unit>>()
    val showRestartPrompt: LiveData<Event<Unit>> = _showRestartPrompt

    private val _showSubmissionErrors = MutableLiveData<Event<String?>>()
    val showSubmissionErrors: LiveData<Event<String?>> = _showSubmissionErrors

    private val _showSubmissionPrompt = MutableLiveData<Event<SubmittedInspectionForm?>>()
    val showSubmissionPrompt: LiveData<Event<SubmittedInspectionForm?>> = _showSubmissionPrompt

    private val _showPhotoRequiredPrompt = MutableLiveData<Event<MeterEntryPhotoRequired?>>()
    val showPhotoRequiredPrompt: LiveData<Event<MeterEntryPhotoRequired?>> = _showPhotoRequiredPrompt

    private val _viewInstructions = MutableLiveData<Event<InspectionItem?>>()
    val viewInstructions: LiveData<Event<InspectionItem?>> = _viewInstructions

    private val _viewOpenIssue = MutableLiveData<Event<InspectionItemIssue?>>()
    val viewOpenIssue: LiveData<Event<InspectionItemIssue?>> = _viewOpenIssue

    private val _inspectionFormSelected = MutableLiveData<InspectionForm?>()
    val inspectionFormSelected: LiveData<InspectionForm?> = _inspectionFormSelected

    private val _inspectionRestarted = MutableLiveData<Event<Unit>>()
    val inspectionRestarted: LiveData<Event<Unit>> = _inspectionRestarted

    /**
     * Moves through Loading and then Success or Error for each online submit in submitInspection.
     * Loading carries the form being sent, and Error always carries null.
     */
    private val _submissionProgress = MutableLiveData<NetworkState<SubmittedInspectionForm?>>()
    val submissionProgress: LiveData<NetworkState<SubmittedInspectionForm?>> = _submissionProgress

    fun selectVehicle(vehicle: Vehicle) {
        selectedVehicle = vehicle
    }

    fun getAxleConfig(): AxleConfig? {
        return axleConfig
    }

    fun setAxleConfig(axleConfig: AxleConfig) {
        this.axleConfig = axleConfig
    }

    fun clearAxleConfig() {
        axleConfig = null
    }

    /**
     * Sets both the plain field and the LiveData, so synchronous readers and observers see the
     * same form.
     */
    fun selectInspectionForm(inspectionForm: InspectionForm) {
        selectedInspectionForm = inspectionForm
        _inspectionFormSelected.value = inspectionForm
    }

    /**
     * A null form sets the id to null, which also switches submittedInspectionForm to the
     * repository stream for a null id.
     */
    fun submittedInspectionFormCreated(createdSubmittedInspectionForm: SubmittedInspectionForm?) {
        submittedInspectionFormId.value = createdSubmittedInspectionForm?.id
    }

    fun reviewIssue(issue: InspectionItemIssue) {
        selectedResolvedIssueForReview.value = Event(issue)
    }

    /**
     * Bundles the current inspection id with the issue lists and location into a new trigger. The
     * repository call runs only while inspectionStarted has an active observer.
     */
    fun startInspection(
        resolvedInspectionItemIssues: List<InspectionItemIssue>,
        openInspectionItemIssues: List<InspectionItemIssue>,
        location: Location?
    ) {
        startInspectionTrigger.value = StartInspectionTrigger(
            submittedInspectionFormId.value,
            resolvedInspectionItemIssues,
            openInspectionItemIssues,
            location
        )
    }

    /**
     * The order here is open issues, then resolved issues, which is the reverse of
     * startInspection. Keep the arguments in this order when calling it. hasSecondaryMeter is
     * false when no vehicle is selected.
     */
    fun continueInspection(
        openInspectionItemIssues: List<InspectionItemIssue>,
        resolvedInspectionItemIssues: List<InspectionItemIssue>
    ) {
        continueInspectionTrigger.value = ContinueInspectionTrigger(
            submittedInspectionFormId.value, selectedVehicle?.secondaryMeter == true, openInspectionItemIssues, resolvedInspectionItemIssues)
    }

    /**
     * Same pattern as startInspection, plus the issue to jump to. Each call replaces the previous
     * move request in the switchMap.
     */
    fun moveToInspectionItemIssue(
        selectedIssue: InspectionItemIssue,
        resolvedInspectionItemIssues: List<InspectionItemIssue>,
        openInspectionItemIssues: List<InspectionItemIssue>,
        location: Location?
    ) {
        moveToInspectionItemIssueTrigger.value = MoveToInspectionItemIssueTrigger(
            submittedInspectionFormId.value,
            selectedIssue,
            resolvedInspectionItemIssues,
            openInspectionItemIssues,
            location
        )
    }

    /**
     * Like moveToInspectionItemIssue, but the target is a submitted item instead of an issue.
     */
    fun moveToSubmittedInspectionItem(
        selectedItem: SubmittedInspectionItem,
        resolvedInspectionItemIssues: List<InspectionItemIssue>,
        openInspectionItemIssues: List<InspectionItemIssue>,
        location: Location?
    ) {
        moveToSubmittedInspectionItemTrigger.value = MoveToSubmittedInspectionItemTrigger(
            submittedInspectionFormId.value,
            selectedItem,
            resolvedInspectionItemIssues,
            openInspectionItemIssues,
            location
        )
    }

    /**
     * Returns at once. The save runs inside the work block of the run helper, and this method
     * neither waits for it nor reports when it finishes. The other update methods below follow the
     * same fire-and-forget pattern.
     */
    fun updateIssueResolution(issueResolution: IssueResolution) {
        viewModelScope.run {
            work {
                saveIssueResolution(issueResolution)
            }
        }
    }

    /**
     * The restart event uses postValue rather than setValue, so it can be emitted whatever thread
     * the work block runs on.
     */
    fun restartInspection(inspectionForm: InspectionForm?) {
        viewModelScope.run {
            work {
                restartSubmittedInspection(inspectionForm)
                // Told only after the repository restart has run.
                _inspectionRestarted.postValue(Event(Unit))
            }
        }
    }

    /**
     * meterValue may be null; validateMeterEntry passes a null here when the text does not parse.
     */
    fun updateMeterEntryOnSubmittedInspectionItem(
        submittedInspectionItem: SubmittedInspectionItem,
        meterValue: Double?,
        hasPhoto: Boolean,
        isPrimaryMeter: Boolean,
        location: Location?
    ) {
        viewModelScope.run {
            work {
                saveMeterEntry(
                    submittedInspectionItem,
                    meterValue,
                    hasPhoto,
                    isPrimaryMeter,
                    location
                )
            }
        }
    }

    /**
     * Stores or replaces the photo for one meter. isPrimaryMeter picks the primary or secondary
     * meter slot.
     */
    fun updateMeterEntryPhotoOnSubmittedInspectionItem(
        submittedInspectionItem: SubmittedInspectionItem,
        image: Image?,
        isPrimaryMeter: Boolean
    ) {
        viewModelScope.run {
            work {
                saveMeterEntryPhoto(
                    submittedInspectionItem,
                    image,
                    isPrimaryMeter
                )
            }
        }
    }

    fun updateComment(comment: Comment?) {
        viewModelScope.run {
            work {
                applyCommentUpdate(comment)
            }
        }
    }

    fun updateImagesOnInspectionItem(submittedInspectionItem: SubmittedInspectionItem) {
        viewModelScope.run {
            work {
                saveItemImages(submittedInspectionItem)
            }
        }
    }

    /**
     * Both the item and the image may be null here. What a null does is left to saveItemFileUrl.
     */
    fun updateFileUrlOnSubmittedInspectionItem(
        submittedInspectionItem: SubmittedInspectionItem?,
        image: Image?,
        location: Location?
    ) {
        viewModelScope.run {
            work {
                saveItemFileUrl(
                    submittedInspectionItem,
                    image,
                    location
                )
            }
        }
    }

    /**
     * Overloaded on the value type. A bare null literal would be ambiguous between this String
     * version and the TireReadingInspectionResult version, so callers pass a typed value.
     */
    fun updateSubmittedInspectionItemResult(
        submittedInspectionItem: SubmittedInspectionItem,
        value: String?,
        location: Location?
    ) {
        viewModelScope.run {
            work {
                saveSubmittedInspectionItemResult(
                    submittedInspectionItem,
                    value,
                    location
                )
            }
        }
    }

    fun updateSubmittedInspectionItemResult(
        submittedInspectionItem: SubmittedInspectionItem,
        value: TireReadingInspectionResult?,
        location: Location?
    ) {
        viewModelScope.run {
            work {
                saveTireReadingResult(
                    submittedInspectionItem,
                    value,
                    location
                )
            }
        }
    }

    /**
     * Saves the item as it stands, for callers that have already changed the item object directly.
     */
    fun updateSubmittedInspectionItemResult(submittedInspectionItem: SubmittedInspectionItem) {
        viewModelScope.run {
            work {
                saveSubmittedInspectionItem(submittedInspectionItem)
            }
        }
    }

    /**
     * Routes a chosen result value to the right overload after a remark was added. Only the
     * DROPDOWN, PASS_FAIL, NUMBER and TIRE item types save anything. A null value, or any value
     * other than StringValue or TireReadingValue, saves nothing.
     */
    private fun remarkAddedToSubmittedInspectionItem(
        value: SubmittedInspectionItemResult.Value?,
        submittedInspectionItem: SubmittedInspectionItem?,
        location: Location?
    ) {
        // A null item makes this expression null, which falls to the empty else branch. Reaching
        // the typed branch means the item was not null, so the !! below holds.
        when (submittedInspectionItem?.inspectionItem?.inspectionItemType()) {
            InspectionItem.InspectionItemType.DROPDOWN,
            InspectionItem.InspectionItemType.PASS_FAIL,
            InspectionItem.InspectionItemType.NUMBER,
            InspectionItem.InspectionItemType.TIRE -> {
                // A StringValue goes to the String overload and a TireReadingValue goes to the
                // tire overload. Smart casts pick which one is called.
                if (value is SubmittedInspectionItemResult.Value.StringValue) {
                    updateSubmittedInspectionItemResult(submittedInspectionItem!!, value.data, location)
                } else if (value is SubmittedInspectionItemResult.Value.TireReadingValue) {
                    updateSubmittedInspectionItemResult(submittedInspectionItem!!, value.data, location)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Each call sends a new Event, even when the flag has not changed.
     */
    fun enableSwipe() {
        swipeEnabled.value = Event(true)
    }

    fun disableSwipe() {
        swipeEnabled.value = Event(false)
    }

    fun addPhotoRemarks(submittedInspectionItem: SubmittedInspectionItem) {
        _addPhotoRemarks.value = Event(submittedInspectionItem)
    }

    fun addRemark(submittedInspectionItem: SubmittedInspectionItem?) {
        _addRemark.value = Event(submittedInspectionItem)
    }

    /**
     * The item is changed in memory first: it is marked as a fixed issue and the image is added.
     * Only then is it persisted, so the save sees both changes.
     */
    fun addImageToInspectionItem(
        submittedInspectionItem: SubmittedInspectionItem,
        image: Image
    ) {
        submittedInspectionItem.fixedIssue = true
        submittedInspectionItem.addImage(image)
        updateImagesOnInspectionItem(submittedInspectionItem)
    }

    /**
     * Copies the image list size into imagesCount before saving, so the count matches the list. A
     * null list gives a null count, not zero.
     */
    fun requireImagesUpdated(
        value: SubmittedInspectionItemResult.Value?,
        submittedInspectionItem: SubmittedInspectionItem,
        location: Location?
    ) {
        val images = submittedInspectionItem.images
        submittedInspectionItem.imagesCount = images?.size
        remarkAddedToSubmittedInspectionItem(
            value, submittedInspectionItem, location
        )
    }

    /**
     * The comment is applied to the item object before the result is saved, so the save carries
     * the new comment.
     */
    fun requireCommentUpdated(
        value: SubmittedInspectionItemResult.Value?,
        submittedInspectionItem: SubmittedInspectionItem,
        comment: Comment?,
        location: Location?
    ) {
        submittedInspectionItem.commentUpdated(comment)
        remarkAddedToSubmittedInspectionItem(
            value, submittedInspectionItem, location
        )
    }

    /**
     * Passes a null value, which neither type check in remarkAddedToSubmittedInspectionItem
     * matches, so no result is saved.
     */
    fun noRemarkSelected(submittedInspectionItem: SubmittedInspectionItem?) {
        remarkAddedToSubmittedInspectionItem(null, submittedInspectionItem, null)
    }

    /**
     * Calls the repository directly inside the work block, with no helper in between.
     */
    fun inspectionItemUpdated(inspectionItem: SubmittedInspectionItem) {
        viewModelScope.run {
            work {
                submittedInspectionFormRepository.updateInspectionItem(inspectionItem)
            }
        }
    }

    /**
     * Only asks the UI to confirm. The restart itself happens when restartInspection is called.
     */
    fun restartSelected() {
        _showRestartPrompt.value = Event(Unit)
    }

    /**
     * Online, it fetches the current template form, compares its version, and then validates and
     * prompts. Offline, or when that fetch fails, it validates and prompts against the local copy.
     */
    fun submitSelected() {
        // With no loaded inspection there is nothing to submit, so the call does nothing.
        val inspection = submittedInspectionForm.value ?: return

        if (networkService.hasConnection()) {
            val vehicleId = selectedVehicle?.id
            val inspectionFormId = selectedInspectionForm?.id

            // The first lambda handles a fetched form and the second handles failure. The
            // inspection captured above is used in both, not any newer emission.
            inspectionFormRepository.getInspectionForm(
                vehicleId,
                inspectionFormId,
                { inspectionForm: InspectionForm ->
                    // If there's a change in the inspection form version, notify the user
                    if (inspection.inspectionForm?.currentFormVersionId != inspectionForm.currentFormVersionId) {
                        // A null inspectionForm on the local copy compares as a version mismatch
                        // whenever the fetched version is not null.
                        updatedInspectionForm.value = Event(inspectionForm)
                        // Returning here skips validation and the prompt entirely. The user must
                        // react to the out-of-date event before submitting.
                        return@getInspectionForm
                    }
                    showSubmissionPrompt(inspection)
                },
                {
                    // A failed fetch does not block submission; it falls back to the local form.
                    showSubmissionPrompt(inspection)
                })
        } else {
            showSubmissionPrompt(inspection)
        }
    }

    /**
     * An empty error string is the only signal that the form passed validation.
     */
    private fun showSubmissionPrompt(inspection: SubmittedInspectionForm) {
        val validationErrors = validateSubmittedInspectionForm()
        if (validationErrors.isEmpty()) {
            _showSubmissionPrompt.value = Event(inspection)
        } else {
            _showSubmissionErrors.value = Event(validationErrors)
        }
    }

    /**
     * Builds one error string: a leading newline, then a line of the form "• message" for each
     * problem. For example, one unconfirmed resolution and one missing required item give "\n•
     * <resolution text>\n• <label>\n". An empty result means no errors.
     */
    private fun validateSubmittedInspectionForm(): String {
        val errorBuilder = StringBuilder()
        submittedInspectionForm.value?.issueResolutionsAttributes?.let {
            for (issueResolution in it) {
                if (!(issueResolution.confirmed() || issueResolution.rejected())) {
                    // The leading newline is added only before the first error.
                    if (errorBuilder.isEmpty()) {
                        errorBuilder.append("\n")
                    }
                    errorBuilder.append("\u2022 ")
                    val context = AlviVioApplication.applicationContext()
                    errorBuilder.append(
                        context.getString(
                            R.string.fragment_inspection_form_failed_issue_resolution_format,
                            issueResolution.issueName
                        )
                    )
                    errorBuilder.append("\n")
                }
            }
        }

        submittedInspectionForm.value?.submittedInspectionItems?.let {
            for (inspectionItem in it) {
                // For every type except METER_ENTRY, an item counts as answered when it has any
                // result.
                var valid = inspectionItem.result != null
                val secondaryMeterRequired =
                    selectedVehicle?.secondaryMeter == true

                // This flag, and the two photo checks built from it, are computed for every item.
                // They only affect METER_ENTRY items.
                val requireMeterEntryPhotoVerification: Boolean = inspectionItem.inspectionItem?.requireMeterEntryPhotoVerification == true

                // The primary photo passes when photos are not required or a local meter photo URI
                // is present. For example, with the flag true and a null URI, this is false.
                val primaryMeterImageValid = !requireMeterEntryPhotoVerification  || !inspectionItem.result?.localMeterEntryUri.isNullOrEmpty()

                // With no secondary meter on the vehicle, or no photo requirement, the secondary
                // photo passes regardless of the URI.
                val secondaryMeterImageValid =  !secondaryMeterRequired || !requireMeterEntryPhotoVerification || !inspectionItem.result?.localSecondaryMeterEntryUri.isNullOrEmpty()

                // A primary reading counts only when its attributes exist and its photo check
                // passes.
                val meterEntryHasValue =
                    inspectionItem.meterEntryAttributes != null && primaryMeterImageValid

                // if there is a secondary meter, it must have a reading and a photo. however, if
                // the user has opted out of requiring the secondary meter reading, it does not
                // need to have a reading nor a photo
                val requireSecondaryMeter: Boolean? = inspectionItem.inspectionItem?.requireSecondaryMeterIfOneExists
                // With a secondary meter present, a null requireSecondaryMeterIfOneExists is
                // treated like false, as the form and the item's completion check treat it, so
                // only an explicit true needs the secondary reading and photo.
                val secondaryMeterHasValue = !secondaryMeterRequired || (requireSecondaryMeter == true && inspectionItem.secondaryMeterEntryAttributes != null && secondaryMeterImageValid) ||  (requireSecondaryMeter != true)

                // For METER_ENTRY, valid is overwritten. Whether result is null no longer matters;
                // only the meter checks do.
                when (inspectionItem.inspectionItem?.inspectionItemType()) {
                    InspectionItem.InspectionItemType.METER_ENTRY ->
                        valid = meterEntryHasValue && secondaryMeterHasValue
                    else -> {
                    }
                }

                if (!valid) {
                    // An invalid item that is not required adds nothing to the error list.
                    if (inspectionItem.inspectionItem?.required == true) {
                        if (errorBuilder.isEmpty()) {
                            errorBuilder.append("\n")
                        }
                        errorBuilder.append("\u2022 ")
                        var label: String? = inspectionItem.inspectionItem?.label
                        val context = AlviVioApplication.applicationContext()
                        // For meter items, the label is wrapped in the message for the missing
                        // photo or photos. If both photo checks pass but the reading is missing,
                        // the plain label is shown.
                        when (inspectionItem.inspectionItem?.inspectionItemType()) {
                            InspectionItem.InspectionItemType.METER_ENTRY ->
                                if (!primaryMeterImageValid && !secondaryMeterImageValid) {
                                    label = context.getString(
                                        R.string.fragment_inspection_form_photo_required_for_meters_format,
                                        label
                                    )
                                } else if (!primaryMeterImageValid) {
                                    label = context.getString(
                                        R.string.fragment_inspection_form_photo_required_for_primary_meter_format,
                                        label
                                    )
                                } else if (!secondaryMeterImageValid) {
                                    label = context.getString(
                                        R.string.fragment_inspection_form_photo_required_for_secondary_meter_format,
                                        label
                                    )
                                }
                            else -> {
                            }
                        }
                        errorBuilder.append(label)
                        errorBuilder.append("\n")
                    }
                }
            }
        }

        // The result is empty when nothing was appended.
        return errorBuilder.toString()
    }

    /**
     * Submits the live inspection online: observers of submissionProgress see Loading, then Success
     * with the submitted form or Error. Offline, the inspection is queued instead.
     */
    fun submitInspection(location: Location?, isOnline: Boolean) {
        // Without a loaded inspection, nothing is sent and no progress state is emitted.
        val form = submittedInspectionForm.value ?: return
        if (!isOnline) {
            // The offline path only queues the inspection. submissionProgress is not touched.
            queueInspection(location, false)
            return
        }
        // Loading is set before the coroutine starts, so observers see it even if the request
        // finishes right away.
        _submissionProgress.value = NetworkState.Loading(form)
        // viewModelScope runs on the main dispatcher, so setting .value inside this coroutine is
        // allowed.
        viewModelScope.launch {
            try {
                val result = submittedInspectionFormRepository.submitForm(form, location)
                // The repository returns a Kotlin Result. A failure turns into Error without its
                // exception, and a success may still carry a null form.
                _submissionProgress.value = if (result.isSuccess) {
                    NetworkState.Success(result.getOrNull())
                } else {
                    NetworkState.Error(null)
                }
            } catch (e: Exception) {
                Timber.e(e)
                _submissionProgress.value = NetworkState.Error(null)
            }
        }
    }

    /**
     * Hands the failure handling to handleSubmissionError inside a work block. It does not change
     * submissionProgress here.
     */
    fun submissionError() {
        viewModelScope.run {
            work {
                handleSubmissionError()
            }
        }
    }

    /**
     * submitInspection calls this with isOnline set to false. Callers that queue directly pass
     * their own flag through.
     */
    fun queueInspection(location: Location?, isOnline: Boolean) {
        viewModelScope.run {
            work {
                queueSubmittedInspection(location, isOnline)
            }
        }
    }

    /**
     * The event is sent before selectedInspectionForm is cleared, so it still carries the
     * submitted form. Clearing the id also makes submittedInspectionForm switch to the stream for
     * a null id.
     */
    fun inspectionSubmitted() {
        _inspectionSubmissionSuccessful.value = Event(selectedInspectionForm)
        submittedInspectionFormId.value = null
        selectedInspectionForm = null
        if (!fromVehicle) {
            selectedVehicle = null
        }
    }

    /**
     * Online, a parsed number is checked against the vehicle first. Readings out of range only
     * open a warning dialog and are not saved here. Offline, or when the text does not parse, the
     * value is saved straight away, possibly as null, with no range check.
     */
    fun validateMeterEntry(
        submittedInspectionItem: SubmittedInspectionItem,
        value: String,
        isPrimaryMeter: Boolean,
        isOnline: Boolean,
        location: Location?
    ) {
        val meterValue = value.parseNumber()

        if (meterValue != null && isOnline) {
            // The key lets the dialog observer know which meter the warning refers to.
            val dialogKey: DialogKeys = if (isPrimaryMeter) DialogKeys.PRIMARY_METER_ENTRY else DialogKeys.SECONDARY_METER_ENTRY
            val key = dialogKey.key
            // With no selected vehicle this is null and falls to the empty else branch, so nothing
            // is saved and no dialog is shown.
            when (
                selectedVehicle?.validateMeter(meterValue, isPrimaryMeter, null)
            ) {
                // A reading above the suggested value offers keep or edit. The two cases below,
                // above the maximum and too low, offer void or edit instead.
                MeterEntry.MeterEntryValidityType.TOO_HIGH_SUGGESTED -> dialogData.setValue(
                    DialogData(
                        key,
                        Text(
                            Action.RESOURCE_FIRST,
                            R.string.fragment_inspection_item_high_meter_title
                        ),
                        Text(
                            Action.RESOURCE_FIRST,
                            R.string.fragment_inspection_item_high_suggested_meter_body
                        ),
                        Text(
                            Action.RESOURCE_FIRST,
                            R.string.fragment_inspection_item_keep
                        ),
                        Text(
                            Action.RESOURCE_FIRST, R.string.edit_plain_text
                        )
                    )
                )
                MeterEntry.MeterEntryValidityType.TOO_HIGH_MAX -> dialogData.setValue(
                    DialogData(
                        key,
                        Text(
                            Action.RESOURCE_FIRST, R.string.fragment_inspection_item_high_meter_title
                        ),
                        Text(
                            Action.RESOURCE_FIRST,
                            R.string.fragment_inspection_item_high_max_meter_body
                        ),
                        Text(
                            Action.RESOURCE_FIRST,
                            R.string.fragment_inspection_item_void,
                        ),
                        Text(
                            Action.RESOURCE_FIRST,
                            R.string.edit_plain_text,
                        )
                    )
                )
                MeterEntry.MeterEntryValidityType.TOO_LOW -> dialogData.setValue(
                    DialogData(
                        key,
                        Text(
                            Action.RESOURCE_FIRST, R.string.fragment_inspection_item_low_meter_title
                        ),
                        Text(
                            Action.RESOURCE_FIRST,
                            R.string.fragment_inspection_item_low_meter_body
                        ),
                        Text(
                            Action.RESOURCE_FIRST,
                            R.string.fragment_inspection_item_void
                        ),
                        Text(
                            Action.RESOURCE_FIRST,
                            R.string.edit_plain_text
                        )
                    )
                )
                // Only a valid reading is saved on the online path, and always with hasPhoto
                // false. The photo prompt follows if the item needs a photo that this meter does
                // not yet have.
                MeterEntry.MeterEntryValidityType.VALID -> {
                    updateMeterEntryOnSubmittedInspectionItem(
                        submittedInspectionItem, meterValue, false, isPrimaryMeter, location
                    )
                    val requireMeterEntryPhotoVerification: Boolean = submittedInspectionItem.inspectionItem?.requireMeterEntryPhotoVerification == true
                    // The check reads the server file URL of the meter being edited; the other
                    // meter's photo is not considered.
                    if(requireMeterEntryPhotoVerification
                        && ((isPrimaryMeter && submittedInspectionItem.result?.meterEntryFileUrl.isNullOrEmpty())
                            || (!isPrimaryMeter && submittedInspectionItem.result?.secondaryMeterEntryFileUrl.isNullOrEmpty()))
                    ) {
                        _showPhotoRequiredPrompt.value = Event(MeterEntryPhotoRequired(submittedInspectionItem, isPrimaryMeter))
                    }
                }
                else -> {}
            }
        } else {
            // This path records the passed-in location, as the online path does.
            updateMeterEntryOnSubmittedInspectionItem(
                submittedInspectionItem, meterValue, false, isPrimaryMeter, location
            )
            // The same photo-prompt rule as the VALID branch, so both paths ask for a missing
            // photo in the same way.
            val requireMeterEntryPhotoVerification: Boolean = submittedInspectionItem.inspectionItem?.requireMeterEntryPhotoVerification == true
            if(requireMeterEntryPhotoVerification
                && ((isPrimaryMeter && submittedInspectionItem.result?.meterEntryFileUrl.isNullOrEmpty())
                    || (!isPrimaryMeter && submittedInspectionItem.result?.secondaryMeterEntryFileUrl.isNullOrEmpty()))
            ) {
                _showPhotoRequiredPrompt.value = Event(MeterEntryPhotoRequired(submittedInspectionItem, isPrimaryMeter))
            }
        }
    }

    /**
     * Clears the vehicle no matter what fromVehicle is, unlike inspectionSubmitted.
     */
    fun clearVehicle() {
        selectedVehicle = null
    }

    /**
     * Setting null rather than leaving the old value stops the dialog from being sent again to a
     * later observer.
     */
    fun dialogDismissed() {
        dialogData.value = null
    }

    /**
     * The item may be null; the Event still fires and passes the null on.
     */
    fun viewInstructions(inspectionItem: InspectionItem?) {
        _viewInstructions.value = Event(inspectionItem)
    }

    fun viewOpenIssue(inspectionItemIssue: InspectionItemIssue) {
        _viewOpenIssue.value = Event(inspectionItemIssue)
    }

    /**
     * Parcelable snapshot of an inspection's items and issues. selectedIndex is the only var, and
     * as a data class property it takes part in equals and copy.
     */
    @Parcelize
    data class Inspection(
        val inspectionFormId: Int,
        val submittedInspectionItems: List<SubmittedInspectionItem>,
        val resolvedInspectionItemIssues: List<InspectionItemIssue>,
        val openInspectionItemIssues: List<InspectionItemIssue>,
        var selectedIndex: Int
    ) : Parcelable

    /**
     * The id is copied at creation, so it may be null if no inspection has been created yet.
     */
    @Parcelize
    data class ContinueInspectionTrigger(
        val submittedInspectionFormId: Int?,
        val hasSecondaryMeter: Boolean,
        val openInspectionItemIssues: List<InspectionItemIssue>,
        val resolvedInspectionItemIssues: List<InspectionItemIssue>
    ) : Parcelable

    /**
     * Carries the location so the repository can receive it together with the start request.
     */
    @Parcelize
    data class StartInspectionTrigger(
        val submittedInspectionFormId: Int?,
        val resolvedInspectionItemIssues: List<InspectionItemIssue>,
        val openInspectionItemIssues: List<InspectionItemIssue>,
        val location: Location?
    ) : Parcelable

    /**
     * Issue lists travel with the target issue, so the repository receives them with the request.
     */
    @Parcelize
    data class MoveToInspectionItemIssueTrigger(
        val submittedInspectionFormId: Int?,
        val selectedIssue: InspectionItemIssue,
        val resolvedInspectionItemIssues: List<InspectionItemIssue>,
        val openInspectionItemIssues: List<InspectionItemIssue>,
        val location: Location?
    ) : Parcelable

    /**
     * Same shape as MoveToInspectionItemIssueTrigger, but it targets a submitted item.
     */
    @Parcelize
    data class MoveToSubmittedInspectionItemTrigger(
        val submittedInspectionFormId: Int?,
        val selectedItem: SubmittedInspectionItem,
        val resolvedInspectionItemIssues: List<InspectionItemIssue>,
        val openInspectionItemIssues: List<InspectionItemIssue>,
        val location: Location?
    ) : Parcelable

    /**
     * Sent by validateMeterEntry after a reading is saved but its meter photo is still missing.
     * isPrimaryMeter tells the UI which meter's photo to ask for.
     */
    @Parcelize
    data class MeterEntryPhotoRequired(
        val submittedInspectionItem: SubmittedInspectionItem,
        val isPrimaryMeter: Boolean
    ): Parcelable
}
