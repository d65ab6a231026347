/*
 * Runs an editable service entry form as a RecyclerView of typed rows, with
 * ServiceEntryFormViewModel holding the entry's state and deciding what the list shows. The view
 * model emits full lists, single-row refreshes, selection requests, alerts and save states, and
 * the fragment observes each one against the view lifecycle. Row callbacks, dialog picks and
 * fragment results go back to the view model through calls such as valueUpdated, lineItemSaved or
 * addServiceTask. onCreate must build the view model first, because onCreateView wires the adapter
 * and observers to it. On save, the focused field is flushed, the form validated, and a success
 * state is reported to the shared view model and as a fragment result.
 */
package com.norletix.go_app.features.service_entries.form

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.model.TaxSettings
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemButtonBinding
import com.norletix.go_app.databinding.ItemFormAmountToggleBinding
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.databinding.ItemFormSwitchBinding
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemLineItemBinding
import com.norletix.go_app.databinding.ItemResolvedIssuesBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.SpacerBinding
import com.norletix.go_app.delegate.SelectDateTime
import com.norletix.go_app.delegate.SelectDateTimeDelegate
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.extensions.showAssetAttachmentSaveFailedToast
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.features.attachments.photos.PhotosActivity
import com.norletix.go_app.features.issues_old.form.IssueFormFragment
import com.norletix.go_app.features.service_entries.ServiceEntriesActivity
import com.norletix.go_app.features.service_entries.form.line_item.ServiceEntryLineItemDetailsFormFragment
import com.norletix.go_app.features.service_tasks.SelectServiceTaskFragment
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.features.vmrs.CategorizationSelectorFragment
import com.norletix.go_app.features.work_orders.detail.LineItemViewHolder
import com.norletix.go_app.features.work_orders.detail.LineItemViewHolderListener
import com.norletix.go_app.globals.FormValidationError
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.AttachableUri
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_entry.isCompleted
import com.norletix.go_app.models.service_entry_line_item.ServiceEntryLineItem
import com.norletix.go_app.models.service_entry_line_item.requireSystemGroup
import com.norletix.go_app.models.service_entry_line_item.requiresReasonForRepair
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vendor.Vendor
import com.norletix.go_app.models.vmrs.CategorizationType
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.issue.IssueRepository
import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.usecase.ConvertServiceRemindersToServiceEntryLineItemUseCase
import com.norletix.go_app.usecase.IsRepairPriorityClassNoneableRequiredUseCase
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.CustomizableForm
import com.norletix.go_app.view_models.MeterableFormViewModel
import com.norletix.go_app.view_models.RefreshableForm
import com.norletix.go_app.view_models.SelectableForm
import com.norletix.go_app.view_models.attachments.AssetAttachmentViewModel
import com.norletix.go_app.view_models.service_entry.ServiceEntryViewModel
import com.norletix.go_app.view_models.service_entry.form.ServiceEntryFormViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.Searchable.Query.SEARCHABLE_BY_NAME
import com.norletix.go_app.views.dialog.select.Searchable.Query.SERVICE_EQUALS
import com.norletix.go_app.views.dialog.select.Searchable.Query.SORT
import com.norletix.go_app.views.dialog.select.Searchable.Query.STATE_EQUALS
import com.norletix.go_app.views.dialog.select.Searchable.Query.VEHICLE_ID_EQUALS
import com.norletix.go_app.views.dialog.select.Searchable.QueryMap
import com.norletix.go_app.views.dialog.select.SelectableFormListener
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.issue.SelectIssuesDialogFragment
import com.norletix.go_app.views.dialog.select.types.label.SelectLabelsDialogFragment
import com.norletix.go_app.views.dialog.select.types.repair_priority_class.SelectRepairPriorityClassDialogFragment
import com.norletix.go_app.views.dialog.select.types.vendor.SelectVendorDialogFragment
import com.norletix.go_app.views.form.CustomFieldableForm
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.form.attachable.AttachableForm
import com.norletix.go_app.views.list.ButtonViewHolder
import com.norletix.go_app.views.list.ButtonViewHolderListener
import com.norletix.go_app.views.list.FormListViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.SpacerViewHolder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormAmountToggleViewHolder
import com.norletix.go_app.views.list.form.FormAmountToggleViewHolderListener
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolderListener
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesFormListener
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesViewHolder
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Implements one callback interface per row kind and picker, so every row view holder and
 * selection dialog can take this fragment as its listener. Date picking comes from
 * SelectDateTimeDelegate through Kotlin's interface delegation.
 */
@AndroidEntryPoint
class ServiceEntryFormFragment :
    Hilt_ServiceEntryFormFragment(),
    AttachableForm,
    CustomFieldableForm,
    FormAmountToggleViewHolderListener,
    FormInlineViewHolderListener,
    FormListViewHolderListener,
    FormViewHolderListener,
    FormSwitchViewHolderListener,
    LineItemViewHolderListener,
    MultiSelectableItemListener,
    ResolvedIssuesFormListener,
    SelectableFormListener,
    SingleSelectableItemListener,
    ButtonViewHolderListener,
    SelectDateTime by SelectDateTimeDelegate() {
    /**
     * Hilt fills these fields before onCreate's body runs, and onCreate passes most of them
     * straight into the ServiceEntryFormViewModel factory.
     */
    @Inject
    lateinit var convertServiceRemindersToServiceEntryLineItemUseCase: ConvertServiceRemindersToServiceEntryLineItemUseCase

    @Inject
    lateinit var customFieldRepository: CustomFieldRepository

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var issueRepository: IssueRepository

    @Inject
    lateinit var serviceEntryRepository: ServiceEntryRepository

    @Inject
    lateinit var serviceReminderRepository: ServiceReminderRepository

    @Inject
    lateinit var serviceTaskRepository: ServiceTaskRepository

    @Inject
    lateinit var sessionService: SessionService

    @Inject
    lateinit var vehicleRepository: VehicleRepository

    /**
     * Scoped to this fragment, so attachment processing state lasts only as long as this form.
     */
    private val assetAttachmentViewModel by viewModels<AssetAttachmentViewModel>()
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity; onCreate can
     * change its selection before the form view model reads the selected vehicle.
     */
    private val sharedAssetViewModel by activityViewModels<AssetViewModel>()
    /**
     * Activity-scoped; it receives the saved entry on success and provides the account used for
     * the repair priority class rule.
     */
    private val sharedViewModel by activityViewModels<ServiceEntryViewModel>()
    /**
     * Assigned in onCreate; reading it earlier, including through actionBarTitle, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var serviceEntryFormViewModel: ServiceEntryFormViewModel

    override val actionBarTitle: String
        get() {
            // Picks the "new" or "edit" title from the view model's isNewEntry, so the title is
            // only valid once onCreate has run.
            return if (serviceEntryFormViewModel.isNewEntry) {
                getString(R.string.fragment_service_entry_form_new_service_entry)
            } else {
                getString(R.string.fragment_service_entry_form_edit_service_entry)
            }
        }

    /**
     * Null when no asset is selected in the shared asset view model.
     */
    override val actionBarSubtitle: String?
        get() = sharedAssetViewModel.selectedAsset()?.name

    override val phraseSubstitutes: Map<String, String> = mapOf("vmrs" to "VMRS")

    /**
     * A getter, so each read builds a new Observer; setObservers reads it only once per view,
     * which keeps one observer per view.
     */
    private val onCanCancel: Observer<SingularEvent<Boolean>>
        get() = Observer { event ->
            event.contentIfNotHandled?.let {
                // The boolean answer from the view model's cancel check goes to cancelForm;
                // cancel() below starts that check.
                cancelForm(it)
            }
        }

    /**
     * Unlike the other observers, this one is created once per fragment instance, not rebuilt on
     * each read.
     */
    private val onDataSelected: Observer<SingularEvent<SelectableForm.SelectableData>> =
        Observer { event ->
            val (key, selectedItems) = event.contentIfNotHandled ?: return@Observer

            // Keys without a branch here are ignored, so a new selectable field needs its own
            // branch to open any dialog.
            when (key) {
                ServiceEntryFormBuilder.FormKey.LABELS.key -> {
                    selectLabels(key, selectedItems)
                }

                ServiceEntryFormBuilder.FormKey.LINE_ITEMS.key -> {
                    // Line items ignore the carried selection and always open the service task
                    // picker, whose results come back through fragment results instead.
                    selectServiceTasks()
                }

                ServiceEntryFormBuilder.FormKey.RESOLVED_ISSUES.key -> {
                    selectIssues(key, selectedItems)
                }

                ServiceEntryFormBuilder.FormKey.REPAIR_PRIORITY_CLASS.key -> {
                    selectRepairPriorityClass(key, selectedItems)
                }

                ServiceEntryFormBuilder.FormKey.VENDOR.key -> {
                    selectVendor(key, selectedItems)
                }
            }
        }

    private val onDocumentSelected: Observer<SingularEvent<AssetAttachmentViewModel.AssetAttachmentResult>>
        get() = Observer { event ->
            event.contentIfNotHandled?.let {
                // The picker state is shown for every result, and the attachment is only added
                // when that state is SUCCESS.
                showDocumentState(it.state)
                if (it.state == AssetPickerFragment.State.SUCCESS) {
                    // The attachment is cast to Document here, and it reaches the form under the
                    // ADD_DOCUMENTS key.
                    serviceEntryFormViewModel.valueUpdated(FormBuilder.FormKey.ADD_DOCUMENTS.key, it.assetAttachment as Document)
                }
            }
        }

    private val onItemRefreshed: Observer<SingularEvent<RefreshableForm.RefreshItem>>
        get() = Observer { event ->
            event.contentIfNotHandled?.let {
                // A refresh with null listData is dropped and leaves the list unchanged.
                it.listData?.let { listData ->
                    binding.fragmentFormCl.fragmentFormRv.post {
                        // Posting to the RecyclerView defers the change to its message queue, so
                        // the adapter is not changed while the list is laying out or scrolling.
                        formAdapter.setItem(it.position, listData, it.notifyItemChanged)
                    }
                }
            }
        }

    private val onFormDataChange: Observer<NetworkState<MutableList<ListData>>>
        get() = Observer { state ->
            binding.fragmentFormCl.fragmentFormPb.visibility =
                if (state is NetworkState.Loading) View.VISIBLE else View.INVISIBLE

            if (state is NetworkState.Success) {
                // A Success without data leaves the current rows in place.
                state.data?.let {
                    formAdapter.setItems(it)
                }
            } else if (state is NetworkState.Error) {
                Toast
                    .makeText(
                        requireContext(),
                        getString(R.string.unable_to_load_service_entry_error),
                        Toast.LENGTH_SHORT,
                    ).show()
                // A failed load shows the toast and then dismisses, so the user does not stay on
                // an empty form.
                dismiss()
            }
        }

    private val onImageSelected: Observer<SingularEvent<AssetAttachmentViewModel.AssetAttachmentResult>>
        get() = Observer { event ->
            event.contentIfNotHandled?.let {
                showImageState(it.state)
                if (it.state == AssetPickerFragment.State.SUCCESS) {
                    // Same flow as documents: the image is added under ADD_PHOTOS only on SUCCESS.
                    serviceEntryFormViewModel.valueUpdated(FormBuilder.FormKey.ADD_PHOTOS.key, it.assetAttachment as Image)
                }
            }
        }

    private val onRefreshForm: Observer<List<ListData>>
        get() = Observer { listDataList ->
            formAdapter.setItems(listDataList)
        }

    private val onSaveFailed: Observer<SingularEvent<AssetAttachmentViewModel.AssetAttachmentFailedResult>>
        get() = Observer { event ->
            event.contentIfNotHandled?.let {
                showAssetAttachmentSaveFailedToast(
                    it.type,
                    it.attachmentType,
                )
            }
        }

    private val onSaveServiceEntry: Observer<NetworkState<ServiceEntry>>
        get() = Observer { state ->
            binding.fragmentFormCl.fragmentFormPb.visibility =
                if (state is NetworkState.Loading) View.VISIBLE else View.INVISIBLE

            // Loading only toggles the progress bar; Success and Error are handled in the two
            // blocks below.
            if (state is NetworkState.Success) {
                state.data?.let {
                    // The shared view model is told about the saved entry only when the response
                    // carries data.
                    sharedViewModel.serviceEntrySaved(it)
                }
                // The empty REQUEST_SE_CREATED result goes out on every success, even without
                // data, through the parent fragment manager, so a listener only learns that a save
                // finished.
                setFragmentResult(REQUEST_SE_CREATED, Bundle())
                formSubmissionSuccessful()
            }

            if (state is NetworkState.Error) {
                // The server's error body becomes form errors, the form is rebuilt from the
                // current entry with those errors attached, and then the failure is reported.
                val formErrors = getErrorMessageFromErrorBody(state.responseBody)
                serviceEntryFormViewModel.refreshForm(serviceEntryFormViewModel.serviceEntry(), formErrors)
                formSubmissionFailed(formErrors)
            }
        }

    private val onShowAlert: Observer<SingularEvent<MeterableFormViewModel.MeterAlert>>
        get() = Observer { event ->
            event.contentIfNotHandled?.let {
                // Each meter validity type has its own alert, and any other type shows nothing.
                when (it.alertType) {
                    MeterEntry.MeterEntryValidityType.HISTORICAL -> showHistoricalMeterAlert(it.key, it.meterValue)
                    MeterEntry.MeterEntryValidityType.TOO_HIGH_MAX -> showMeterTooHighMaxAlert(it.key, it.meterValue)
                    MeterEntry.MeterEntryValidityType.TOO_HIGH_SUGGESTED -> showMeterTooHighSuggestedAlert(it.key, it.meterValue)
                    MeterEntry.MeterEntryValidityType.TOO_LOW -> showMeterTooLowAlert(it.key, it.meterValue)
                    else -> {}
                }
            }
        }

    private val onShowCustomFieldAlert: Observer<SingularEvent<CustomizableForm.CustomFieldAlert>>
        get() = Observer { event ->
            event.contentIfNotHandled?.let {
                // Passes the fragment's current context, which is null while the fragment is
                // detached.
                showCustomFieldAlert(context, it)
            }
        }

    private val onShowLineItemForm: Observer<Event<ServiceEntryLineItem>>
        get() = Observer { event ->
            event.getContentIfNotHandled(javaClass)?.let {
                // Skipped when the fragment has no activity; the dialog and its result listener
                // share the activity's fragment manager, so results posted there reach this
                // listener.
                activity?.supportFragmentManager?.let { fragmentManager ->
                    ServiceEntryLineItemDetailsFormFragment.Companion.apply {
                        // Registered before the dialog is shown and bound to this fragment's
                        // lifecycle, so it is removed when the fragment is destroyed; registering
                        // again under the same key replaces the earlier listener.
                        fragmentManager.setFragmentResultListener(REQUEST_EDIT_LINE_ITEM, this@ServiceEntryFormFragment) { _, bundle ->
                            bundle.parcelable<ServiceEntryLineItemDetailsFormFragment.FormResult>(RESULT_FORM_RESULT)?.let { result ->
                                when (result) {
                                    is ServiceEntryLineItemDetailsFormFragment.FormResult.SaveServiceEntryLineItem -> {
                                        // When the edit replaced another item, the old one
                                        // (changedItemFrom) is deleted before the new item is
                                        // saved, so the entry does not hold both.
                                        result.changedItemFrom?.let { itemToDelete ->
                                            serviceEntryFormViewModel.deleteLineItem(itemToDelete)
                                        }
                                        serviceEntryFormViewModel.lineItemSaved(result.serviceEntryLineItem)
                                        // Subtask line items are saved after their parent, one
                                        // call each.
                                        result.subtaskLineItems.forEach { serviceEntryFormViewModel.lineItemSaved(it) }
                                    }
                                    is ServiceEntryLineItemDetailsFormFragment.FormResult.DeleteServiceEntryLineItem -> {
                                        // A delete removes changedItemFrom too, if present, and
                                        // then the item itself.
                                        result.changedItemFrom?.let { itemToDelete ->
                                            serviceEntryFormViewModel.deleteLineItem(itemToDelete)
                                        }
                                        serviceEntryFormViewModel.deleteLineItem(result.serviceEntryLineItem)
                                    }
                                }
                            }
                        }
                        // The dialog gets the current entry, the chosen line item and whether the
                        // entry has open issues.
                        newInstance(serviceEntryFormViewModel.serviceEntry(), it, serviceEntryFormViewModel.hasOpenIssues())
                            .show(fragmentManager, TAG)
                    }
                }
            }
        }

    companion object {
        /**
         * Used as the show tag for the line item dialog.
         */
        val TAG: String = ServiceEntryFormFragment::class.java.simpleName

        /**
         * Fragment result key sent with an empty bundle after each successful save.
         */
        const val REQUEST_SE_CREATED = "REQUEST_SE_CREATED"

        /**
         * The argument keys written here are the ones onCreate reads back; a null entry is stored
         * as a null parcelable.
         */
        fun newInstance(
            serviceEntry: ServiceEntry?,
            shouldReload: Boolean = true,
        ): ServiceEntryFormFragment {
            return ServiceEntryFormFragment().apply {
                arguments =
                    Bundle().apply {
                        // Read back in onCreate with the same key.
                        putParcelable("com.norletix.go_app.service_entry", serviceEntry)
                        // onCreate falls back to true when this flag is absent.
                        putBoolean("should_reload", shouldReload)
                    }
            }
        }

        /**
         * Builds a new in-memory entry from preselected tasks and line items and delegates to the
         * first factory.
         */
        fun newInstance(
            serviceTasks: List<ServiceTask>,
            serviceEntryLineItems: List<ServiceEntryLineItem>,
            taxSettings: TaxSettings,
            vehicle: Vehicle?,
        ): ServiceEntryFormFragment {
            val serviceEntry =
                ServiceEntry(taxSettings, vehicle).apply {
                    this.serviceTasks = serviceTasks
                    this.serviceEntryLineItems = serviceEntryLineItems
                }
            // Reload is turned off for this in-memory entry, and the view model receives false
            // instead of the default true.
            return newInstance(serviceEntry, shouldReload = false)
        }
    }

    /**
     * Called from onCreateView, after the adapter exists; every observer is tied to
     * viewLifecycleOwner, so each new view registers a fresh set and the old set is dropped with
     * the old view.
     */
    private fun setObservers() {
        // LiveData hands the latest value to an observer once its owner is started, so a value
        // emitted before the view existed still reaches it.
        assetAttachmentViewModel.documentSelected.observe(viewLifecycleOwner, onDocumentSelected)
        assetAttachmentViewModel.imageSelected.observe(viewLifecycleOwner, onImageSelected)
        assetAttachmentViewModel.saveFailed.observe(viewLifecycleOwner, onSaveFailed)
        serviceEntryFormViewModel.apply {
            canCancel.observe(viewLifecycleOwner, onCanCancel)
            formData.observe(viewLifecycleOwner, onFormDataChange)
            itemRefreshed.observe(viewLifecycleOwner, onItemRefreshed)
            refreshForm.observe(viewLifecycleOwner, onRefreshForm)
            saveServiceEntryNetworkState.observe(viewLifecycleOwner, onSaveServiceEntry)
            selectData.observe(viewLifecycleOwner, onDataSelected)
            showCustomFieldAlert.observe(viewLifecycleOwner, onShowCustomFieldAlert)
            showLineLineItemForm.observe(viewLifecycleOwner, onShowLineItemForm)
            alerts.observe(viewLifecycleOwner, onShowAlert)
            showToast.observe(viewLifecycleOwner) { event ->
                context?.let {
                    Toast.makeText(it, event.toString(), Toast.LENGTH_LONG).show()
                }
            }

            // Shares the progress bar with formData and save states, so whichever emits last sets
            // its visibility.
            activityInProgress.observe(viewLifecycleOwner) { inProgress ->
                binding.fragmentFormCl.fragmentFormPb.visibility = if (inProgress) View.VISIBLE else View.INVISIBLE
            }

            // Collect the VMRS validation errors while the view is at least started.
            val owner = viewLifecycleOwner
            // repeatOnLifecycle starts collecting each time the view reaches STARTED and cancels
            // when it drops below, so errors are not handled while the view is stopped.
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A null emission is treated as an empty map.
                    vmrsValidationErrors.collect { errors ->
                        handleVmrsValidationErrors(errors.orEmpty())
                    }
                }
            }
        }
        // The form is rebuilt from the updated entry with no errors, which clears any errors shown
        // before.
        sharedViewModel.serviceEntryAttachmentsUpdated.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled(javaClass)?.let {
                serviceEntryFormViewModel.refreshForm(it, emptyList())
            }
        }
        // A deleted local attachment is passed to the view model so the form can drop it.
        sharedAttachmentViewModel.localAttachmentDeleted.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { deletedAttachment ->
                serviceEntryFormViewModel.attachmentUpdated(deletedAttachment)
            }
        }
        // A locally saved photo goes in under the same ADD_PHOTOS key used for picked images.
        sharedAttachmentViewModel.localPhotoSaved.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { localPhoto ->
                serviceEntryFormViewModel.valueUpdated(FormBuilder.FormKey.ADD_PHOTOS.key, localPhoto)
            }
        }
    }

    /**
     * Does nothing if the fragment is not attached to an activity.
     */
    private fun selectIssues(
        key: String,
        selectedItems: ArrayList<Selectable>,
    ) {
        activity?.supportFragmentManager?.let {
            // With no selected asset, the vehicle id and name are null and canCreateIssue is
            // false.
            val asset = sharedAssetViewModel.selectedAsset()
            SelectIssuesDialogFragment
                .newInstance(
                    R.string.fragment_service_entry_form_select_issues,
                    key,
                    selectedItems,
                    SEARCHABLE_BY_NAME,
                    queryMap =
                        arrayListOf(
                            QueryMap(SORT, "name"),
                            QueryMap(STATE_EQUALS, "open"),
                            QueryMap(VEHICLE_ID_EQUALS, asset?.id?.toString() ?: ""),
                        ),
                    vehicleId = asset?.id,
                    vehicleName = asset?.name,
                    canCreateIssue = asset?.canCreate(PermissionTypes.ISSUES) == true,
                    listener = this@ServiceEntryFormFragment,
                ).show(it, "SelectIssuesDialog")
        }
    }

    /**
     * Labels are listed sorted by name, and adding new labels depends on the view model's
     * canCreateLabel.
     */
    private fun selectLabels(
        key: String,
        selectedItems: ArrayList<Selectable>,
    ) {
        activity?.supportFragmentManager?.let {
            SelectLabelsDialogFragment
                .newInstance(
                    R.string.fragment_service_entry_form_select_labels,
                    key,
                    selectedItems,
                    SEARCHABLE_BY_NAME,
                    queryMap = arrayListOf(QueryMap(SORT, "name")),
                    canAddNewItem = serviceEntryFormViewModel.canCreateLabel(),
                    listener = this@ServiceEntryFormFragment,
                ).show(it, "SelectLabelsDialog")
        }
    }

    /**
     * Passes no query filters, and "uncategorized" is the text for the none option.
     */
    private fun selectRepairPriorityClass(
        key: String,
        selectedItems: ArrayList<Selectable>,
    ) {
        activity?.supportFragmentManager?.let {
            SelectRepairPriorityClassDialogFragment
                .newInstance(
                    R.string.fragment_work_order_form_update_repair_priority_class,
                    key,
                    selectedItems,
                    SEARCHABLE_BY_NAME,
                    queryMap = arrayListOf(),
                    listener = this,
                    noneText = requireContext().getString(R.string.placeholder_uncategorized),
                    noneable =
                        IsRepairPriorityClassNoneableRequiredUseCase(
                            account = sharedViewModel.account,
                            isCompleted = serviceEntryFormViewModel.serviceEntry().isCompleted,
                        ).invoke(),
                ).show(it, SelectRepairPriorityClassDialogFragment.TAG)
        }
    }

    /**
     * Opens the issue form with a null first argument, for the selected asset, on the child
     * fragment manager, with this fragment as its listener.
     */
    override fun addIssueSelected() {
        val asset = sharedAssetViewModel.selectedAsset()
        IssueFormFragment
            .newInstance(
                null,
                asset?.id,
                asset?.name,
                false,
                false,
                this,
            ).show(childFragmentManager, IssueFormFragment.TAG)
    }

    /**
     * Both result listeners are registered on the activity's fragment manager, the same one the
     * picker is shown on, before it is shown, and they are bound to the view lifecycle so a
     * destroyed view no longer receives them.
     */
    private fun selectServiceTasks() {
        activity?.supportFragmentManager?.let { fragmentManager ->
            fragmentManager.setFragmentResultListener("REQUEST_KEY_SERVICE_REMINDER", viewLifecycleOwner) { _, bundle ->
                val serviceReminder = bundle.parcelable<ServiceReminder>("com.norletix.go_app.service_reminder")
                // A reminder without an id is ignored and no toast is shown.
                serviceReminder?.id?.let {
                    serviceEntryFormViewModel.addServiceReminders(listOf(it))
                    Toast.makeText(
                        context,
                        getString(R.string.item_was_added_to_service_entry, serviceReminder.serviceTaskName),
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
            fragmentManager.setFragmentResultListener("REQUEST_KEY_SERVICE_TASK", viewLifecycleOwner) { _, bundle ->
                // Pass the selected [ServiceTask]s into the view model.
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                val serviceTasks: Array<ServiceTask>? =
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelableArray("com.norletix.go_app.service_tasks", ServiceTask::class.java)
                    } else {
                        bundle.getParcelableArray("com.norletix.go_app.service_tasks") as Array<ServiceTask>?
                    }
                // A missing array adds nothing and shows no toast.
                if (serviceTasks != null) {
                    serviceTasks.forEach {
                        serviceEntryFormViewModel.addServiceTask(it)
                    }
                    Toast
                        .makeText(
                            context,
                            when (val serviceTaskCount = serviceTasks.count()) {
                                1 -> getString(R.string.item_was_added_to_service_entry, serviceTasks.first().name)
                                else -> getString(R.string.items_was_added_to_service_entry, serviceTaskCount)
                            },
                            Toast.LENGTH_LONG,
                        ).show()
                }
            }
            // Bring up the service task selector.
            SelectServiceTaskFragment(
                sharedAssetViewModel.selectedAsset()?.id,
                getString(R.string.add_to_service_entry),
                true,
            ).show(fragmentManager, "SelectServiceTaskFragment")
        }
    }

    /**
     * Lists only vendors matching the service filter, sorted by name, marked with the SERVICE
     * classification.
     */
    private fun selectVendor(
        key: String,
        selectedItems: ArrayList<Selectable>,
    ) {
        activity?.supportFragmentManager?.let {
            SelectVendorDialogFragment
                .newInstance(
                    R.string.fragment_service_entry_form_select_vendor,
                    key,
                    selectedItems,
                    SEARCHABLE_BY_NAME,
                    queryMap =
                        arrayListOf(
                            QueryMap(SERVICE_EQUALS, "true"),
                            QueryMap(SORT, "name"),
                        ),
                    canAddNewItem = serviceEntryFormViewModel.canCreateVendor(),
                    vendorClassification = Vendor.Classification.SERVICE,
                    listener = this@ServiceEntryFormFragment,
                ).show(it, "SelectedVendorDialog")
        }
    }

    /**
     * A position with no line item returns early, before any listener is registered or selector
     * shown.
     */
    override fun categorizationChipClicked(position: Int) {
        val lineItem = serviceEntryFormViewModel.serviceEntry().lineItems().getOrNull(position) ?: return
        // This extension registers on the parent fragment manager with this fragment as owner, and
        // the selector below is shown on that same manager, so its result reaches this listener.
        setFragmentResultListener("request_key_categorization") { _, result ->
            serviceEntryFormViewModel.onCategorizationSelected(
                position,
                result.parcelable<VmrsReasonForRepair>("selected_reason_for_repair"),
                result.parcelable<VmrsSystemGroup>("selected_system_group"),
                result.parcelable<VmrsSystem>("selected_system"),
                result.parcelable<VmrsAssembly>("selected_assembly"),
                result.parcelable<VmrsComponent>("selected_component"),
            )
        }
        // The selector starts at the system group step with the item's current VMRS values;
        // whether reason for repair and system group are required comes from the session account.
        CategorizationSelectorFragment(
            CategorizationType.SystemGroup,
            lineItem.vmrsReasonForRepair,
            lineItem.vmrsSystemGroup,
            lineItem.vmrsSystem,
            lineItem.vmrsAssembly,
            lineItem.vmrsComponent,
            lineItem.requiresReasonForRepair(sessionService.account),
            lineItem.requireSystemGroup(sessionService.account),
            lineItem.serviceTask?.id,
        ).show(parentFragmentManager, "CategorizationSelectorFragment")
    }

    /**
     * Same flow as categorizationChipClicked, except the selector opens at the reason for repair
     * step.
     */
    override fun reasonForRepairChipClicked(position: Int) {
        val lineItem = serviceEntryFormViewModel.serviceEntry().lineItems().getOrNull(position) ?: return
        // Uses the same request key as the categorization chip, so the result handling is shared,
        // and the position captured here decides which line item is updated.
        setFragmentResultListener("request_key_categorization") { _, result ->
            serviceEntryFormViewModel.onCategorizationSelected(
                position,
                result.parcelable<VmrsReasonForRepair>("selected_reason_for_repair"),
                result.parcelable<VmrsSystemGroup>("selected_system_group"),
                result.parcelable<VmrsSystem>("selected_system"),
                result.parcelable<VmrsAssembly>("selected_assembly"),
                result.parcelable<VmrsComponent>("selected_component"),
            )
        }
        CategorizationSelectorFragment(
            CategorizationType.ReasonForRepair,
            lineItem.vmrsReasonForRepair,
            lineItem.vmrsSystemGroup,
            lineItem.vmrsSystem,
            lineItem.vmrsAssembly,
            lineItem.vmrsComponent,
            lineItem.requiresReasonForRepair(sessionService.account),
            lineItem.requireSystemGroup(sessionService.account),
            lineItem.serviceTask?.id,
        ).show(parentFragmentManager, "CategorizationSelectorFragment")
    }

    override fun assetAttachmentSelected(
        attachable: Attachable,
        attachmentType: Attachment.AttachmentType,
        attachableUri: AttachableUri,
        key: String?,
    ) {
        // The key is not used here; the processed result comes back through the imageSelected or
        // documentSelected observers.
        assetAttachmentViewModel.processAssetAttachment(attachableUri, attachable, attachmentType)
    }

    override fun cancel() {
        // The view model answers through canCancel, which onCanCancel passes to cancelForm.
        serviceEntryFormViewModel.cancel()
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> =
        object : ListItemRecyclerViewAdapter<ListData>(
            compareItems = { _, _ -> false },
            compareContents = { _, _ -> false },
        ) {
            override fun getLayoutId(
                position: Int,
                obj: ListData,
            ): Int {
                // The layout id doubles as the view type; onCreateViewHolder matches these same
                // ids, so a new row type needs a branch in both when blocks.
                return when (obj) {
                    is FormViewHolder.Model -> R.layout.item_form
                    is FormAmountToggleViewHolder.Model -> R.layout.item_form_amount_toggle
                    is FormInlineViewHolder.Model -> R.layout.item_form_inline
                    is FormSwitchViewHolder.Model -> R.layout.item_form_switch
                    is LineItemViewHolder.Model -> R.layout.item_line_item
                    is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                    is ResolvedIssuesViewHolder.FormModel -> R.layout.item_resolved_issues
                    is SpacerViewHolder.Model -> R.layout.spacer
                    is ButtonViewHolder.Model -> R.layout.item_button
                    else -> R.layout.item
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ): RecyclerView.ViewHolder {
                val inflater =
                    LayoutInflater.from(parent.context)
                // Button, form, toggle, inline, switch, line item and resolved issue holders call
                // back into this fragment; section headers and spacers get no listener.
                return when (viewType) {
                    R.layout.item_button -> {
                        ButtonViewHolder(
                            ItemButtonBinding.inflate(inflater, parent, false),
                            this@ServiceEntryFormFragment,
                        )
                    }
                    R.layout.item_form -> {
                        FormViewHolder(
                            ItemFormBinding.inflate(inflater, parent, false),
                            this@ServiceEntryFormFragment,
                        )
                    }
                    R.layout.item_form_amount_toggle -> {
                        FormAmountToggleViewHolder(
                            ItemFormAmountToggleBinding.inflate(inflater, parent, false),
                            this@ServiceEntryFormFragment,
                        )
                    }
                    R.layout.item_form_inline -> {
                        FormInlineViewHolder(
                            ItemFormInlineBinding.inflate(inflater, parent, false),
                            this@ServiceEntryFormFragment,
                        )
                    }
                    R.layout.item_form_switch -> {
                        FormSwitchViewHolder(
                            ItemFormSwitchBinding.inflate(inflater, parent, false),
                            this@ServiceEntryFormFragment,
                        )
                    }
                    R.layout.item_line_item -> {
                        LineItemViewHolder(
                            ItemLineItemBinding.inflate(inflater, parent, false),
                            null,
                            this@ServiceEntryFormFragment,
                        )
                    }
                    R.layout.item_resolved_issues -> {
                        ResolvedIssuesViewHolder(
                            ItemResolvedIssuesBinding.inflate(inflater, parent, false),
                            formListener = this@ServiceEntryFormFragment,
                        )
                    }
                    R.layout.item_section_header -> {
                        SectionHeaderViewHolder(ItemSectionHeaderBinding.inflate(inflater, parent, false))
                    }
                    R.layout.spacer -> {
                        SpacerViewHolder(SpacerBinding.inflate(inflater, parent, false))
                    }
                    else -> {
                        ListViewHolder(
                            ItemBinding.inflate(inflater, parent, false),
                            this@ServiceEntryFormFragment,
                        )
                    }
                }
            }
        }

    override fun customFieldValueSelected(
        formKey: String,
        value: Any?,
    ) {
        serviceEntryFormViewModel.valueUpdated(formKey, value)
    }

    override fun dateInputSelected(model: FormInlineViewHolder.Model) {
        // Launched in the fragment's lifecycleScope, not the view's, and cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            this@ServiceEntryFormFragment.dateInputSelectedRoutine(model)
        }
    }

    override fun deleteIssueSelected(
        model: ResolvedIssuesViewHolder.FormModel,
        issueToDelete: Issue,
    ) {
        // Passes the model's hasOpenIssues flag along with the issue to delete.
        serviceEntryFormViewModel.deleteIssue(issueToDelete, model.hasOpenIssues)
    }

    override fun formValueUpdated(
        model: BaseFormModel,
        value: String,
    ) {
        // Text rows pass their raw string value, keyed by the row's key.
        serviceEntryFormViewModel.valueUpdated(model.key, value)
    }

    override fun lineItemSelected(position: Int) {
        serviceEntryFormViewModel.lineItemSelected(position)
    }

    override fun newSelectableItemSaved(selectableItem: Selectable) {
        serviceEntryFormViewModel.newSelectableItemSaved(selectableItem)
    }

    override fun onButtonChecked(
        key: String,
        isRightToggle: Boolean,
        isChecked: Boolean,
    ) {
        serviceEntryFormViewModel.onButtonChecked(key, isRightToggle, isChecked)
    }

    override fun onButtonClick(key: String) {
        when (key) {
            // Only the add service tasks button reacts; other button keys are ignored.
            ServiceEntryFormBuilder.FormKey.ADD_SERVICE_TASKS.key -> serviceEntryFormViewModel.addServiceTasks()
            else -> {}
        }
    }

    override fun onCheckedChanged(
        model: FormSwitchViewHolder.Model,
        isChecked: Boolean,
    ) {
        serviceEntryFormViewModel.onCheckedChanged(model, isChecked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing flag both count as true.
        val shouldReload = arguments?.getBoolean("should_reload", true) ?: true

        val serviceEntry: ServiceEntry? =
            arguments?.let { bundle ->
                bundle.parcelable<ServiceEntry>("com.norletix.go_app.service_entry")
            }
        // If the entry's vehicle differs from the shared selection, or nothing is selected, the
        // selection switches to it; for example, entry vehicle 42 with vehicle 7 selected selects
        // Vehicle(42, entry.vehicleName).
        serviceEntry?.let { entry ->
            entry.vehicleId?.let { vehicleId ->
                val selectedVehicleId: Int? = sharedAssetViewModel.selectedVehicle()?.id
                if (selectedVehicleId == null || selectedVehicleId != vehicleId.toInt()) {
                    sharedAssetViewModel.assetSelected(Vehicle(id = vehicleId.toInt(), name = entry.vehicleName))
                }
            }
        }

        // ViewModelProvider runs this factory only when this fragment has no view model yet, so
        // after a configuration change the existing instance comes back and the arguments and
        // vehicle are not applied again.
        serviceEntryFormViewModel =
            ViewModelProvider(
                this,
                BaseViewModelFactory {
                    // Read inside the factory, after the vehicle alignment above, so a new view
                    // model starts with the entry's own vehicle.
                    val vehicle = sharedAssetViewModel.selectedVehicle()
                    ServiceEntryFormViewModel(
                        serviceEntry,
                        vehicle,
                        shouldReload,
                        sessionService.account,
                        serviceEntryRepository,
                        issueRepository,
                        vehicleRepository,
                        serviceReminderRepository,
                        convertServiceRemindersToServiceEntryLineItemUseCase,
                        customFieldRepository,
                        featureFlags,
                    )
                },
            ).get(ServiceEntryFormViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The adapter must exist before the RecyclerView is set up, and observers are attached
        // last so the first emitted list finds a ready adapter.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        formAdapter = createAdapter()
        setupRecyclerView()
        setObservers()
        return view
    }

    override fun onFormListViewHolderClick(model: ListViewHolder.FormModel) {
        val serviceEntry = serviceEntryFormViewModel.serviceEntry()
        // Only comments, documents and photos rows react to clicks; other list rows are ignored.
        when (model.key) {
            FormBuilder.FormKey.ADD_COMMENTS.key -> {
                addComments(serviceEntry, serviceEntryFormViewModel.canCreateComments())
            }
            FormBuilder.FormKey.ADD_DOCUMENTS.key -> {
                addDocuments(childFragmentManager, serviceEntry, serviceEntry.vehicleName)
            }
            FormBuilder.FormKey.ADD_PHOTOS.key -> {
                addPhotos(childFragmentManager, serviceEntry, serviceEntry.vehicleName)
            }
        }
    }

    override fun onItemSelected(
        key: String,
        selectedItem: Selectable?,
    ) {
        // A single pick may be null, which passes a cleared value to the view model.
        serviceEntryFormViewModel.valueUpdated(key, selectedItem)
    }

    override fun onItemsSelected(
        key: String,
        selectedItems: List<Selectable>,
    ) {
        serviceEntryFormViewModel.valueUpdated(key, selectedItems)
    }

    override fun popoverInputSelected(model: FormViewHolder.Model) {
        serviceEntryFormViewModel.popoverInputSelected(model.key)
    }

    override fun save() {
        // Commits the value still being typed in the focused field before validation, so the last
        // edit is included.
        getFocusedData()?.let { focusedData ->
            serviceEntryFormViewModel.valueUpdated(focusedData.key, focusedData.value, false)
        }
        hideKeyboard()
        serviceEntryFormViewModel.validateFormForSave()
    }

    override fun selectIssuesSelected() {
        serviceEntryFormViewModel.selectIssuesSelected()
    }

    override fun searchInputSelected(model: FormViewHolder.Model) {
        serviceEntryFormViewModel.searchInputSelected(model)
    }

    override fun showCustomFieldAlert(
        context: Context?,
        alert: CustomizableForm.CustomFieldAlert,
    ) {
        // Forwards to the CustomFieldableForm default by name, so this override adds no behavior
        // of its own.
        super<CustomFieldableForm>.showCustomFieldAlert(context, alert)
    }

    override fun showAttachmentToast(
        message: Int,
        duration: Int,
    ) {
        Toast.makeText(context, message, duration).show()
    }

    override fun showDocumentState(state: AssetPickerFragment.State) {
        // Like showImageState and viewPhotos(attachable), this forwards to the AttachableForm
        // default.
        super<AttachableForm>.showDocumentState(state)
    }

    override fun showImageState(state: AssetPickerFragment.State) {
        super<AttachableForm>.showImageState(state)
    }

    override fun uneditableFieldSelected(model: BaseFormModel) {
        // Shows nothing while detached; the dialog only explains that the field is restricted and
        // has a dismiss button.
        context?.let {
            MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog)
                .setTitle(context?.getString(R.string.fragment_service_entry_form_field_restricted))
                .setMessage(context?.getString(R.string.fragment_service_entry_form_field_restricted_message))
                .setPositiveButton(context?.getString(R.string.dismiss_plain_text), null)
                .show()
        }
    }

    override fun updateMeterValue(
        formKey: String,
        value: Double?,
        shouldSubmit: Boolean,
        reloadSection: Boolean,
    ) {
        serviceEntryFormViewModel.updateMeterValue(
            formKey,
            value,
            shouldSubmit,
            reloadSection,
        )
    }

    override fun clearEditTextValue(model: FormAmountToggleViewHolder.Model) {
        // Clearing a field sends null with the same false flag that save uses when flushing the
        // focused field.
        serviceEntryFormViewModel.valueUpdated(model.key, null, false)
    }

    override fun viewPhotos(attachable: Attachable) {
        super<AttachableForm>.viewPhotos(attachable)
    }

    override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
        serviceEntryFormViewModel.valueUpdated(model.key, null, false)
    }

    override fun viewPhotos() {
        // The entry is marked as the selected attachable before any photo screen opens, so that
        // screen can read it from the shared state.
        sharedAttachmentViewModel.attachableSelected(serviceEntryFormViewModel.serviceEntry())
        // The navigation action is built even when a host activity handles the photos itself.
        val action =
            NavGraphDirections.actionGlobalViewLocalPhotos(
                serviceEntryFormViewModel.canCreatePhotos(),
                serviceEntryFormViewModel.canDeletePhotos(),
                false,
            )
        // ServiceEntriesActivity (no nav graph) shows the entry's local photos in PhotosActivity; so
        // do the other hosts without a nav graph (every one but TabActivity).
        (activity as? ServiceEntriesActivity)?.viewPhotos(serviceEntryFormViewModel.serviceEntry())
            ?: activity?.takeIf { it !is TabActivity }?.let { it.startActivityForResult(PhotosActivity.newIntent(it, serviceEntryFormViewModel.serviceEntry(), null, true, serviceEntryFormViewModel.canCreatePhotos(), serviceEntryFormViewModel.canDeletePhotos(), false), 3) }
            ?: findNavController().safeNavigate(action)
    }

    override fun voidMeterChecked(
        model: FormInlineViewHolder.Model,
        checked: Boolean,
    ) {
        // The third argument is true here, unlike the false passed when clearing or flushing
        // values.
        serviceEntryFormViewModel.updateMeterVoidState(model.key, checked, true)
    }

    /**
     * Reports the VMRS validation errors of all line items to the form, each distinct error once.
     */
    private suspend fun handleVmrsValidationErrors(errors: Map<*, List<FormValidationError>>) {
        // A new collector is built for each emitted map, tied to the fragment's lifecycleScope
        // with this form as its target.
        FormErrorsCollector(lifecycleScope, this).emit(errors)
    }
}

// Reads a typed Parcelable from the bundle, using the class-aware lookup on API 33 and later.
private inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        getParcelable(key, T::class.java)
    } else {
        // The older path uses a safe cast, so a value of another type gives null instead of
        // throwing.
        @Suppress("DEPRECATION")
        getParcelable(key) as? T
    }
