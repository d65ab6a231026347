/*
 * Drives the edit form for one work-order sub-line item, which is either a contact (labor) or a
 * part. The item behind refetchForm is reloaded from the contact or part repository. Each
 * successful load is written into an editable copy, and the form builder then turns that copy into
 * the rows of formData. Field edits and picker results change the copy and its labor time entry,
 * then post single-row replacements through refreshItem, found by key in formData's current rows.
 * The other LiveData fields are signals the screen observes to show alerts or pickers, or to pass
 * link changes back.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.norletix.go_app.extensions.parseCurrency
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.features.work_orders.form.sub_line_item.WorkOrderSubLineItemDetailsFormBuilder
import com.norletix.go_app.features.work_orders.form.sub_line_item.WorkOrderSubLineItemDetailsFormBuilder.FormKeys
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.globals.networkState
import com.norletix.go.common.model.Account
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.part.Part
import com.norletix.go.common.model.PartLocation
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order_labor_time_entry.WorkOrderLaborTimeEntry
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem.ItemType
import com.norletix.go_app.repositories.contact.ContactRepository
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.view_models.FormViewModel
import com.norletix.go_app.view_models.RefreshableForm
import com.norletix.go_app.view_models.appRepositories
import com.norletix.go_app.view_models.work_order.WorkOrderViewModel
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * vehicle and account are passed to every form builder call, and account's currency symbol is used
 * when parsing unit costs.
 */
class WorkOrderSubLineItemDetailsFormViewModel(workOrderSubLineItem: WorkOrderSubLineItem, private val vehicle: Vehicle?, private val account: Account?) : FormViewModel() {
    override val isNewEntry: Boolean = false

    /**
     * Holds the item as last replaced by onItemSelected; user edits go only to
     * editableWorkOrderSubLineItem, never to this field.
     */
    private var workOrderSubLineItem = workOrderSubLineItem
    /**
     * linkedLineItem is assigned from the source after copy(), so the copy starts with the same
     * link that linkedServiceTaskSelected compares against.
     */
    private var editableWorkOrderSubLineItem: WorkOrderSubLineItem = workOrderSubLineItem.copy().apply { linkedLineItem = workOrderSubLineItem.linkedLineItem }
    /**
     * Copies the item's existing time log for its itemId, or starts a new entry whose contactId is
     * that itemId when none exists.
     */
    private var editableWorkOrderLaborTimeEntry = workOrderSubLineItem.timeLog(workOrderSubLineItem.itemId)?.copy()
        ?: WorkOrderLaborTimeEntry(contactId = workOrderSubLineItem.itemId)

    private val contactRepository: ContactRepository = appRepositories().contactRepository
    private val partRepository: PartRepository = appRepositories().partRepository

    /**
     * Wraps a suspending repository call in a LiveData that reports it as NetworkState loading,
     * success or error.
     */
    private fun fetch(call: suspend () -> Selectable): LiveData<NetworkState<Selectable>> = networkState(call)

    /**
     * Starts with the initial item, so the first fetch runs as soon as formData is observed; each
     * new value set by onItemSelected starts another fetch.
     */
    private val refetchForm = MutableLiveData(workOrderSubLineItem)
    private val getItem: LiveData<NetworkState<Selectable>> = refetchForm.switchMap {
        // Branches on the field rather than the emitted value; onItemSelected sets the field
        // before emitting, so both agree. Every type other than CONTACT is fetched as a part.
        when (this.workOrderSubLineItem.type()) {
            ItemType.CONTACT -> {
                fetch { contactRepository.getContact(it.itemId) }
            }
            else -> {
                fetch { partRepository.getPart(it.itemId) }
            }
        }
    }

    /**
     * Only a Success result builds rows; Loading is passed on as-is, and Error is passed on with
     * its response body.
     */
    val formData: LiveData<NetworkState<List<ListData>>> = getItem.switchMap { result ->
        val liveData = MutableLiveData<NetworkState<List<ListData>>>()
        when (result) {
            is NetworkState.Success -> {
                val builder = WorkOrderSubLineItemDetailsFormBuilder(account)
                when (result.data) {
                    is Part -> {
                        // A fetched part names the item by its part number and a contact by its
                        // name. This overwrites id and name on the editable copy with the server
                        // values on every load. Any other Selectable leaves the copy unchanged but
                        // still builds the form.
                        editableWorkOrderSubLineItem.itemName = result.data.number
                        editableWorkOrderSubLineItem.itemId = result.data.id
                        editableWorkOrderSubLineItem.part = result.data
                    }
                    is Contact -> {
                        editableWorkOrderSubLineItem.itemId = result.data.id
                        editableWorkOrderSubLineItem.itemName = result.data.name
                        editableWorkOrderSubLineItem.contact = result.data
                    }
                }

                liveData.value = NetworkState.Success(builder.buildForm(vehicle, editableWorkOrderSubLineItem, editableWorkOrderLaborTimeEntry))
            }
            is NetworkState.Loading -> liveData.value = NetworkState.Loading()
            is NetworkState.Error -> liveData.value = NetworkState.Error(result.responseBody)
        }
        // switchMap observes this fresh holder, and it already holds its value, so each emission
        // of getItem yields exactly one form state.
        liveData
    }

    /**
     * Rebuilds every row from the given item without fetching. reloadSection still finds row
     * indices in formData's last list, not in these rows.
     */
    private val reloadForm = MutableLiveData<WorkOrderSubLineItem>()
    val formReloaded: LiveData<List<ListData>> = reloadForm.map {
        val builder = WorkOrderSubLineItemDetailsFormBuilder(account)
        builder.buildForm(vehicle, it, editableWorkOrderLaborTimeEntry)
    }

    private val _canCancel = MutableLiveData<Boolean>()
    val canCancel: LiveData<Boolean> = _canCancel

    private val refreshItem = MutableLiveData<RefreshableForm.RefreshItem>()
    val itemRefreshed: LiveData<RefreshableForm.RefreshItem> = refreshItem

    private val _changeWorkOrderSubLineItem = MutableLiveData<Boolean>()
    val changeWorkOrderSubLineItem: LiveData<Boolean> = _changeWorkOrderSubLineItem

    private val deleteSelected = MutableLiveData<Event<Unit>>()
    val showDeleteAlert: LiveData<Event<Unit>> = deleteSelected

    private val _workOrderSubLineItemChanged = MutableLiveData<WorkOrderSubLineItem>()
    val workOrderSubLineItemChanged: LiveData<WorkOrderSubLineItem> = _workOrderSubLineItemChanged

    private val _selectLinkedServiceTask = MutableLiveData<WorkOrderLineItem>()
    val selectLinkedServiceTask: LiveData<WorkOrderLineItem> = _selectLinkedServiceTask

    private val _selectPartLocation = MutableLiveData<Part>()
    val selectPartLocation: LiveData<Part> = _selectPartLocation

    private val _unlinkedServiceTask = MutableLiveData<WorkOrderViewModel.TaskItem.ServiceTaskUnlinked>()
    val unlinkedServiceTask: LiveData<WorkOrderViewModel.TaskItem.ServiceTaskUnlinked> = _unlinkedServiceTask

    private val _serviceTaskLinked = MutableLiveData<WorkOrderViewModel.TaskItem.LinkServiceTask>()
    val serviceTaskLinked: LiveData<WorkOrderViewModel.TaskItem.LinkServiceTask> = _serviceTaskLinked

    private val _linkedServiceTaskChanged = MutableLiveData<WorkOrderViewModel.TaskItem.LinkedServiceTaskChanged>()
    val linkedServiceTaskChanged: LiveData<WorkOrderViewModel.TaskItem.LinkedServiceTaskChanged> = _linkedServiceTaskChanged

    private val _partLocationUpdated = MutableLiveData<WorkOrderSubLineItem>()
    val partLocationUpdated: LiveData<WorkOrderSubLineItem> = _partLocationUpdated

    private val _showHoursUneditableAlert = MutableLiveData<Unit>()
    val showHoursUneditableAlert: LiveData<Unit> = _showHoursUneditableAlert

    private val _showTimeEntryRestrictedAlert = MutableLiveData<Unit>()
    val showTimeEntryRestrictedAlert: LiveData<Unit> = _showTimeEntryRestrictedAlert

    private val _showRemoveTimeEntryPrompt = MutableLiveData<Unit>()
    val showRemoveTimeEntryPrompt: LiveData<Unit> = _showRemoveTimeEntryPrompt

    /**
     * Reports the type of the edited copy, which may differ from the loaded item after
     * onItemSelected.
     */
    fun itemType() = editableWorkOrderSubLineItem.type()

    /**
     * Returns the editable copy, not the field of the same name.
     */
    fun workOrderSubLineItem() = editableWorkOrderSubLineItem

    fun changeButtonPressed() {
        _changeWorkOrderSubLineItem.value = true
    }

    fun delete() {
        deleteSelected.value = Event(Unit)
    }

    // The form may close at once only when nothing was edited.
    fun cancel() {
        _canCancel.value = !didEditForm
    }

    /**
     * reloadSection is passed on as the notifyItemChanged flag of the posted refresh. An unknown
     * key changes nothing and posts nothing.
     */
    fun formValueUpdated(formKey: String, value: Any?, reloadSection: Boolean = true) {
        val builder = WorkOrderSubLineItemDetailsFormBuilder(account)

        var maybeModel: ListData? = null

        when (formKey) {
            FormKeys.NOTES.key -> {
                // A value that is not a String clears the notes.
                val notes = value as? String

                editableWorkOrderSubLineItem.description = notes
                maybeModel = builder.generateNotesModel(notes)
            }
            FormKeys.QUANTITY.key -> {
                val quantity = value as? String

                // A null value or an unparsable string gives 0.0. The row and subtotal refresh
                // only when the number actually changes, so re-entering the same quantity does not
                // count as an edit.
                val newQuantity = quantity?.parseNumber() ?: 0.0
                if (newQuantity != editableWorkOrderSubLineItem.quantity) {
                    editableWorkOrderSubLineItem.quantity = newQuantity

                    reloadSubtotal()
                    // The last argument is true once the time entry has a start time, which the
                    // builder receives along with the item type.
                    maybeModel = builder.generateQuantityModel(newQuantity, editableWorkOrderSubLineItem.type(), editableWorkOrderLaborTimeEntry.startedAt != null)
                }
            }
            FormKeys.UNIT_COST.key -> {
                val costString = value as? String
                // Parsed against the account's currency symbol; a null result clears the unit
                // cost, and that still counts as a change when a cost was set before.
                val maybeUnitCost = costString?.parseCurrency(account?.currencySymbol)
                if (maybeUnitCost != editableWorkOrderSubLineItem.unitCost) {
                    editableWorkOrderSubLineItem.unitCost = maybeUnitCost

                    reloadSubtotal()
                    maybeModel = builder.generateUnitCostModel(maybeUnitCost, editableWorkOrderSubLineItem.type())
                }
            }
            FormKeys.START_TIME.key -> {
                val startedAt = value as? String

                // The start time goes on the entry first, so reloadQuantity can derive hours from
                // it before updateTimeLog stores the entry on the item.
                editableWorkOrderLaborTimeEntry.startedAt = startedAt

                reloadQuantity()
                editableWorkOrderSubLineItem.updateTimeLog(editableWorkOrderLaborTimeEntry)
                maybeModel = builder.generateStartTime(startedAt)
            }
            FormKeys.END_TIME.key -> {
                val endedAt = value as? String

                // Same order as START_TIME: set the entry, recompute quantity and subtotal, then
                // store the entry on the item.
                editableWorkOrderLaborTimeEntry.endedAt = endedAt

                reloadQuantity()

                editableWorkOrderSubLineItem.updateTimeLog(editableWorkOrderLaborTimeEntry)

                maybeModel = builder.generateEndTime(endedAt)
            }
        }

        // Only branches that produced a model refresh a row; unchanged quantity or cost posts
        // nothing.
        maybeModel?.let {
            reloadSection(formKey, it, reloadSection)
        }
    }

    /**
     * The entry is flagged with destroy instead of being dropped, and it stays attached through
     * updateTimeLog. The whole form is rebuilt through reloadForm. didEditForm is set here
     * directly because no reloadSection call runs.
     */
    fun removeTimeEntry() {
        editableWorkOrderLaborTimeEntry.destroy = true
        editableWorkOrderSubLineItem.updateTimeLog(editableWorkOrderLaborTimeEntry)
        didEditForm = true
        reloadForm.value = editableWorkOrderSubLineItem
    }

    fun linkedServiceTaskSelected(serviceTask: WorkOrderLineItem?) {

        // Only the first matching case fires. Relinking the same task, or passing null with
        // nothing linked, posts no event. The link itself is still applied below in
        // every case.
        when {
            // Case: started with a linked service task, but it was unlinked
            serviceTask == null && editableWorkOrderSubLineItem.linkedLineItem() != null -> {
                editableWorkOrderSubLineItem.linkedLineItem()?.let {
                    _unlinkedServiceTask.value = WorkOrderViewModel.TaskItem.ServiceTaskUnlinked(it, editableWorkOrderSubLineItem)
                }
            }
            // Case: started with no linked service task, but one service task linked
            serviceTask != null && editableWorkOrderSubLineItem.linkedLineItem() == null -> {
                _serviceTaskLinked.value = WorkOrderViewModel.TaskItem.LinkServiceTask(serviceTask, editableWorkOrderSubLineItem)
            }
            // Case: started with one service task, but are editing to a new service task
            serviceTask != null && editableWorkOrderSubLineItem.linkedLineItem()?.id != serviceTask.id -> {
                editableWorkOrderSubLineItem.linkedLineItem()?.let {
                    _linkedServiceTaskChanged.value = WorkOrderViewModel.TaskItem.LinkedServiceTaskChanged(it, serviceTask, editableWorkOrderSubLineItem)
                }
            }
        }

        // Example: linked to task A and null is passed, so ServiceTaskUnlinked(A) is posted and
        // the link is then cleared here.
        editableWorkOrderSubLineItem.linkLineItem(serviceTask)
        didEditForm = true

        val builder = WorkOrderSubLineItemDetailsFormBuilder(account)
        val model = builder.generateLinkedService(serviceTask?.itemName, editableWorkOrderSubLineItem.type())

        // Marks the form edited even when the same task was selected again.
        reloadSection(FormKeys.LINKED_SERVICE.key, model, true)
    }

    fun partLocationSelected(partLocation: PartLocation?) {
        // A null location clears the detail id and builds the inventory row from null.
        editableWorkOrderSubLineItem.partLocationDetailId = partLocation?.id
        val builder = WorkOrderSubLineItemDetailsFormBuilder(account)
        val model = builder.generateInventoryAdjustment(partLocation)

        reloadSection(FormKeys.INVENTORY_ADJUSTMENT.key, model, true)

        // Posts the whole edited copy so observers can read the new partLocationDetailId.
        _partLocationUpdated.value = editableWorkOrderSubLineItem
    }

    fun searchInputSelected(model: FormViewHolder.Model) {
        when (model.key) {
            // Opens each picker preset with the current value; for the inventory row that is the
            // copy's part, which may be null.
            FormKeys.LINKED_SERVICE.key -> _selectLinkedServiceTask.value = editableWorkOrderSubLineItem.linkedLineItem()
            FormKeys.INVENTORY_ADJUSTMENT.key -> _selectPartLocation.value = editableWorkOrderSubLineItem.part
        }
    }

    /**
     * A contact builds a labor item and a part builds a part item, each keeping the current linked
     * line item. Any other value, including null, keeps the item as it is, but the copy is still
     * rebuilt and refetched below.
     */
    fun onItemSelected(selectedItem: Selectable?) {
        when (selectedItem) {
            is Contact -> workOrderSubLineItem = WorkOrderSubLineItem.changeFromLabor(selectedItem, workOrderSubLineItem, workOrderSubLineItem.linkedLineItem())
            is Part -> workOrderSubLineItem = WorkOrderSubLineItem.changeFromPart(selectedItem, workOrderSubLineItem, workOrderSubLineItem.linkedLineItem())
        }

        // Starts a fresh editable copy from the replacement, so field edits made to the previous
        // copy are dropped.
        editableWorkOrderSubLineItem = workOrderSubLineItem.copy().apply { linkedLineItem = workOrderSubLineItem.linkedLineItem }

        // The field must already hold the replacement, because getItem reads the field to choose
        // which repository to call.
        refetchForm.value = workOrderSubLineItem
        _workOrderSubLineItemChanged.value = workOrderSubLineItem
    }

    fun uneditableFieldSelected(model: BaseFormModel) {
        when (model.key) {
            // Quantity, start time and end time rows route here when they are not editable; each
            // kind shows its own alert.
            FormKeys.QUANTITY.key -> _showHoursUneditableAlert.value = Unit
            FormKeys.START_TIME.key,
            FormKeys.END_TIME.key -> _showTimeEntryRestrictedAlert.value = Unit
        }
    }

    fun removeButtonPressed() {
        _showRemoveTimeEntryPrompt.value = Unit
    }

    /**
     * Quantity is derived from the time entry, so the subtotal must be rebuilt after it, since the
     * subtotal depends on quantity.
     */
    private fun reloadQuantity() {
        editableWorkOrderSubLineItem.calculateQuantity(editableWorkOrderLaborTimeEntry)
        val builder = WorkOrderSubLineItemDetailsFormBuilder(account)
        val model = builder.generateQuantityModel(
            editableWorkOrderSubLineItem.quantity, editableWorkOrderSubLineItem.type(),
            editableWorkOrderLaborTimeEntry.startedAt != null
        )
        reloadSection(FormKeys.QUANTITY.key, model, true)
        reloadSubtotal()
    }

    /**
     * Finds the first BaseFormModel row with the given key in formData's current list. Before the
     * form has loaded, or after an error, there is no list, so nothing is posted and no edit is
     * recorded.
     */
    private fun reloadSection(formKey: String, listData: ListData, notifyItemChanged: Boolean) {
        val index = formData.value?.data?.indexOfFirst {
            if (it is BaseFormModel) {
                it.key == formKey
            } else {
                false
            }
        } ?: return

        // Every posted row refresh counts as an edit, which is what cancel() reads.
        didEditForm = true
        refreshItem.value = RefreshableForm.RefreshItem(index, listData, notifyItemChanged)
    }

    private fun reloadSubtotal() {
        // The subtotal is taken from the item's current quantity and unit cost; reloadQuantity and
        // both cost branches call this after changing them.
        val subtotal = editableWorkOrderSubLineItem.subtotal()
        val builder = WorkOrderSubLineItemDetailsFormBuilder(account)
        val model = builder.generateSubtotal(subtotal, editableWorkOrderSubLineItem.type())
        reloadSection(FormKeys.SUBTOTAL.key, model, true)
    }
}
