/*
 * Shows one service entry line item as a list of form rows, gathers edits and hands the finished
 * item back to whichever screen opened it. newInstance packs the entry, the line item and an
 * open-issues flag into the arguments. onCreate unpacks them into a
 * ServiceEntryLineItemDetailsFormViewModel, and onCreateView builds the adapter, sets up the list
 * and attaches observers, so the view model must exist before the view is created. Row view
 * holders call back through the listener interfaces; most callbacks forward to the view model. The
 * view model's one-shot events open pickers and dialogs, refresh rows, or post a FormResult under
 * REQUEST_EDIT_LINE_ITEM before the fragment dismisses itself.
 */
package com.norletix.go_app.features.service_entries.form.line_item

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemButtonBinding
import com.norletix.go_app.databinding.ItemDropdownBinding
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.databinding.ItemLineItemFormHeaderBinding
import com.norletix.go_app.databinding.ItemResolvedIssuesBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.SpacerBinding
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.launchAndCollectIn
import com.norletix.go_app.features.issues_old.form.IssueFormFragment
import com.norletix.go_app.features.vmrs.CategorizationSelectorFragment
import com.norletix.go_app.globals.FormValidationError
import com.norletix.go_app.features.work_orders.form.line_item.LineItemFormHeaderListener
import com.norletix.go_app.features.work_orders.form.line_item.LineItemFormHeaderViewHolder
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_entry_line_item.ServiceEntryLineItem
import com.norletix.go_app.models.service_entry_line_item.requireSystemGroup
import com.norletix.go_app.models.service_entry_line_item.requiresReasonForRepair
import com.norletix.go_app.models.vmrs.CategorizationType
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.service_entry.form.line_item.ServiceEntryLineItemDetailsFormViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableFormListener
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.issue.SelectIssuesDialogFragment
import com.norletix.go_app.views.dialog.select.types.service_task.SelectUsageServiceTaskDialogFragment
import com.norletix.go_app.views.list.ButtonViewHolder
import com.norletix.go_app.views.list.ButtonViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.SpacerViewHolder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.DropdownViewHolder
import com.norletix.go_app.views.list.form.DropdownViewHolderListener
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesFormListener
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesViewHolder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Implements every row and picker listener itself, so each view holder and selection dialog gets
 * this fragment as its callback target and no separate listener objects are kept.
 */
@AndroidEntryPoint
class ServiceEntryLineItemDetailsFormFragment : Hilt_ServiceEntryLineItemDetailsFormFragment(),
    FormViewHolderListener,
    FormInlineViewHolderListener,
    LineItemFormHeaderListener,
    ResolvedIssuesFormListener,
    SelectableFormListener,
    SingleSelectableItemListener,
    MultiSelectableItemListener,
    DropdownViewHolderListener,
    ButtonViewHolderListener {

    /**
     * Assigned once in onCreate; any access before that, such as from a view holder bound early,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ServiceEntryLineItemDetailsFormViewModel

    /**
     * Scoped to the activity, so it holds the same selected asset and vehicle that the opening
     * screen used; it is read again each time a picker opens, not cached here.
     */
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()

    /**
     * Injected by Hilt when the fragment attaches, so it is ready by onCreate, where its account
     * is handed to the view model.
     */
    @Inject
    lateinit var sessionService: SessionService

    /**
     * Not used by the fragment itself; it is only passed through to the view model's constructor.
     */
    @Inject
    lateinit var customFieldRepository: CustomFieldRepository

    companion object {
        /**
         * simpleName gives "ServiceEntryLineItemDetailsFormFragment", so the request key becomes
         * "ServiceEntryLineItemDetailsFormFragment.REQUEST_EDIT_LINE_ITEM"; the listener in the
         * opening screen must use these same constants to receive the result.
         */
        val TAG: String = ServiceEntryLineItemDetailsFormFragment::class.java.simpleName
        val REQUEST_EDIT_LINE_ITEM = "${TAG}.REQUEST_EDIT_LINE_ITEM"
        val RESULT_FORM_RESULT = "${TAG}.RESULT_FORM_RESULT"

        /**
         * The three bundle keys written here are the exact strings onCreate reads back; renaming
         * one side without the other makes onCreate's casts fail.
         */
        fun newInstance(
            serviceEntry: ServiceEntry,
            lineItem: ServiceEntryLineItem,
            hasOpenIssues: Boolean,
        ): ServiceEntryLineItemDetailsFormFragment =
            ServiceEntryLineItemDetailsFormFragment().apply {
                arguments = bundleOf(
                    "com.norletix.go_app.service_entry" to serviceEntry,
                    "com.norletix.go_app.line_item" to lineItem,
                    "com.norletix.go_app.has_open_issues" to hasOpenIssues,
                )
            }
    }

    /**
     * Parcelable so an instance can travel inside the result bundle; the receiver tells save from
     * delete by checking the subclass.
     */
    sealed class FormResult : Parcelable {
        @Parcelize
        data class SaveServiceEntryLineItem(
            val serviceEntryLineItem: ServiceEntryLineItem,
            val changedItemFrom: ServiceEntryLineItem?,
            val subtaskLineItems: List<ServiceEntryLineItem>,
        ) : FormResult()

        @Parcelize
        data class DeleteServiceEntryLineItem(
            val serviceEntryLineItem: ServiceEntryLineItem,
            val changedItemFrom: ServiceEntryLineItem?,
        ) : FormResult()
    }

    /**
     * Read from resources each time it is accessed, so it follows the current locale.
     */
    override val actionBarTitle: String get() = getString(R.string.fragment_details_form_line_item_details)

    override val actionBarSubtitle: String? get() = null

    /**
     * The layout id returned here also serves as the view type, so getLayoutId and
     * onCreateViewHolder must stay in step: a new model class needs a branch in both, or it falls
     * through to item_form and a FormViewHolder.
     */
    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> = object : ListItemRecyclerViewAdapter<ListData>() {
        override fun getLayoutId(position: Int, obj: ListData): Int {
            return when (obj) {
                is ButtonViewHolder.Model -> R.layout.item_button
                is FormInlineViewHolder.Model -> R.layout.item_form_inline
                is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                is LineItemFormHeaderViewHolder.Model -> R.layout.item_line_item_form_header
                is ResolvedIssuesViewHolder.Model -> R.layout.item_resolved_issues
                is SpacerViewHolder.Model -> R.layout.spacer
                is DropdownViewHolder.Model -> R.layout.item_dropdown
                else -> R.layout.item_form
            }
        }

        // viewType is one of the layout ids from getLayoutId; every interactive holder gets this
        // fragment as its listener.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                R.layout.item_button -> ItemButtonBinding.inflate(inflater, parent, false)
                    .let { binding -> ButtonViewHolder(binding, this@ServiceEntryLineItemDetailsFormFragment) }
                R.layout.item_dropdown -> ItemDropdownBinding.inflate(inflater, parent, false)
                    .let { binding -> DropdownViewHolder(binding, this@ServiceEntryLineItemDetailsFormFragment) }
                R.layout.item_form_inline -> ItemFormInlineBinding.inflate(inflater, parent, false)
                    .let { binding -> FormInlineViewHolder(binding, this@ServiceEntryLineItemDetailsFormFragment) }
                R.layout.item_line_item_form_header -> ItemLineItemFormHeaderBinding.inflate(inflater, parent, false)
                    .let { binding -> LineItemFormHeaderViewHolder(binding, this@ServiceEntryLineItemDetailsFormFragment) }
                R.layout.item_resolved_issues -> ItemResolvedIssuesBinding.inflate(inflater, parent, false)
                    .let { binding -> ResolvedIssuesViewHolder(binding, formListener = this@ServiceEntryLineItemDetailsFormFragment) }
                R.layout.item_section_header -> ItemSectionHeaderBinding.inflate(inflater, parent, false)
                    .let { binding -> SectionHeaderViewHolder(binding) }
                R.layout.spacer -> SpacerBinding.inflate(inflater, parent, false)
                    .let { binding -> SpacerViewHolder(binding) }
                else -> ItemFormBinding.inflate(inflater, parent, false)
                    .let { binding -> FormViewHolder(binding, this@ServiceEntryLineItemDetailsFormFragment) }
            }
        }
    }

    /**
     * The arguments must come from newInstance: if they are missing or hold the wrong type, the
     * non-null casts below throw and the fragment fails while being created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hasOpenIssues = arguments?.getBoolean("com.norletix.go_app.has_open_issues") as Boolean
        val serviceEntryLineItem = arguments?.run {
            // API 33 and later use the typed getParcelable; older versions use the untyped call
            // with a safe cast, and a wrong type then fails at the outer cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("com.norletix.go_app.line_item", ServiceEntryLineItem::class.java)
            } else {
                getParcelable("com.norletix.go_app.line_item") as? ServiceEntryLineItem
            }
        } as ServiceEntryLineItem
        val serviceEntry = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("com.norletix.go_app.service_entry",ServiceEntry::class.java)
            } else {
                getParcelable("com.norletix.go_app.service_entry") as? ServiceEntry
            }
        } as ServiceEntry
        // ViewModelProvider reuses a stored instance for this fragment if one exists, so after
        // recreation the freshly read arguments and the current vehicle do not replace what the
        // existing view model already holds.
        viewModel = ViewModelProvider(
            this,
            BaseViewModelFactory {
                ServiceEntryLineItemDetailsFormViewModel(
                    serviceEntry,
                    serviceEntryLineItem,
                    sharedAssetViewModel.selectedVehicle(),
                    hasOpenIssues,
                    sessionService.account,
                    customFieldRepository
                )
            },
        ).get(ServiceEntryLineItemDetailsFormViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // formAdapter must be assigned before setupRecyclerView runs, and observers come last
        // because formData may deliver its current list at once and needs the adapter in place.
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            formAdapter = createAdapter()
            setupRecyclerView()
            setObservers()
        }
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
     * and added once more on the next onCreateView, without piling up duplicates.
     */
    private fun setObservers() {
        with(viewModel) {
            // getContentIfNotHandled hands out an event's content once, so an event that was
            // already consumed does not fire again when a new view re-observes it.
            canCancel.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { cancelForm(it) }
            }
            // The result is posted before dismiss, so the opening screen receives it once it is
            // started again.
            deleteLineItem.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled(this@ServiceEntryLineItemDetailsFormFragment.javaClass)?.let {
                    setFragmentResult(
                        REQUEST_EDIT_LINE_ITEM,
                        bundleOf(
                            RESULT_FORM_RESULT to FormResult.DeleteServiceEntryLineItem(
                                serviceEntryLineItem = viewModel.serviceEntryLineItem,
                                changedItemFrom = viewModel.lineItem.takeIf {
                                    // changedItemFrom takes viewModel.lineItem only when the two
                                    // service task ids differ; for example ids 5 and 7 send
                                    // lineItem, while 5 and 5 send null.
                                    viewModel.serviceEntryLineItem.serviceTaskId != viewModel.lineItem.serviceTaskId
                                },
                            ),
                        ),
                    )
                    dismiss()
                }
            }
            // Each emission replaces the whole adapter list, whereas itemRefreshed below updates a
            // single row.
            formData.observe(viewLifecycleOwner) { items ->
                formAdapter.setItems(items)
            }
            // Updates one row in place; an event whose listData is null is consumed without any
            // change.
            itemRefreshed.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { item ->
                    val listData = item.listData
                    if (listData != null) {
                        // Posting defers the update to a later turn of the main loop, so it does
                        // not land inside a RecyclerView layout or scroll pass, where adapter
                        // changes are not allowed.
                        binding.fragmentFormCl.fragmentFormRv.post {
                            formAdapter.setItem(item.position, listData, item.notifyItemChanged)
                        }
                    }
                }
            }
            // Save carries the same changedItemFrom rule as delete and adds the edited item's
            // subtasks.
            saveLineItem.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled(this@ServiceEntryLineItemDetailsFormFragment.javaClass)?.let {
                    setFragmentResult(
                        REQUEST_EDIT_LINE_ITEM,
                        bundleOf(
                            RESULT_FORM_RESULT to FormResult.SaveServiceEntryLineItem(
                                serviceEntryLineItem = viewModel.serviceEntryLineItem,
                                changedItemFrom = viewModel.lineItem.takeIf {
                                    viewModel.serviceEntryLineItem.serviceTaskId != viewModel.lineItem.serviceTaskId
                                },
                                subtaskLineItems = viewModel.serviceEntryLineItem.subtasks,
                            ),
                        ),
                    )
                    dismiss()
                }
            }
            // Inside apply, key and selectedItems come from the event content, and the call
            // resolves to the fragment's private selectIssues, which opens the picker.
            selectIssues.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled(this@ServiceEntryLineItemDetailsFormFragment.javaClass)?.apply {
                    selectIssues(key, selectedItems)
                }
            }
            // Resolves in the same way to the fragment's private selectServiceTask.
            selectServiceTask.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled(this@ServiceEntryLineItemDetailsFormFragment.javaClass)?.apply {
                    selectServiceTask(key, selectedItems)
                }
            }

            // The event only asks for confirmation; the deletion itself starts from the dialog's
            // positive button.
            showDeleteAlert.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled(this@ServiceEntryLineItemDetailsFormFragment.javaClass)?.let {
                    showDeleteAlert()
                }
            }
            // The payload is the form key of the tapped categorization row, which decides which
            // level the selector opens on.
            showCategorizationPopup.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { key ->
                    showCategorizationPopup(key)
                }
            }

            // Collection is tied to the view lifecycle owner with STARTED as the given state, so
            // errors are shown only while this view is active.
            validationErrors.launchAndCollectIn(
                viewLifecycleOwner,
                Lifecycle.State.STARTED,
            ) { errors ->
                showValidationErrors(errors)
            }
        }
    }

    /**
     * setFragmentResultListener registers on this fragment's parent fragment manager, the same
     * manager that shows the selector; a new registration for the same key replaces the previous
     * one, so opening the selector repeatedly does not stack listeners.
     */
    private fun showCategorizationPopup(formKey: String) {
        setFragmentResultListener("request_key_categorization") { _, bundle ->

            val reasonForRepair = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Any of the five values is null when the bundle lacks it or holds a different
                // type.
                bundle.getParcelable("selected_reason_for_repair", VmrsReasonForRepair::class.java)
            }
            else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("selected_reason_for_repair") as? VmrsReasonForRepair
            }

            val systemGroup = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("selected_system_group", VmrsSystemGroup::class.java)
            }
            else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("selected_system_group") as? VmrsSystemGroup
            }

            val system = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("selected_system", VmrsSystem::class.java)
            }
            else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("selected_system") as? VmrsSystem
            }

            val assembly = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("selected_assembly", VmrsAssembly::class.java)
            }
            else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("selected_assembly") as? VmrsAssembly
            }

            val component = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("selected_component", VmrsComponent::class.java)
            }
            else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("selected_component") as? VmrsComponent
            }

            // Notify ViewModel for each updated field
            viewModel.onItemSelected(ServiceEntryLineItemDetailsFormBuilder.FormKey.REASON_FOR_REPAIR.key, reasonForRepair)
            // All five fields are forwarded every time, nulls included, so the form takes the
            // selector's full set of choices rather than only the level that was opened.
            viewModel.onItemSelected(ServiceEntryLineItemDetailsFormBuilder.FormKey.SYSTEM_GROUP.key, systemGroup)
            viewModel.onItemSelected(ServiceEntryLineItemDetailsFormBuilder.FormKey.SYSTEM.key, system)
            viewModel.onItemSelected(ServiceEntryLineItemDetailsFormBuilder.FormKey.ASSEMBLY.key, assembly)
            viewModel.onItemSelected(ServiceEntryLineItemDetailsFormBuilder.FormKey.COMPONENT.key, component)
        }

        // The form key picks the level the selector opens on, and any unmatched key falls back to
        // ReasonForRepair; the current five values, the two requirement flags for the account and
        // the service task id seed the selector.
        CategorizationSelectorFragment(
            when (formKey) {
                ServiceEntryLineItemDetailsFormBuilder.FormKey.REASON_FOR_REPAIR.key -> CategorizationType.ReasonForRepair
                ServiceEntryLineItemDetailsFormBuilder.FormKey.SYSTEM_GROUP.key -> CategorizationType.SystemGroup
                ServiceEntryLineItemDetailsFormBuilder.FormKey.SYSTEM.key -> CategorizationType.System
                ServiceEntryLineItemDetailsFormBuilder.FormKey.ASSEMBLY.key -> CategorizationType.Assembly
                ServiceEntryLineItemDetailsFormBuilder.FormKey.COMPONENT.key -> CategorizationType.Component
                else -> CategorizationType.ReasonForRepair
            },
            viewModel.serviceEntryLineItem.vmrsReasonForRepair,
            viewModel.serviceEntryLineItem.vmrsSystemGroup,
            viewModel.serviceEntryLineItem.vmrsSystem,
            viewModel.serviceEntryLineItem.vmrsAssembly,
            viewModel.serviceEntryLineItem.vmrsComponent,
            viewModel.serviceEntryLineItem.requiresReasonForRepair(viewModel.account),
            viewModel.serviceEntryLineItem.requireSystemGroup(viewModel.account),
            viewModel.serviceEntryLineItem.serviceTask?.id
        ).show(parentFragmentManager, "CategorizationSelectorFragment")
    }

    /**
     * With no attached context, no dialog appears and nothing is deleted; the negative button has
     * no handler, so it only closes the dialog.
     */
    private fun showDeleteAlert() {
        context?.let {
            MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog)
                .setTitle(getString(R.string.confirm_delete_plain_text))
                .setMessage(getString(R.string.fragment_details_form_confirm_delete_prompt))
                .setNegativeButton(R.string.cancel_plain_text, null)
                .setPositiveButton(R.string.delete_plain_text) { _, _ ->
                    viewModel.deleteLineItem()
                }.show()
        }
    }

    /**
     * Single picks go through onItemSelected, while multi-select results below go through
     * valueUpdated with the flag set to true.
     */
    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        viewModel.onItemSelected(key, selectedItem)
    }

    override fun onItemsSelected(key: String, selectedItems: List<Selectable>) {
        viewModel.valueUpdated(key, selectedItems, true)
    }

    /**
     * Opened on the child fragment manager with this fragment as listener; with no selected asset,
     * the id and name passed are both null.
     */
    override fun addIssueSelected() {
        val vehicle = sharedAssetViewModel.selectedAsset()
        IssueFormFragment.newInstance(null, vehicle?.id, vehicle?.name, false, false, this)
            .show(childFragmentManager, IssueFormFragment.TAG)
    }

    override fun cancel() {
        viewModel.cancel()
    }

    /**
     * The model argument is not used; only the issue itself goes to the view model.
     */
    override fun deleteIssueSelected(model: ResolvedIssuesViewHolder.FormModel, issueToDelete: Issue) {
        viewModel.deleteIssue(issueToDelete)
    }

    /**
     * Only the four VMRS levels below Reason for Repair show an explanation; any other disabled
     * dropdown ignores the tap.
     */
    override fun disabledDropdownSelected(model: DropdownViewHolder.Model) {
        when(model.key) {
            ServiceEntryLineItemDetailsFormBuilder.FormKey.SYSTEM_GROUP.key,
            ServiceEntryLineItemDetailsFormBuilder.FormKey.SYSTEM.key,
            ServiceEntryLineItemDetailsFormBuilder.FormKey.ASSEMBLY.key,
            ServiceEntryLineItemDetailsFormBuilder.FormKey.COMPONENT.key -> {
                context?.let {
                    MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog)
                        .setTitle(getString(R.string.service_entry_line_item_details_vmrs_disabled_msg_title))
                        .setMessage(getString(R.string.service_entry_line_item_details_vmrs_disabled_msg_body))
                        .setPositiveButton(getString(R.string.service_entry_line_item_details_vmrs_disabled_msg_button_text), null)
                        .show()
                }
            }
        }
    }

    override fun dropdownSelected(model: DropdownViewHolder.Model) {
        viewModel.dropdownInputSelected(model.key)
    }

    /**
     * Reason for Repair gets its own message and the four other VMRS levels share one; any other
     * key yields null and no dialog.
     */
    override fun lockedDropdownSelected(model: DropdownViewHolder.Model) {
        context?.let { context ->
            val message = when(model.key) {
                ServiceEntryLineItemDetailsFormBuilder.FormKey.REASON_FOR_REPAIR.key -> {
                    getString(R.string.service_entry_line_item_details_vmrs_rfr_locked_msg_body)
                }
                ServiceEntryLineItemDetailsFormBuilder.FormKey.SYSTEM_GROUP.key,
                ServiceEntryLineItemDetailsFormBuilder.FormKey.SYSTEM.key,
                ServiceEntryLineItemDetailsFormBuilder.FormKey.ASSEMBLY.key,
                ServiceEntryLineItemDetailsFormBuilder.FormKey.COMPONENT.key -> {
                    getString(R.string.service_entry_line_item_details_vmrs_locked_msg_body)
                }
                else -> null
            }
            message?.let {
                MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
                    .setTitle(getString(R.string.service_entry_line_item_details_vmrs_locked_msg_title))
                    .setMessage(it)
                    .setPositiveButton(getString(R.string.service_entry_line_item_details_vmrs_disabled_msg_button_text), null)
                    .show()
            }
        }
    }

    /**
     * The dialog appears only when both resource ids are set; a row with just a title or just a
     * message shows nothing.
     */
    override fun helpButtonClicked(model: DropdownViewHolder.Model) {
        context?.let { context ->
            val title = model.helpTextTitleResourceId?.let { getString(it) }
            val message = model.helpTextMessageResourceId?.let { getString(it) }

            if (title != null && message != null) {
                MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok_plain_text, null)
                    .show()
            }
        }

    }

    override fun newSelectableItemSaved(selectableItem: Selectable) {
        viewModel.newSelectableItemSaved(selectableItem)
    }

    /**
     * Typed values are sent with the flag true, unlike clearing a field or flushing on save, which
     * send false.
     */
    override fun formValueUpdated(model: BaseFormModel, value: String) {
        viewModel.valueUpdated(model.key, value, true)
    }

    override fun popoverInputSelected(model: FormViewHolder.Model) {
        viewModel.popoverInputSelected(model.key)
    }

    /**
     * These overrides only call the interface defaults and add no behaviour of their own.
     */
    override fun searchInputSelected(model: FormViewHolder.Model) {
        super.searchInputSelected(model)
    }

    override fun clearDateInput(model: FormInlineViewHolder.Model) {
        super.clearDateInput(model)
    }

    override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
        // Clearing sends a null value with the flag false, unlike formValueUpdated.
        viewModel.valueUpdated(model.key, null, false)
    }

    override fun onValueChange(model: FormInlineViewHolder.Model, value: String) {
        super.onValueChange(model, value)
    }

    override fun voidMeterChecked(model: FormInlineViewHolder.Model, void: Boolean) {
        super.voidMeterChecked(model, void)
    }

    override fun dateInputSelected(model: FormInlineViewHolder.Model) {
        super.dateInputSelected(model)
    }

    override fun selectIssuesSelected() {
        viewModel.selectIssuesSelected()
    }

    override fun uneditableFieldSelected(model: BaseFormModel) {
        // Names FormViewHolderListener explicitly; Kotlin requires this qualifier when more than
        // one supertype provides a default for the same member.
        super<FormViewHolderListener>.uneditableFieldSelected(model)
    }

    /**
     * Only the DELETE key is handled; taps on any other button are ignored.
     */
    override fun onButtonClick(key: String) {
        when (key) {
            ServiceEntryLineItemDetailsFormBuilder.FormKey.DELETE.key -> viewModel.delete()
        }
    }

    /**
     * Shown on the activity's fragment manager, so nothing opens when the fragment is detached
     * from its activity. The query lists open issues for the selected vehicle sorted by name; with
     * no vehicle the id filter is an empty string and creating issues is disabled.
     */
    private fun selectIssues(key: String, selectedItems: ArrayList<Selectable>) {
        activity?.supportFragmentManager?.let {
            val vehicle = sharedAssetViewModel.selectedAsset()

            SelectIssuesDialogFragment.newInstance(
                R.string.fragment_work_order_form_select_issues,
                key,
                selectedItems,
                Searchable.Query.SEARCHABLE_BY_NAME,
                arrayListOf(
                    Searchable.QueryMap(Searchable.Query.SORT, "name"),
                    Searchable.QueryMap(Searchable.Query.STATE_EQUALS, "open"),
                    Searchable.QueryMap(Searchable.Query.VEHICLE_ID_EQUALS, vehicle?.id?.toString() ?: ""),
                ),
                null,
                null,
                vehicle?.canCreate(PermissionTypes.ISSUES) ?: false,
                this,
            ).show(it, "SelectIssuesDialog")
        }
    }

    /**
     * Two query lists are passed: both exclude archived tasks and filter by vehicle id, the first
     * also sorts by name and the second also includes usage; a missing vehicle gives an empty id
     * string in both.
     */
    private fun selectServiceTask(key: String, selectedItems: ArrayList<Selectable>) {
        activity?.supportFragmentManager?.let {
            val vehicle = sharedAssetViewModel.selectedAsset()

            SelectUsageServiceTaskDialogFragment.newInstance(
                R.string.fragment_service_reminder_form_select_service_task,
                key,
                selectedItems,
                Searchable.Query.SEARCHABLE_BY_NAME_DESCRIPTION,
                arrayListOf(
                    Searchable.QueryMap(Searchable.Query.ARCHIVED_AT_NULL, "1"),
                    Searchable.QueryMap(Searchable.Query.SORT, "name"),
                    Searchable.QueryMap(Searchable.Query.VEHICLE_ID_EQUALS, vehicle?.id?.toString() ?: ""),
                ),
                arrayListOf(
                    Searchable.QueryMap(Searchable.Query.ARCHIVED_AT_NULL, "1"),
                    Searchable.QueryMap(Searchable.Query.INCLUDE_USAGE, "true"),
                    Searchable.QueryMap(Searchable.Query.VEHICLE_ID_EQUALS, vehicle?.id?.toString() ?: "")
                ),
                viewModel.canCreateServiceTask(),
                this,
            ).show(it, "SelectServiceTaskDialog")
        }
    }

    /**
     * The button press is only forwarded; the view model decides what changing the service task
     * involves.
     */
    override fun onChangeButtonPressed() {
        viewModel.changeServiceTask()
    }

    /**
     * The focused field's value is pushed to the view model before validation, so a value still
     * being typed is included; validateFormForSave then leads to the save or error events observed
     * above.
     */
    override fun save() {
        hideKeyboard()
        getFocusedData()?.let {
            viewModel.valueUpdated(it.key, it.value, false)
        }
        viewModel.validateFormForSave()
    }

    /**
     * Reports the line item's VMRS validation errors to the form.
     */
    private suspend fun showValidationErrors(errors: List<FormValidationError>) {
        // A new collector is built for each emitted error list, and it runs in the fragment's
        // lifecycleScope rather than the view's.
        LineItemDetailsErrorCollector(lifecycleScope, this).emit(errors)
    }
}
