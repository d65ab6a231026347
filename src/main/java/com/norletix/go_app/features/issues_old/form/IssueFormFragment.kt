/*
 * Drives a form for creating or editing an issue. It builds an IssueFormViewModel from the
 * fragment arguments, the activity-scoped selected asset and the session user, then shows the view
 * model's ListData rows through an adapter that picks a view holder for each row type. Row
 * callbacks, selection dialogs and attachment pickers all feed values back through
 * issueFormViewModel.valueUpdated or related calls. The view model answers through LiveData, which
 * the observers here turn into list updates, alerts, toasts or navigation. The view model must
 * exist before any observer or row callback runs, so onCreate creates it, and only then does
 * onCreateView build the adapter, attach observers and load the form.
 */
package com.norletix.go_app.features.issues_old.form

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norletix.go_app.features.attachments.photos.PhotosActivity
import com.norletix.go_app.features.tab.TabActivity
import androidx.recyclerview.widget.RecyclerView
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.services.SprigEventType
import com.norletix.go.common.services.SprigService
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.databinding.ItemFormSwitchBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.delegate.SelectDateTime
import com.norletix.go_app.delegate.SelectDateTimeDelegate
import com.norletix.go_app.extensions.getIntOrNull
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.extensions.showAssetAttachmentSaveFailedToast
import com.norletix.go_app.extensions.coalesceLocalDateTime
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.AttachableUri
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.label.Label
import com.norletix.go_app.models.meter_entry.MeterEntry.MeterEntryValidityType
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import com.norletix.go_app.repositories.issue.IssueRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.CustomizableForm
import com.norletix.go_app.view_models.MeterableFormViewModel
import com.norletix.go_app.view_models.RefreshableForm
import com.norletix.go_app.view_models.attachments.AssetAttachmentViewModel
import com.norletix.go_app.view_models.issue.IssueViewModel
import com.norletix.go_app.view_models.issue.form.IssueFormViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableFormListener
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.asset.SelectAssetFragment
import com.norletix.go_app.views.dialog.select.types.contact.SelectContactDialogFragment
import com.norletix.go_app.views.dialog.select.types.contact.SelectContactsDialogFragment
import com.norletix.go_app.views.dialog.select.types.label.SelectLabelsDialogFragment
import com.norletix.go_app.views.form.CustomFieldableForm
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.form.FormFragment
import com.norletix.go_app.views.form.attachable.AttachableForm
import com.norletix.go_app.views.list.FormListViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolderListener
import com.norletix.go_app.views.list.form.shouldPromptForTime
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The fragment implements every row, dialog and attachment listener interface itself, so each view
 * holder and dialog it creates calls back into this one instance. selectDate comes from
 * SelectDateTimeDelegate by class delegation.
 */
@AndroidEntryPoint
class IssueFormFragment : Hilt_IssueFormFragment(), AttachableForm, CustomFieldableForm,
    FormViewHolderListener, FormInlineViewHolderListener, FormListViewHolderListener,
    FormSwitchViewHolderListener, MultiSelectableItemListener, SingleSelectableItemListener,
    SelectDateTime by SelectDateTimeDelegate() {

    /**
     * Scoped to this fragment, not the activity, so its documentSelected, imageSelected and
     * saveFailed events reach only this form instance.
     */
    private val assetAttachmentViewModel: AssetAttachmentViewModel by viewModels<AssetAttachmentViewModel>(
        ownerProducer = { this@IssueFormFragment }
    )

    /**
     * Activity-scoped. It seeds the form's asset in initializeViewModels, supplies the action bar
     * subtitle and is cleared in onDismiss when clear_on_dismiss was set.
     */
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()
    /**
     * Activity-scoped IssueViewModel that onIssueSaved hands each saved issue to. It is assigned
     * in initializeViewModels.
     */
    private lateinit var sharedViewModel: IssueViewModel
    /**
     * Fragment-scoped form state. It is lateinit, so reading it before onCreate, for example
     * through actionBarTitle, throws UninitializedPropertyAccessException.
     */
    private lateinit var issueFormViewModel: IssueFormViewModel
    /**
     * Set only by newInstance and never written to the arguments bundle. When the system recreates
     * the fragment through its no-argument constructor, this field is null, and the
     * newSelectableItemSaved call is skipped.
     */
    private var selectableFormListener: SelectableFormListener? = null

    /**
     * Injected by Hilt. These repositories are only handed to the IssueFormViewModel constructor
     * in initializeViewModels and are not used directly elsewhere in this class.
     */
    @Inject lateinit var customFieldRepository: CustomFieldRepository
    @Inject lateinit var equipmentRepository: EquipmentRepository
    @Inject lateinit var issueRepository: IssueRepository
    @Inject lateinit var vehicleRepository: VehicleRepository

    companion object {
        val TAG: String = IssueFormFragment::class.java.simpleName
        fun newInstance(
            issueId: Int?,
            assetId: Int?,
            assetName: String?,
            canEditAsset: Boolean,
            clearAssetOnDismiss: Boolean,
            selectableFormListener: SelectableFormListener? = null
        ): IssueFormFragment {
            // The argument keys written here must match the ones initializeViewModels reads back.
            val fragment = IssueFormFragment()
            val args = Bundle()
            args.putBoolean("can_edit", canEditAsset)

            // The ids are written only when non-null, so a null id leaves its key absent instead
            // of storing a value that getIntOrNull would later return.
            if (issueId != null) { args.putInt("issue_id", issueId) }
            if (assetId != null) { args.putInt("asset_id", assetId) }
            args.putString("com.norletix.go_app.asset_name", assetName)
            args.putBoolean("clear_on_dismiss", clearAssetOnDismiss)
            fragment.arguments = args
            // Assigned on the instance because a listener object cannot be put in a Bundle.
            fragment.selectableFormListener = selectableFormListener

            return fragment
        }
    }

    /**
     * Each observer below is a getter, so every read builds a new Observer. setupObservers reads
     * each one once per view creation. Every event observer reads its payload through
     * getContentIfNotHandled, and a null result means nothing is done.
     */
    private val onAttachmentSaveFailed: Observer<SingularEvent<AssetAttachmentViewModel.AssetAttachmentFailedResult>>
        get() = Observer { event ->
            event.getContentIfNotHandled()?.let {
                showAssetAttachmentSaveFailedToast(it.type, it.attachmentType)
            }
        }

    private val onCanCancel: Observer<SingularEvent<Boolean>>
        get() = Observer { event ->
            event.getContentIfNotHandled()?.let { cancelForm(it) }
        }

    private val onDocumentSelected: Observer<SingularEvent<AssetAttachmentViewModel.AssetAttachmentResult>>
        get() = Observer { event ->
            event.getContentIfNotHandled()?.let {
                // The picker state is shown whatever it is; only SUCCESS adds the attachment to
                // the form. The cast relies on documentSelected carrying a Document; any other
                // type would throw ClassCastException.
                showDocumentState(it.state)

                if (it.state == AssetPickerFragment.State.SUCCESS) {
                    issueFormViewModel.valueUpdated(
                        FormBuilder.FormKey.ADD_DOCUMENTS.key,
                        it.assetAttachment as Document
                    )
                }
            }
        }

    /**
     * Loading shows the progress bar and every other state hides it. Only Success with non-null
     * data replaces the rows, so an Error or an empty Success leaves the previous rows on screen.
     */
    private val onFormDataChange: Observer<NetworkState<List<ListData>>>
        get() = Observer<NetworkState<List<ListData>>> { state ->
            binding.fragmentFormCl.fragmentFormPb.isVisible = state is NetworkState.Loading
            if (state is NetworkState.Success) {
                // The assignment is posted to the RecyclerView so it runs outside any layout or
                // scroll pass in progress, when changing adapter contents would make RecyclerView
                // throw IllegalStateException.
                state.data?.let { data ->
                    formBinding.fragmentFormRv.post { formAdapter.items = data }
                }
            }
        }

    /**
     * Same posted replacement as onFormDataChange, but the data carries no network state, so the
     * progress bar is left alone.
     */
    private val onFormDataRefreshed: Observer<List<ListData>>
        get() = Observer { data ->
            formBinding.fragmentFormRv.post {
                formAdapter.items = data
            }
        }

    private val onImageSelected: Observer<SingularEvent<AssetAttachmentViewModel.AssetAttachmentResult>>
        get() = Observer { event ->
            event.getContentIfNotHandled()?.let {
                // Mirrors onDocumentSelected. The image is cast to Image and added under
                // ADD_PHOTOS only on SUCCESS.
                showImageState(it.state)

                if (it.state == AssetPickerFragment.State.SUCCESS) {
                    issueFormViewModel.valueUpdated(
                        FormBuilder.FormKey.ADD_PHOTOS.key,
                        it.assetAttachment as Image
                    )
                }
            }
        }

    /**
     * Same progress handling as onFormDataChange. Success hides the error view and hands the issue
     * on; Error passes the response body to formSubmissionFailed. Other states only toggle the
     * progress bar.
     */
    private val onIssueSaved: Observer<NetworkState<Issue>>
        get() = Observer { state ->
            binding.fragmentFormCl.fragmentFormPb.isVisible = state is NetworkState.Loading

            if (state is NetworkState.Success) {
                binding.fragmentFormCl.fragmentFormLlErrorView.visibility = View.GONE

                // When Success carries null data, both the shared view model and the listener are
                // skipped, but the Sprig tracking below still runs.
                state.data?.let { sharedViewModel.issueSaved(it) }
                state.data?.let { selectableFormListener?.newSelectableItemSaved(it) }

                // formSubmissionSuccessful is not called directly here; it is the lambda given to
                // SprigService, so when it runs depends on that service.
                SprigService(requireContext()) { formSubmissionSuccessful() }.track(
                    event = SprigEventType.ISSUE_CREATED,
                    activity = requireActivity()
                )
            }

            if (state is NetworkState.Error) {
                formSubmissionFailed(state.responseBody)
            }
        }

    /**
     * A RefreshItem with null listData changes nothing. Otherwise only the row at
     * refreshItem.position is replaced, and the notifyItemChanged flag is passed to setItem
     * unchanged.
     */
    private val onItemRefreshed: Observer<in SingularEvent<RefreshableForm.RefreshItem?>>
        get() = Observer { event ->
            event.getContentIfNotHandled()?.let { refreshItem ->
                refreshItem.listData?.let { data ->
                    formBinding.fragmentFormRv.post {
                        formAdapter.setItem(refreshItem.position, data, refreshItem.notifyItemChanged)
                    }
                }
            }
        }

    private val onShowAlert: Observer<in SingularEvent<MeterableFormViewModel.MeterAlert?>>
        get() = Observer { event ->
            event.getContentIfNotHandled()?.let {
                // Each of the four meter validity types maps to its own alert, which gets the
                // field key and the entered value. Any other type shows nothing, and so does a
                // null MeterAlert.
                when (it.alertType) {
                    MeterEntryValidityType.HISTORICAL -> showHistoricalMeterAlert(it.key, it.meterValue)
                    MeterEntryValidityType.TOO_HIGH_MAX -> showMeterTooHighMaxAlert(it.key, it.meterValue)
                    MeterEntryValidityType.TOO_HIGH_SUGGESTED -> showMeterTooHighSuggestedAlert(it.key ,it.meterValue)
                    MeterEntryValidityType.TOO_LOW -> showMeterTooLowAlert(it.key, it.meterValue)
                    else -> {}
                }
            }
        }

    private val onShowCustomFieldAlert: Observer<SingularEvent<CustomizableForm.CustomFieldAlert>>
        get() = Observer { event ->
            event.getContentIfNotHandled()?.let { showCustomFieldAlert(context, it) }
        }

    /**
     * These overrides pass straight to the AttachableForm default bodies. The qualified super
     * names which supertype's implementation runs.
     */
    override fun addDocuments(childFragmentManager: FragmentManager, attachable: Attachable, name: String?) {
        super<AttachableForm>.addDocuments(childFragmentManager, attachable, name)
    }

    override fun addPhotos(
        childFragmentManager: FragmentManager,
        attachable: Attachable,
        assetName: String?,
        key: String?
    ) {
        super<AttachableForm>.addPhotos(childFragmentManager, attachable, assetName, key)
    }

    override fun viewPhotos(attachable: Attachable) {
        super<AttachableForm>.viewPhotos(attachable)
    }

    override fun assetAttachmentSelected(
        attachable: Attachable,
        attachmentType: Attachment.AttachmentType,
        attachableUri: AttachableUri,
        key: String?
    ) {
        // Unlike the failure path, a successful pick does not go to the interface default. The URI
        // goes to assetAttachmentViewModel, whose documentSelected or imageSelected event later
        // adds the file to the form; key is not used.
        assetAttachmentViewModel.processAssetAttachment(attachableUri, attachable, attachmentType)
    }

    override fun assetAttachmentSelectionFailed(
        attachable: Attachable,
        attachmentType: Attachment.AttachmentType,
        key: String?
    ) {
        super<AttachableForm>.assetAttachmentSelectionFailed(attachable, attachmentType, key)
    }

    /**
     * Whether a field still holds focus goes to the view model. Its answer arrives on canCancel
     * and reaches cancelForm through onCanCancel.
     */
    override fun cancel() {
        hideKeyboard()
        issueFormViewModel.cancel(focusedData != null)
    }

    override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
        // Clearing sends null for the row's key, with the third argument false, the same flag
        // save() uses when it pushes the focused field.
        issueFormViewModel.valueUpdated(formKey = model.key, value = null, false)
    }

    /**
     * Layout resource ids double as view types. getLayoutId maps each row model class to a layout,
     * and onCreateViewHolder gets that id back as viewType and inflates the matching binding. Any
     * model that is not recognised falls back to R.layout.item and a ListViewHolder, with this
     * fragment as its listener.
     */
    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            override fun getLayoutId(position: Int, obj: ListData): Int {
                return when(obj) {
                    is FormViewHolder.Model -> R.layout.item_form
                    is FormInlineViewHolder.Model -> R.layout.item_form_inline
                    is FormSwitchViewHolder.Model -> R.layout.item_form_switch
                    is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                    else -> R.layout.item
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)

                return when (viewType) {
                    R.layout.item_form -> {
                        val binding = ItemFormBinding.inflate(inflater, parent, false)
                        FormViewHolder(binding, this@IssueFormFragment)
                    }
                    R.layout.item_form_inline -> {
                        val binding = ItemFormInlineBinding.inflate(inflater, parent, false)
                        FormInlineViewHolder(binding, this@IssueFormFragment)
                    }
                    R.layout.item_form_switch -> {
                        val binding = ItemFormSwitchBinding.inflate(inflater, parent, false)
                        FormSwitchViewHolder(binding, this@IssueFormFragment)
                    }
                    R.layout.item_section_header -> {
                        val binding = ItemSectionHeaderBinding.inflate(inflater, parent, false)
                        // Section headers are the only rows built without a listener, so they
                        // raise no callbacks into this fragment.
                        SectionHeaderViewHolder(binding)
                    }
                    else -> {
                        val binding = ItemBinding.inflate(inflater, parent, false)
                        ListViewHolder(binding, this@IssueFormFragment)
                    }
                }
            }
        }
    }

    override fun customFieldValueSelected(formKey: String, value: Any?) {
        // The value goes to the view model as is, with no type check, keyed by the custom field's
        // form key.
        issueFormViewModel.valueUpdated(formKey, value)
    }

    override fun dateInputSelected(model: FormInlineViewHolder.Model) {
        // selectDate suspends, so it runs in lifecycleScope. The picker starts from the row's
        // current text, converted by coalesceLocalDateTime, and shouldPromptForTime decides
        // whether a time is also asked for. The chosen string then goes through formValueUpdated
        // like a typed value.
        lifecycleScope.launch {
            formValueUpdated(
                model = model,
                value = selectDate(
                    context = requireContext(),
                    start = model.selectedValue?.asString(requireContext()).coalesceLocalDateTime(),
                    promptForTime = model.shouldPromptForTime
                )
            )
        }
    }

    override fun formValueUpdated(model: BaseFormModel, value: String) {
        issueFormViewModel.valueUpdated(model.key, value)
    }

    override val actionBarSubtitle: String? get() {
        // Null when no asset is selected in the activity-scoped view model.
        return sharedAssetViewModel.selectedAsset()?.name
    }

    override val actionBarTitle: String? get() {
        // Yields null when the fragment has no context.
        return if (issueFormViewModel.isNewEntry) {
            context?.getString(R.string.fragment_issue_form_new_issue)
        } else {
            context?.getString(R.string.fragment_issue_form_edit_issue)
        }
    }

    override fun onCheckedChanged(model: FormSwitchViewHolder.Model, isChecked: Boolean) {
        issueFormViewModel.valueUpdated(model.key, isChecked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view models are created here, before onCreateView, because the adapter callbacks,
        // observers and loadForm all use issueFormViewModel.
        initializeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order matters: formAdapter is assigned before setupRecyclerView runs, and the observers
        // are attached before loadForm starts loading.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        formAdapter = createAdapter()
        setupRecyclerView()
        setupObservers()
        loadForm()

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The activity-wide selected asset is cleared only when the form was opened with
        // clear_on_dismiss; otherwise the selection stays for later screens in the activity.
        if (issueFormViewModel.clearAssetOnDismiss) {
            sharedAssetViewModel.clearSelectedAsset()
        }

        super.onDismiss(dialog)
    }

    override fun onFormListViewHolderClick(model: ListViewHolder.FormModel) {
        // Each attachment row works on the view model's current issue. Keys other than comments,
        // documents and photos are ignored.
        val issue = issueFormViewModel.issue()

        when(model.key) {
            FormBuilder.FormKey.ADD_COMMENTS.key -> {
                addComments(issue, issueFormViewModel.canCreateComments())
            }
            FormBuilder.FormKey.ADD_DOCUMENTS.key -> {
                addDocuments(childFragmentManager, issue, issue.assetName())
            }
            FormBuilder.FormKey.ADD_PHOTOS.key -> {
                addPhotos(childFragmentManager, issue, issue.assetName())
            }
        }
    }

    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        issueFormViewModel.valueUpdated(key, selectedItem)
    }

    override fun onItemsSelected(key: String, selectedItems: List<Selectable>) {
        // Multi-select results arrive as Selectable. filterIsInstance keeps only Contact items for
        // assignees and only Label items for labels, dropping any others without error. Other keys
        // are ignored.
        when(key) {
            IssueFormBuilder.FormKey.ASSIGNED_TO.key -> {
                issueFormViewModel.valueUpdated(IssueFormBuilder.FormKey.ASSIGNED_TO.key,
                    selectedItems.filterIsInstance<Contact>()
                )
            }
            IssueFormBuilder.FormKey.LABELS.key -> {
                issueFormViewModel.valueUpdated(IssueFormBuilder.FormKey.LABELS.key,
                    selectedItems.filterIsInstance<Label>()
                )
            }
        }
    }

    override fun popoverInputSelected(model: FormViewHolder.Model) {
        // Popover rows are handled entirely by the view model; only the key is passed.
        issueFormViewModel.popoverInputSelected(model.key)
    }

    override fun save() {
        // The focused field's value is pushed first, with false as the third argument, so
        // saveIssue sees it. The outcome comes back on saveIssueNetworkState to onIssueSaved.
        hideKeyboard()
        focusedData?.let {
            issueFormViewModel.valueUpdated(it.key, it.value, false)
        }
        issueFormViewModel.saveIssue()
    }

    override fun searchInputSelected(model: FormViewHolder.Model) {
        // Only these four search rows open a selection dialog. Any other key does nothing.
        when (model.key) {
            IssueFormBuilder.FormKey.ASSIGNED_TO.key -> {
                selectAssignedTo()
            }

            IssueFormBuilder.FormKey.LABELS.key -> {
                selectLabels()
            }

            IssueFormBuilder.FormKey.REPORTED_BY.key -> {
                selectReportedBy()
            }

            IssueFormBuilder.FormKey.ASSET.key -> {
                selectAsset()
            }
        }
    }

    override fun uneditableFieldSelected(model: BaseFormModel) {
        context?.let { ctx ->
            if (model.key != IssueFormBuilder.FormKey.REPORTED_ON.key && model.key != IssueFormBuilder.FormKey.SUMMARY.key) {
                MaterialAlertDialogBuilder(ctx, R.style.NorletixAlertDialog)
                    .setTitle(context?.getString(R.string.fragment_issue_form_custom_field_restricted))
                    .setMessage(context?.getString(R.string.fragment_issue_form_custom_field_restricted_message))
                    .setPositiveButton(context?.getString(R.string.dismiss_plain_text), null)
                    .show()
            } else {
                MaterialAlertDialogBuilder(ctx, R.style.NorletixAlertDialog)
                    .setTitle(context?.getString(R.string.fragment_issue_form_field_restricted))
                    .setMessage(context?.getString(R.string.fragment_issue_form_field_restricted_message))
                    .setPositiveButton(context?.getString(R.string.dismiss_plain_text), null)
                    .show()
            }
        }
    }

    override fun updateMeterValue(formKey: String, value: Double?, isVoid: Boolean, reloadSection: Boolean) {
        // Forwarded unchanged. The reloadSection flag is interpreted by the view model.
        issueFormViewModel.updateMeterValue(formKey, value, isVoid, reloadSection)
    }

    override fun voidMeterChecked(model: FormInlineViewHolder.Model, checked: Boolean) {
        // Uses the FormInlineViewHolderListener default body as is.
        super<FormInlineViewHolderListener>.voidMeterChecked(model, checked)
    }

    override fun viewPhotos() {
        val issue = issueFormViewModel.issue()
        // The issue is passed to sharedAttachmentViewModel.attachableSelected before either route
        // opens the photo screen. Both routes get the same create and delete permissions and no
        // profile option.
        sharedAttachmentViewModel.attachableSelected(issue)

        val action = NavGraphDirections.actionGlobalViewLocalPhotos(
            canCreate = issueFormViewModel.canCreatePhotos(),
            canDelete = issueFormViewModel.canDeletePhotos(),
            showProfileOption = false
        )

        // Only TabActivity holds the nav graph; a side-menu host (IssuesActivity, HomeActivity, ...)
        // shows the issue's local photos in PhotosActivity, photo results coming back to it (code 3).
        if (activity !is TabActivity) {
            // The extras passed to the intent are the issue, its asset name, true, the create and
            // delete permissions and false, matching the flags given to the nav action.
            activity?.startActivityForResult(PhotosActivity.newIntent(requireContext(), issue, issue.assetName(), true, issueFormViewModel.canCreatePhotos(), issueFormViewModel.canDeletePhotos(), false), 3)
            return
        }
        findNavController().safeNavigate(action)
    }

    private fun initializeViewModels() {
        // Both view models come from ViewModelProvider, so each factory lambda runs only when no
        // instance exists yet. IssueViewModel is shared by the whole activity. The form view model
        // is tied to this fragment, so after a configuration change it keeps the arguments it was
        // first built with.
        sharedViewModel = ViewModelProvider(
            requireActivity(),
            BaseViewModelFactory { IssueViewModel() })[IssueViewModel::class.java]

        val canEdit = requireArguments().getBoolean("can_edit")
        val clearAssetOnDismiss = requireArguments().getBoolean("clear_on_dismiss")

        val issueId = requireArguments().getIntOrNull("issue_id")
        // A selected asset wins. Otherwise a Vehicle is built from the arguments:
        // newInstance(issueId = null, assetId = 7, assetName = "Truck") with nothing selected
        // yields Vehicle(id = 7, name = "Truck").
        val asset = sharedAssetViewModel.selectedAsset() ?: Vehicle(
            id = requireArguments().getIntOrNull("asset_id"),
            name = requireArguments().getString("com.norletix.go_app.asset_name")
        )

        // The user is read once, when the view model is first built; later session changes do not
        // reach an existing form view model.
        val user = SessionService(requireContext()).getUser()
        issueFormViewModel = ViewModelProvider(
            this,
            BaseViewModelFactory {
                IssueFormViewModel(
                    issueId,
                    asset,
                    canEdit,
                    user,
                    clearAssetOnDismiss,
                    equipmentRepository,
                    issueRepository,
                    vehicleRepository,
                    customFieldRepository
                )
            })[IssueFormViewModel::class.java]
    }

    private fun loadForm() {
        context?.let { context ->
            if (NetworkService(context).hasConnection()) {
                // Without a connection loadForm is skipped, and nothing in this class retries it
                // later.
                issueFormViewModel.loadForm()
            }
        }
    }

    private fun selectAsset() {
        // The current asset, if any, is the only preselected item, and noneable is false, unlike
        // the reported-by dialog. The empty queryMap means no sort is passed, unlike the contact
        // and label dialogs.
        if (activity?.supportFragmentManager != null) {
            val assets = arrayListOf<Selectable>()
            issueFormViewModel.asset()?.let { assets.add(it) }
            SelectAssetFragment.newInstance(
                titleResourceId = R.string.fragment_issue_form_select_asset,
                key = IssueFormBuilder.FormKey.ASSET.key,
                selectedItems = assets,
                searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                noneable = false,
                queryMap = arrayListOf(),
                listener = this
            )
            .show(requireActivity().supportFragmentManager, "SelectVehicleDialog")
        }
    }

    private fun selectAssignedTo() {
        // The issue's assignedContacts become the dialog's selectedItems; a null list gives an
        // empty selection. Results return through onItemsSelected under the ASSIGNED_TO key.
        activity?.supportFragmentManager?.let { fragmentManager ->
            val assignedTo = arrayListOf<Selectable>()
            issueFormViewModel.issue().assignedContacts?.let { assignedContacts ->
                assignedContacts.forEach { assignedTo.add(it) }
            }
            SelectContactsDialogFragment.newInstance(
                titleResourceId = R.string.fragment_issue_form_select_assigned_to,
                key = IssueFormBuilder.FormKey.ASSIGNED_TO.key,
                selectedItems = assignedTo,
                searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                queryMap = arrayListOf(Searchable.QueryMap(query = Searchable.Query.SORT, value = "name")),
                listener = this
            ).show(fragmentManager, "SelectedContactsDialog")
        }
    }

    private fun selectLabels() {
        // canAddNewItem is true only when there is a context, the session has an account and that
        // account can create labels; any missing piece gives false.
        val account: Account? = context?.let { SessionService(it).account }
        activity?.supportFragmentManager?.let { fragmentManager ->
            val labels = arrayListOf<Selectable>()
            issueFormViewModel.issue().labels?.let { issueLabels ->
                issueLabels.forEach { labels.add(it) }
            }
            SelectLabelsDialogFragment.newInstance(
                titleResourceId = R.string.fragment_issue_form_select_labels,
                key = IssueFormBuilder.FormKey.LABELS.key,
                selectedItems = labels,
                searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                queryMap = arrayListOf(Searchable.QueryMap(query = Searchable.Query.SORT, value = "name")),
                canAddNewItem = account?.canCreate(PermissionTypes.LABELS) == true,
                listener = this
            ).show(fragmentManager, "SelectLabelsDialog")
        }
    }

    private fun selectReportedBy() {
        activity?.supportFragmentManager?.let { fragmentManager ->
            val selectedContact = issueFormViewModel.issue().reportedBy?.let { arrayListOf<Selectable>(it) }
            SelectContactDialogFragment.newInstance(
                titleResourceId = R.string.fragment_issue_form_select_reported_by,
                key = IssueFormBuilder.FormKey.REPORTED_BY.key,
                selectedItems = selectedContact,
                searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                noneable = true,
                queryMap = arrayListOf(Searchable.QueryMap(query = Searchable.Query.SORT, value = "name")),
                singleSelectListener = this
            ).show(fragmentManager, "SelectedContactDialog")
        }
    }

    private fun setupObservers() {
        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed. The next onCreateView attaches fresh ones, so callbacks are not doubled.
        assetAttachmentViewModel.documentSelected.observe(viewLifecycleOwner, onDocumentSelected)
        assetAttachmentViewModel.imageSelected.observe(viewLifecycleOwner, onImageSelected)
        assetAttachmentViewModel.saveFailed.observe(viewLifecycleOwner, onAttachmentSaveFailed)
        issueFormViewModel.canCancel.observe(viewLifecycleOwner, onCanCancel)
        issueFormViewModel.formData.observe(viewLifecycleOwner, onFormDataChange)
        issueFormViewModel.formDataRefreshed.observe(viewLifecycleOwner, onFormDataRefreshed)
        issueFormViewModel.itemRefreshed.observe(viewLifecycleOwner, onItemRefreshed)
        issueFormViewModel.saveIssueNetworkState.observe(viewLifecycleOwner, onIssueSaved)
        issueFormViewModel.showCustomFieldAlert.observe(viewLifecycleOwner, onShowCustomFieldAlert)
        issueFormViewModel.alerts.observe(viewLifecycleOwner, onShowAlert)

        // A deleted local attachment goes to attachmentUpdated, not valueUpdated.
        sharedAttachmentViewModel.localAttachmentDeleted.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { attachment ->
                issueFormViewModel.attachmentUpdated(attachment)
            }
        })

        // Comment events are consumed per receiving class
        sharedAttachmentViewModel.localCommentSaved.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled(this::class.java)?.let { comment ->
                issueFormViewModel.valueUpdated(
                    formKey = FormBuilder.FormKey.ADD_COMMENTS.key,
                    value = comment
                )
            }
        })

        // Photos saved through the photo screen are added under ADD_PHOTOS, the same key
        // onImageSelected uses for picked images.
        sharedAttachmentViewModel.localPhotoSaved.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { attachment ->
                issueFormViewModel.valueUpdated(
                    formKey = FormBuilder.FormKey.ADD_PHOTOS.key,
                    value = attachment
                )
            }
        })
    }

    override fun showAttachmentToast(@StringRes message: Int, duration: Int) {
        // message is a string resource id. The nullable context property is passed straight to
        // Toast.makeText.
        Toast.makeText(context, message, duration).show()
    }
}
