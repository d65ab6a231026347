/*
 * Relays messages between the issue screens: each public method sets one private MutableLiveData,
 * and observers watch its read-only LiveData twin. Most streams wrap the payload in a new Event on
 * each call, while the view streams hold plain values that stay readable later. The only network
 * load is the vehicle: setVehicleId drives getVehicle through switchMap. The vehicle held for
 * vehicle() and for new service entries changes only when vehicleUpdated is called. Every setter
 * assigns .value, so calls must come from the main thread.
 */
package com.norletix.go_app.view_models.issue

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.TaxSettings
import com.norletix.go.common.model.User
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Counts
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.Filter
import com.norletix.go_app.models.comment.Comment
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.issue.IssueNote
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.view_models.appRepositories
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class IssueViewModel @Inject constructor() : ViewModel() {

    private val _confirmedIssueNote = MutableLiveData<Event<IssueNote>>()
    val issueNoteConfirmed: LiveData<Event<IssueNote>> = _confirmedIssueNote

    private val _issueCountsUpdated = MutableLiveData<Event<Counts>>()
    val issueCountsUpdate: LiveData<Event<Counts>> = _issueCountsUpdated

    private val _issueFilterUpdated = MutableLiveData<Event<Filter>>()
    val issueFilterUpdated: LiveData<Event<Filter>> = _issueFilterUpdated

    private val savedIssue = MutableLiveData<Event<Issue>>()
    val issueSaved: LiveData<Event<Issue>> = savedIssue

    private val deletedIssue = MutableLiveData<Event<Issue>>()
    val issueDeleted: LiveData<Event<Issue>> = deletedIssue

    private val issueStateUpdated = MutableLiveData<Event<Unit>>()
    val issueStateChanged: LiveData<Event<Unit>> = issueStateUpdated

    private val issueUpdated = MutableLiveData<Event<Unit>>()
    val refreshIssue: LiveData<Event<Unit>> = issueUpdated

    private val issueSelected = MutableLiveData<Event<Issue>>()
    val showIssueDetails: LiveData<Event<Issue>> = issueSelected

    /**
     * The vehicle the issues belong to: loaded by id through setVehicleId (a null id loads
     * nothing), then held by vehicleUpdated.
     */
    private var vehicle: Vehicle? = null
    /**
     * Input for getVehicle; requests are only produced while getVehicle has an active observer,
     * because switchMap's sources stay inactive otherwise.
     */
    private val vehicleId = MutableLiveData<Int?>()
    /**
     * Each emission is a NetworkState from makeSafeApiRequest, wrapping the repository call for
     * the current id.
     */
    val getVehicle: LiveData<NetworkState<Vehicle?>> = vehicleId.switchMap { id ->
        if (id == null) MutableLiveData() else makeSafeApiRequest {
            appRepositories().vehicleRepository.getVehicle(id)
        }
    }

    private val updatedVehicle = MutableLiveData<Event<Vehicle>>()
    val vehicleUpdated: LiveData<Event<Vehicle>> = updatedVehicle

    /**
     * A record whose attachments changed, with the result code of the screen that changed them.
     */
    data class AttachmentsUpdate(val attachable: Attachable, val resultCode: Int)

    private val _addComments = MutableLiveData<Event<Attachable>>()
    val addComments: LiveData<Event<Attachable>> = _addComments

    private val _addDocuments = MutableLiveData<Event<Attachable>>()
    val addDocuments: LiveData<Event<Attachable>> = _addDocuments

    private val _addPhotos = MutableLiveData<Event<Attachable>>()
    val addPhotos: LiveData<Event<Attachable>> = _addPhotos

    private val _viewComments = MutableLiveData<Event<Attachable>>()
    val viewComments: LiveData<Event<Attachable>> = _viewComments

    private val _viewDocuments = MutableLiveData<Event<Attachable>>()
    val viewDocuments: LiveData<Event<Attachable>> = _viewDocuments

    private val _viewPhotos = MutableLiveData<Event<Attachable>>()
    val viewPhotos: LiveData<Event<Attachable>> = _viewPhotos

    private val _attachmentsUpdated = MutableLiveData<Event<AttachmentsUpdate>>()
    val attachmentsUpdated: LiveData<Event<AttachmentsUpdate>> = _attachmentsUpdated

    private val _closeIssueConfirmed = MutableLiveData<Event<Comment>>()
    val closeIssueConfirmed: LiveData<Event<Comment>> = _closeIssueConfirmed

    /**
     * Plain values, not Events: the screens they open read the last one back through .value.
     */
    private val _viewAssignedContacts = MutableLiveData<Issue>()
    val viewAssignedContacts: LiveData<Issue> = _viewAssignedContacts

    private val _viewWatchers = MutableLiveData<Issue>()
    val viewWatchers: LiveData<Issue> = _viewWatchers

    private val _viewSourceSubmissions = MutableLiveData<Issue>()
    val viewSourceSubmissions: LiveData<Issue> = _viewSourceSubmissions

    private val _viewAllActivity = MutableLiveData<Issue>()
    val viewAllActivity: LiveData<Issue> = _viewAllActivity

    private val _showSubmittedInspectionForm = MutableLiveData<SubmittedInspectionForm>()
    val showSubmittedInspectionForm: LiveData<SubmittedInspectionForm> = _showSubmittedInspectionForm

    private val _showPhoto = MutableLiveData<Image>()
    val showPhoto: LiveData<Image> = _showPhoto

    private val _viewContact = MutableLiveData<Contact>()
    val viewContact: LiveData<Contact> = _viewContact

    private val _showVehicle = MutableLiveData<Vehicle>()
    val showVehicle: LiveData<Vehicle> = _showVehicle

    private val _viewServiceEntry = MutableLiveData<ServiceEntry>()
    val viewServiceEntry: LiveData<ServiceEntry> = _viewServiceEntry

    private val _viewWorkOrder = MutableLiveData<WorkOrder>()
    val viewWorkOrder: LiveData<WorkOrder> = _viewWorkOrder

    /**
     * A null issue asks for the form of a new issue.
     */
    private val _showIssueForm = MutableLiveData<Issue?>()
    val showIssueForm: LiveData<Issue?> = _showIssueForm

    private val _resolveViaServiceEntry = MutableLiveData<ServiceEntry>()
    val resolveViaServiceEntry: LiveData<ServiceEntry> = _resolveViaServiceEntry

    private val _resolveViaWorkOrder = MutableLiveData<WorkOrder>()
    val resolveViaWorkOrder: LiveData<WorkOrder> = _resolveViaWorkOrder

    /**
     * Both this and reloadIssue carry no payload; observers react only to the fact of the call.
     */
    fun stateChanged() { issueStateUpdated.value = Event(Unit) }

    /**
     * Only announces the issue; this class makes no save or delete request and keeps no copy.
     */
    fun issueSaved(issue: Issue) { savedIssue.value = Event(issue) }

    fun issueDeleted(issue: Issue) { deletedIssue.value = Event(issue) }

    fun reloadIssue() { issueUpdated.value = Event(Unit) }

    fun showIssue(issue: Issue) { issueSelected.value = Event(issue) }

    /**
     * The filter and counts are passed between issue screens without this class keeping a copy;
     * only the stream's own .value retains the last one.
     */
    fun issueFilterUpdated(filter: Filter) {
        _issueFilterUpdated.value = Event(filter)
    }

    fun issueCountsUpdated(issueCounts: Counts) {
        _issueCountsUpdated.value = Event(issueCounts)
    }

    fun issueNoteConfirmed(issueNote: IssueNote) {
        _confirmedIssueNote.value = Event(issueNote)
    }

    /**
     * Assigning the same id again still runs the switchMap function while getVehicle is observed,
     * since LiveData dispatches every assignment.
     */
    fun setVehicleId(id: Int?) { vehicleId.value = id }

    /**
     * Returns what vehicleUpdated last stored, not getVehicle's latest result; it is null until
     * vehicleUpdated has been called.
     */
    fun vehicle(): Vehicle? = vehicle

    /**
     * Holds the vehicle; a null one (a load that found none) is held but not announced.
     */
    fun vehicleUpdated(vehicle: Vehicle?) {
        this.vehicle = vehicle
        vehicle?.let { updatedVehicle.value = Event(it) }
    }

    /**
     * Accepts any Attachable, unlike the view methods below, which take only an Issue.
     */
    fun addComments(attachable: Attachable) { _addComments.value = Event(attachable) }

    fun addDocuments(attachable: Attachable) { _addDocuments.value = Event(attachable) }

    fun addPhotos(attachable: Attachable) { _addPhotos.value = Event(attachable) }

    /**
     * The issue is sent as an Attachable, the payload type shared by all six comment, document and
     * photo streams.
     */
    fun viewComments(issue: Issue) { _viewComments.value = Event(issue) }

    fun viewDocuments(issue: Issue) { _viewDocuments.value = Event(issue) }

    fun viewPhotos(issue: Issue) { _viewPhotos.value = Event(issue) }

    /**
     * Packs both arguments into one AttachmentsUpdate, so observers get the record and its result
     * code together in a single Event.
     */
    fun attachmentsUpdated(attachable: Attachable, resultCode: Int) {
        _attachmentsUpdated.value = Event(AttachmentsUpdate(attachable, resultCode))
    }

    /**
     * The closing comment travels alone; which issue it closes is not part of the message.
     */
    fun closeIssueConfirmed(comment: Comment) { _closeIssueConfirmed.value = Event(comment) }

    /**
     * Each assignment notifies observers even when the issue equals the current value, because
     * LiveData dispatches every set.
     */
    fun viewAssignedContacts(issue: Issue) { _viewAssignedContacts.value = issue }

    fun viewWatchers(issue: Issue) { _viewWatchers.value = issue }

    fun viewSourceSubmissions(issue: Issue) { _viewSourceSubmissions.value = issue }

    fun viewAllActivity(issue: Issue) { _viewAllActivity.value = issue }

    fun showSubmittedInspectionForm(form: SubmittedInspectionForm) { _showSubmittedInspectionForm.value = form }

    fun showPhoto(image: Image) { _showPhoto.value = image }

    fun viewContact(contact: Contact) { _viewContact.value = contact }

    fun showVehicle(vehicle: Vehicle) { _showVehicle.value = vehicle }

    fun viewServiceEntry(serviceEntry: ServiceEntry) { _viewServiceEntry.value = serviceEntry }

    fun viewWorkOrder(workOrder: WorkOrder) { _viewWorkOrder.value = workOrder }

    /**
     * editIssue and addIssue share _showIssueForm, so whichever is called last is what a reader of
     * .value sees.
     */
    fun editIssue(issue: Issue) { _showIssueForm.value = issue }

    fun addIssue() { _showIssueForm.value = null }

    /**
     * A new service entry for the held vehicle with this issue only; without tax settings (no
     * account) it starts with no default taxes.
     */
    fun resolveViaServiceEntry(issue: Issue, taxSettings: TaxSettings?) {
        // vehicle() is read at call time, so the entry carries no vehicle if vehicleUpdated has
        // not stored one; issues is then replaced with a one-item list.
        _resolveViaServiceEntry.value = ServiceEntry(taxSettings = taxSettings ?: TaxSettings(), vehicle = vehicle()).apply {
            issues = listOf(issue)
        }
    }

    /**
     * A new work order issued by the user with this issue only.
     */
    fun resolveViaWorkOrder(issue: Issue, user: User?, taxSettings: TaxSettings?) {
        // Unlike the service entry, no vehicle is attached here; a null user is passed through
        // unchanged, and a null taxSettings becomes TaxSettings().
        _resolveViaWorkOrder.value = WorkOrder(taxSettings = taxSettings ?: TaxSettings(), user = user).apply {
            issues = listOf(issue)
        }
    }
}
