/*
 * Runs the screen that creates or edits one piece of equipment as a list of form rows, driven
 * entirely by an EquipmentFormViewModel built from the fragment arguments. The view model is
 * created in onCreate; onCreateView then builds the adapter and registers observers, so the view
 * model must exist before any view is made. User input from row view holders, selection dialogs,
 * the asset picker and the shared attachment view model is forwarded to the view model as
 * valueUpdated calls keyed by form key. The view model answers through LiveData: new row lists,
 * single-row refreshes, requests to open pickers or dialogs, and the save result.
 */
package com.norletix.go_app.features.equipment.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.databinding.ItemFormProfilePhotoBinding
import com.norletix.go_app.databinding.ItemFormSwitchBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.delegate.SelectDateTime
import com.norletix.go_app.delegate.SelectDateTimeDelegate
import com.norletix.go_app.extensions.getIntOrNull
import com.norletix.go_app.extensions.coalesceLocalDateTime
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.extensions.showAssetAttachmentSaveFailedToast
import com.norletix.go_app.extensions.showErrorAlert
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.features.attachments.AssetPickerFragmentListener
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.AttachableUri
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import com.norletix.go_app.repositories.equipment_status.EquipmentStatusRepository
import com.norletix.go_app.repositories.equipment_type.EquipmentTypeRepository
import com.norletix.go_app.repositories.group.GroupRepository
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.CustomizableForm
import com.norletix.go_app.view_models.RefreshableForm
import com.norletix.go_app.view_models.attachments.AssetAttachmentViewModel
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.equipment.EquipmentViewModel
import com.norletix.go_app.view_models.equipment.equipment.EquipmentFormViewModel
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.equipment_status.SelectEquipmentStatusDialogFragment
import com.norletix.go_app.views.dialog.select.types.equipment_type.SelectEquipmentTypeDialogFragment
import com.norletix.go_app.views.dialog.select.types.group.SelectGroupDialogFragment
import com.norletix.go_app.views.dialog.select.types.vehicle.SelectVehicleDialogFragment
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
import com.norletix.go_app.views.list.form.FormProfilePhotoViewHolder
import com.norletix.go_app.views.list.form.FormProfilePhotoViewHolderListener
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.form.shouldPromptForTime

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * The fragment acts as the listener for every row type and for the selection dialogs it opens.
 * Date picking is delegated to SelectDateTimeDelegate through the SelectDateTime interface.
 */
@AndroidEntryPoint
class EquipmentFormFragment :
    Hilt_EquipmentFormFragment(),
    AssetPickerFragmentListener,
    AttachableForm,
    CustomFieldableForm,
    FormViewHolderListener,
    FormListViewHolderListener,
    FormInlineViewHolderListener,
    FormProfilePhotoViewHolderListener,
    FormSwitchViewHolderListener,
    SingleSelectableItemListener,
    SelectDateTime by SelectDateTimeDelegate() {

    /**
     * Hilt fills the injected repositories and session service before onCreate runs.
     * initializeViewModels relies on this when it reads the session account and hands the
     * repositories to the view model factory.
     */
    @Inject
    lateinit var equipmentRepository: EquipmentRepository
    @Inject
    lateinit var equipmentStatusRepository: EquipmentStatusRepository
    @Inject
    lateinit var equipmentTypeRepository: EquipmentTypeRepository
    @Inject
    lateinit var customFieldRepository: CustomFieldRepository
    @Inject
    lateinit var groupRepository: GroupRepository
    @Inject
    lateinit var sessionService: SessionService

    /**
     * Assigned only in initializeViewModels from onCreate. Every listener and observer below reads
     * it, so touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var formViewModel: EquipmentFormViewModel

    /**
     * Scoped to this fragment, unlike sharedViewModel, which is scoped to the activity. It turns
     * picked assets into document or image results and reports failed saves.
     */
    private val assetAttachmentViewModel by viewModels<AssetAttachmentViewModel>()

    companion object {
        const val TAG = "EquipmentForm"

        // Sets an empty Bundle, so requireArguments in initializeViewModels does not throw. Every
        // key is then absent: id stays unset, name and serial number are null, and save_on_init
        // reads as false.
        fun newInstance(): EquipmentFormFragment {
            return EquipmentFormFragment().apply {
                arguments = Bundle()
            }
        }

        // "id" is stored only when equipmentId is non-null, so the key may be missing;
        // initializeViewModels reads it with getIntOrNull. name and serial number are stored even
        // when null.
        fun newInstance(
            equipmentId: Int? = null,
            equipmentName: String? = null,
            equipmentSerialNumber: String? = null,
            saveOnInit: Boolean = false
        ): EquipmentFormFragment {
            val fragment = EquipmentFormFragment()

            fragment.arguments = Bundle().also {
                it.putBoolean("save_on_init", saveOnInit)
                if (equipmentId != null) {
                    it.putInt("id", equipmentId)
                }
                it.putString("name", equipmentName)
                // The serial number uses a longer key than the other arguments.
                // initializeViewModels must read it with exactly this string.
                it.putString("com.norletix.go_app.serial_number", equipmentSerialNumber)
            }

            return fragment
        }

        // Only the serial number is stored. save_on_init therefore reads as false and there is no
        // id.
        fun newInstance(equipmentSerialNumber: String): EquipmentFormFragment {
            val fragment = EquipmentFormFragment()
            fragment.arguments = Bundle().also {
                it.putString("com.norletix.go_app.serial_number", equipmentSerialNumber)
            }

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before onCreateView, so formViewModel exists by the time setObservers subscribes to
        // it.
        initializeViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        // The adapter is assigned before the observers are registered, because onFormDataChanged
        // and onItemRefreshed write rows into formAdapter.
        formAdapter = createAdapter()
        setupRecyclerView()

        // Observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
        // registered again each time onCreateView runs.
        setObservers()

        return rootView
    }

    /**
     * onCreateViewHolder matches on the same layout ids that getLayoutId returns for each model
     * class. A new row model needs a branch in both blocks; otherwise it falls back to the generic
     * item layout and ListViewHolder.
     */
    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val viewHolder: RecyclerView.ViewHolder

                when (viewType) {
                    R.layout.item_form -> {
                        val binding = ItemFormBinding.inflate(inflater, parent, false)
                        viewHolder = FormViewHolder(binding, this@EquipmentFormFragment)
                    }

                    R.layout.item_form_inline -> {
                        val binding = ItemFormInlineBinding.inflate(inflater, parent, false)
                        viewHolder = FormInlineViewHolder(binding, this@EquipmentFormFragment)
                    }

                    R.layout.item_form_profile_photo -> {
                        val binding = ItemFormProfilePhotoBinding.inflate(inflater, parent, false)
                        viewHolder = FormProfilePhotoViewHolder(binding, this@EquipmentFormFragment)
                    }

                    R.layout.item_form_switch -> {
                        val binding = ItemFormSwitchBinding.inflate(inflater, parent, false)
                        viewHolder = FormSwitchViewHolder(binding, this@EquipmentFormFragment)
                    }

                    R.layout.item_section_header -> {
                        val binding = ItemSectionHeaderBinding.inflate(inflater, parent, false)
                        // Section headers get no listener, so they send no interaction back to the
                        // fragment.
                        viewHolder = SectionHeaderViewHolder(binding)
                    }

                    else -> {
                        val binding = ItemBinding.inflate(inflater, parent, false)
                        // Generic rows report clicks through onFormListViewHolderClick.
                        viewHolder = ListViewHolder(binding, this@EquipmentFormFragment)
                    }
                }

                return viewHolder
            }

            override fun getLayoutId(position: Int, obj: ListData): Int {
                return when (obj) {
                    is FormViewHolder.Model -> R.layout.item_form
                    is FormInlineViewHolder.Model -> R.layout.item_form_inline
                    is FormProfilePhotoViewHolder.Model -> R.layout.item_form_profile_photo
                    is FormSwitchViewHolder.Model -> R.layout.item_form_switch
                    is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                    else -> R.layout.item
                }
            }
        }
    }

    override fun onFormListViewHolderClick(model: ListViewHolder.FormModel) {
        formViewModel.onFormListViewHolderClick(model)
    }

    /**
     * [BaseFormModel] listeners and observers
     */

    override fun searchInputSelected(model: FormViewHolder.Model) {
        // Search inputs pass the whole model to the view model, while popover inputs pass only the
        // model's key.
        formViewModel.searchInputSelected(model)
    }

    override fun popoverInputSelected(model: FormViewHolder.Model) {
        formViewModel.popoverInputSelected(model.key)
    }

    /**
     * [FormInlineViewHolderListener]
     */

    override fun dateInputSelected(model: FormInlineViewHolder.Model) {
        // Runs in lifecycleScope, so the date selection is tied to the fragment's lifecycle. The
        // result goes through formValueUpdated like a typed value.
        lifecycleScope.launch {
            val currentDate = model.selectedValue
                ?.asString(requireContext())
                .coalesceLocalDateTime()

            // The row's current value is turned into a date that seeds the picker.
            // shouldPromptForTime decides whether a time is also asked for.
            val selectedDate = selectDate(requireContext(), currentDate, model.shouldPromptForTime)
            formValueUpdated(model, selectedDate)
        }
    }

    override fun formValueUpdated(model: BaseFormModel, value: String) {
        // Typed and picked values pass true as the third argument. A cleared field passes a null
        // value with false instead.
        formViewModel.valueUpdated(model.key, value, true)
    }

    override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
        formViewModel.valueUpdated(model.key, null, false)
    }

    /**
     * [SingleSelectableItemListener]
     */

    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        // Dialogs opened by selectGroup, selectStatus, selectType and selectVehicle return here
        // with the key they were created with. That key routes the choice to the matching form
        // row; a null selection is forwarded as is.
        formViewModel.valueUpdated(key, selectedItem)
    }

    /**
     * [FormSwitchViewHolderListener]
     */

    override fun onCheckedChanged(model: FormSwitchViewHolder.Model, isChecked: Boolean) {
        formViewModel.valueUpdated(model.key, isChecked)
    }

    /**
     * [AssetPickerFragmentListener]
     */

    override fun assetAttachmentSelected(
        attachable: Attachable,
        attachmentType: Attachment.AttachmentType,
        attachableUri: AttachableUri,
        key: String?
    ) {
        // The key given to AssetPickerFragment comes back here unchanged. It then travels on the
        // resulting image or document event, where onImageSelected uses it to tell the profile
        // photo apart from ordinary photos.
        assetAttachmentViewModel.processAssetAttachment(attachableUri, attachable, attachmentType, key)
    }

    override fun assetAttachmentSelectionFailed(
        attachable: Attachable,
        attachmentType: Attachment.AttachmentType,
        key: String?
    ) {
        // A failure on the profile photo key gets its own long toast. Any other key falls through
        // to the default handling.
        if (key == EquipmentFormBuilder.Key.PHOTO.key) {
            Toast.makeText(
                context,
                R.string.fragment_equipment_form_unable_to_add_profile_photo,
                Toast.LENGTH_LONG
            ).show()
        } else {
            // Qualified super call, so the fallback uses AttachableForm's implementation of this
            // method.
            super<AttachableForm>.assetAttachmentSelectionFailed(attachable, attachmentType, key)
        }
    }

    /**
     * [FormProfilePhotoViewHolderListener]
     */

    override fun profilePhotoSelected() {
        val resource = formViewModel.equipment()
        // This PHOTO key marks the pick as the profile photo. assetAttachmentSelectionFailed and
        // onImageSelected compare against it later.
        val key = EquipmentFormBuilder.Key.PHOTO.key
        val attachmentType = Attachment.AttachmentType.Photo
        val assetPickerFragment = AssetPickerFragment.newInstance(
            resource,
            null,
            false,
            attachmentType,
            key
        )
        // Shown on childFragmentManager, so the picker belongs to this fragment and calls back
        // through AssetPickerFragmentListener.
        assetPickerFragment.show(childFragmentManager, "assetPicker")
    }

    /**
     * [AttachableForm]
     */

    override fun viewPhotos() {
        val equipment = formViewModel.equipment()
        // The equipment is handed to the shared attachment view model before navigation. The
        // create and delete permissions from the form view model travel as navigation arguments,
        // and the third argument is always false.
        sharedAttachmentViewModel.attachableSelected(equipment)

        val canCreate = formViewModel.canCreatePhotos()
        val canDelete = formViewModel.canDeletePhotos()

        val direction = NavGraphDirections.actionGlobalViewLocalPhotos(
            canCreate,
            canDelete,
            false
        )
        findNavController().safeNavigate(direction)
    }

    /**
     * [FormFragment]
     */

    override fun save() {
        // A field that still has focus may hold an edit the view model has not seen. Its key and
        // value are pushed first, so save includes the latest input.
        hideKeyboard()

        getFocusedData()?.apply { formViewModel.valueUpdated(key, value) }
        formViewModel.save()
    }

    override fun cancel() {
        formViewModel.cancel()
    }

    /**
     * [FormFragment.Toolbar]
     */

    override val actionBarTitle: String get() {
        // Looked up from a string resource the view model chooses, so the title can change.
        // onFormDataChanged reassigns the toolbar title on every emission to keep it current.
        return getString(formViewModel.actionBarTitle())
    }

    override val actionBarSubtitle: String? get() {
        return null
    }

    override fun showAttachmentToast(
        @StringRes message: Int,
        duration: Int
    ) {
        Toast.makeText(context, message, duration).show()
    }

    /**
     * [CustomFieldableForm]
     */

    override fun customFieldValueSelected(formKey: String, value: Any?) {
        // Custom field input goes through the same valueUpdated path as the built-in rows, keyed
        // by its form key.
        formViewModel.valueUpdated(formKey, value)
    }

    /**
     * [AttachableForm]
     */

    private val onAddComments
        get() = Observer<SingularEvent<Equipment>> { event ->
            event.getContentIfNotHandled()?.let { equipment ->
                addComments(equipment, formViewModel.canCreateComments())
            }
        }

    /**
     * All observers are get() properties, so each read builds a new Observer. setObservers reads
     * each one once per view, giving each LiveData one observer per view. When
     * getContentIfNotHandled returns null, the observer does nothing.
     */
    private val onAddDocuments
        get() = Observer<SingularEvent<Equipment>> { event ->
            event.getContentIfNotHandled()?.let { resource ->
                addDocuments(childFragmentManager, resource, resource.name)
            }
        }

    private val onAddPhotos
        get() = Observer<SingularEvent<Equipment>> { event ->
            event.getContentIfNotHandled()?.let { equipment ->
                addPhotos(
                    childFragmentManager,
                    equipment,
                    equipment.name,
                    FormBuilder.FormKey.ADD_PHOTOS.key
                )
            }
        }

    /**
     * A deleted local attachment is passed back to the view model so the form's attachment rows
     * can follow.
     */
    private val onAttachmentDeleted
        get() = Observer<SingularEvent<AttachmentViewModel.Attachments>> { event ->
            event.getContentIfNotHandled()?.let { deletedAttachment ->
                formViewModel.attachmentUpdated(deletedAttachment)
            }
        }

    private val onCanCancel
        get() = Observer<SingularEvent<Boolean>> {
            // The view model decides whether cancelling is allowed; cancelForm receives that
            // answer.
            it.getContentIfNotHandled()?.let { canCancel -> cancelForm(canCancel) }
        }

    private val onCommentSaved
        get() = Observer<Event<Comment>> {
            // Event here takes javaClass, unlike SingularEvent. The same pattern is used by the
            // select observers below.
            it.getContentIfNotHandled(javaClass)?.let { comment ->
                formViewModel.valueUpdated(FormBuilder.FormKey.ADD_COMMENTS.key, comment)
            }
        }

    private val onDocumentSelected
        get() = Observer<SingularEvent<AssetAttachmentViewModel.AssetAttachmentResult>> {
            val event = it.getContentIfNotHandled()

            if (event != null) {
                // The document state is shown for every result, but the value is stored only on
                // SUCCESS. On SUCCESS the attachment must be a Document, or the cast throws.
                showDocumentState(event.state)

                if (event.state == AssetPickerFragment.State.SUCCESS) {
                    val key = FormBuilder.FormKey.ADD_DOCUMENTS.key
                    formViewModel.valueUpdated(key, event.assetAttachment as Document)
                }
            }
        }

    private val onImageSelected
        get() = Observer<SingularEvent<AssetAttachmentViewModel.AssetAttachmentResult>> { event ->
            val result = event.getContentIfNotHandled()

            if (result != null) {
                showImageState(result.state)

                if (result.state == AssetPickerFragment.State.SUCCESS) {
                    // The key set in profilePhotoSelected sends the image to profileImageUpdate.
                    // Any other key, such as the ADD_PHOTOS key from onAddPhotos, adds it to the
                    // photo list.
                    if (result.key == EquipmentFormBuilder.Key.PHOTO.key) {
                        val image = result.assetAttachment as Image
                        formViewModel.profileImageUpdate(image)
                    } else {
                        val key = FormBuilder.FormKey.ADD_PHOTOS.key
                        val image = result.assetAttachment as Image
                        formViewModel.valueUpdated(key, image)
                    }
                }
            }
        }

    private val onPhotoSaved
        get() = Observer<SingularEvent<Image>> {
            it.getContentIfNotHandled()?.let { image ->
                formViewModel.valueUpdated(FormBuilder.FormKey.ADD_PHOTOS.key, image)
            }
        }

    private val onSaveFailed
        get() = Observer<SingularEvent<AssetAttachmentViewModel.AssetAttachmentFailedResult>> {
            it.getContentIfNotHandled()?.let { result ->
                showAssetAttachmentSaveFailedToast(result.type, result.attachmentType)
            }
        }

    /**
     * [FormViewModel]
     */

    private val onEquipmentSaved
        get() = Observer<NetworkState<Equipment>> { state ->
            binding.fragmentFormCl.fragmentFormPb.visibility = when (state) {
                is NetworkState.Loading -> View.VISIBLE
                else                    -> View.GONE
            }

            // The progress bar shows only while the save is Loading; any other state hides it.
            if (state is NetworkState.Success) {
                // The saved equipment is pushed to the activity-scoped view model so other screens
                // in the same activity see it. Success with null data skips this step but still
                // calls formSubmissionSuccessful.
                state.data?.let {
                    sharedViewModel.updateEquipment(it)
                }

                formSubmissionSuccessful()
            }

            if (state is NetworkState.Error) {
                // An Error state passes the server response body to formSubmissionFailed.
                formSubmissionFailed(state.responseBody)
            }
        }

    private val onFormDataChanged
        get() = Observer<NetworkState<List<ListData>>> { state ->
            binding.fragmentFormCl.fragmentFormPb.visibility = when (state) {
                is NetworkState.Loading -> View.VISIBLE
                else                    -> View.GONE
            }

            if (state is NetworkState.Success) {
                state.data?.let { listData ->
                    formBinding.fragmentFormRv.post {
                        // Posted to the RecyclerView's queue, so the full item replacement runs
                        // after this observer returns, not inside it.
                        formAdapter.setItems(listData)
                    }
                }
            }

            if (state is NetworkState.Error) {
                // Errors show an alert but leave the current rows in place.
                showErrorAlert(state.responseBody)
            }

            binding.dialogFragmentFormTb.title = actionBarTitle
        }

    private val onItemRefreshed
        get() = Observer<SingularEvent<RefreshableForm.RefreshItem>> {
            it.getContentIfNotHandled()?.let { item ->
                item.listData?.let { listData ->
                    formBinding.fragmentFormRv.post {
                        // Replaces only the row at item.position. A refresh with null listData is
                        // ignored. notifyItemChanged is passed through to the adapter.
                        formAdapter.setItem(item.position, listData, item.notifyItemChanged)
                    }
                }
            }
        }

    private val onSelectGroup
        get() = Observer<Event<Equipment>> {
            it.getContentIfNotHandled(javaClass)?.let { equipment ->
                selectGroup(equipment)
            }
        }

    private val onSelectLinkedVehicle
        get() = Observer<Event<Vehicle>> {
            it.getContentIfNotHandled(javaClass)?.let { vehicle ->
                selectVehicle(vehicle)
            }
        }

    private val onSelectStatus
        get() = Observer<Event<Equipment>> {
            it.getContentIfNotHandled(javaClass)?.let { equipment ->
                selectStatus(equipment)
            }
        }

    private val onSelectType
        get() = Observer<Event<Equipment>> {
            it.getContentIfNotHandled(javaClass)?.let { equipment ->
                selectType(equipment)
            }
        }

    private val onShowCustomFieldAlert
        get() = Observer<SingularEvent<CustomizableForm.CustomFieldAlert>> {
            it.getContentIfNotHandled()?.let { customFieldAlert ->
                showCustomFieldAlert(context = context, customFieldAlert = customFieldAlert)
            }
        }

    /**
     * Reads the arguments set by newInstance and builds the view model. The factory lambda runs
     * only when the fragment has no existing EquipmentFormViewModel, so after recreation the kept
     * instance is reused and these values are not applied again.
     */
    private fun initializeViewModels() {
        val account = sessionService.account

        val id = requireArguments().getIntOrNull("id")
        val name = requireArguments().getString("name")
        val serialNumber = requireArguments().getString("com.norletix.go_app.serial_number")
        // getBoolean returns false when the key is absent, which is the case for both the
        // one-argument and no-argument newInstance.
        val saveOnInit = requireArguments().getBoolean("save_on_init")

        formViewModel = ViewModelProvider(this, BaseViewModelFactory {
            EquipmentFormViewModel(
                equipmentRepository,
                equipmentStatusRepository,
                equipmentTypeRepository,
                id,
                name,
                serialNumber,
                saveOnInit,
                account,
                customFieldRepository,
                groupRepository
            )
        })[EquipmentFormViewModel::class.java]
    }

    private fun selectGroup(equipment: Equipment) {
        // The account is read only when the fragment has a context. Without one it stays null, and
        // the fifth dialog argument then becomes true.
        val account = context?.let { sessionService.account }
        // With no activity there is nowhere to show the dialog, so the request is dropped. The
        // same early return is used in selectStatus, selectType and selectVehicle.
        val manager = activity?.supportFragmentManager ?: return

        val group = equipment.group()
        val result =
            if (group != null) {
                // The current group, if any, is passed as the preselected item; otherwise null is
                // passed.
                arrayListOf<Selectable>(group)
            } else {
                null
            }
        // The fifth argument is true unless account.requireGroup is true. For example,
        // requireGroup null gives true and requireGroup true gives false. Groups are sorted by
        // name and filtered to the Equipment updatable type.
        SelectGroupDialogFragment.newInstance(
            R.string.select_group_plain_text,
            EquipmentFormBuilder.Key.GROUP.key,
            result,
            Searchable.Query.SEARCHABLE_BY_NAME,
            account?.requireGroup == null || account.requireGroup == false,
            arrayListOf(
                Searchable.QueryMap(Searchable.Query.SORT, "name"),
                Searchable.QueryMap(Searchable.Query.UPDATABLE_TYPE, "Equipment")
            ),
            this
        ).show(manager, "SelectedGroupDialog")
    }

    private fun selectStatus(equipment: Equipment) {
        val manager = activity?.supportFragmentManager ?: return

        val status = equipment.status()
        val result =
            if (status != null) {
                arrayListOf<Selectable>(status)
            } else {
                null
            }
        // Statuses are sorted by "position", while groups and types are sorted by "name".
        SelectEquipmentStatusDialogFragment.newInstance(
            R.string.fragment_equipment_form_select_status,
            EquipmentFormBuilder.Key.STATUS.key,
            result,
            Searchable.Query.SEARCHABLE_BY_NAME,
            arrayListOf(
                Searchable.QueryMap(Searchable.Query.SORT, "position")
            ),
            this
        ).show(manager, "SelectedEquipmentStatusDialog")
    }

    private fun selectType(equipment: Equipment) {
        val manager = activity?.supportFragmentManager ?: return

        val type = equipment.type()
        val result =
            if (type != null) {
                arrayListOf<Selectable>(type)
            } else {
                null
            }
        SelectEquipmentTypeDialogFragment.newInstance(
            R.string.fragment_equipment_form_select_type,
            EquipmentFormBuilder.Key.TYPE.key,
            result,
            Searchable.Query.SEARCHABLE_BY_NAME,
            arrayListOf(
                Searchable.QueryMap(Searchable.Query.SORT, "name")
            ),
            this
        ).show(manager, "SelectedEquipmentStatusDialog")
    }

    private fun selectVehicle(vehicle: Vehicle?) {
        val manager = activity?.supportFragmentManager ?: return

        // The vehicle is preselected only when it has a non-null id. A null vehicle or one without
        // an id opens the dialog with nothing selected.
        val result = vehicle?.id?.let {
            arrayListOf<Selectable>(vehicle)
        }

        // Vehicles can be searched by name, VIN or license plate. The dialog passes true and an
        // empty query map list.
        SelectVehicleDialogFragment.newInstance(
            R.string.fragment_equipment_form_select_linked_vehicle,
            EquipmentFormBuilder.Key.VEHICLE.key,
            result,
            Searchable.Query.SEARCHABLE_BY_NAME_VIN_LICENSE_PLATE,
            true,
            arrayListOf(),
            this
        ).show(manager, "SelectVehicleDialog")
    }

    /**
     * Registers observers on three sources: the fragment-scoped asset view model, the form view
     * model, and the shared attachment view model.
     */
    private fun setObservers() {
        // AttachableViewModel
        assetAttachmentViewModel.documentSelected.observe(viewLifecycleOwner, onDocumentSelected)
        assetAttachmentViewModel.imageSelected.observe(viewLifecycleOwner, onImageSelected)
        assetAttachmentViewModel.saveFailed.observe(viewLifecycleOwner, onSaveFailed)

        // FormViewModel
        formViewModel.addComments.observe(viewLifecycleOwner, onAddComments)
        formViewModel.addDocuments.observe(viewLifecycleOwner, onAddDocuments)
        formViewModel.addPhotos.observe(viewLifecycleOwner, onAddPhotos)
        formViewModel.canCancel.observe(viewLifecycleOwner, onCanCancel)
        formViewModel.equipmentSaved.observe(viewLifecycleOwner, onEquipmentSaved)
        formViewModel.formData.observe(viewLifecycleOwner, onFormDataChanged)
        formViewModel.itemRefreshed.observe(viewLifecycleOwner, onItemRefreshed)
        formViewModel.selectGroup.observe(viewLifecycleOwner, onSelectGroup)
        formViewModel.selectLinkedVehicle.observe(viewLifecycleOwner, onSelectLinkedVehicle)
        formViewModel.selectStatus.observe(viewLifecycleOwner, onSelectStatus)
        formViewModel.selectType.observe(viewLifecycleOwner, onSelectType)
        formViewModel.showCustomFieldAlert.observe(viewLifecycleOwner, onShowCustomFieldAlert)

        // SharedAttachableViewModel
        sharedAttachmentViewModel.localAttachmentDeleted.observe(
            viewLifecycleOwner,
            onAttachmentDeleted
        )
        // Photos and comments saved elsewhere through the shared attachment view model come back
        // here and are added to the form under their FormBuilder keys.
        sharedAttachmentViewModel.localPhotoSaved.observe(viewLifecycleOwner, onPhotoSaved)
        sharedAttachmentViewModel.localCommentSaved.observe(viewLifecycleOwner, onCommentSaved)
    }

    /**
     * @property sharedViewModel [EquipmentViewModel]
     */

    private val sharedViewModel by activityViewModels<EquipmentViewModel>()

}
