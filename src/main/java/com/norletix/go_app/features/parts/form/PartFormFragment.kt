/*
 * Drives the create and edit form for a part. PartFormViewModel emits the form rows and events.
 * This fragment shows the rows in a RecyclerView and turns most events into a selection dialog,
 * picker or navigation whose result goes back through viewModel.valueUpdated. Input from the row
 * view holders (text, switches, popovers, searches, dates and selections) reaches the view model
 * through the listener interfaces, keyed by form key. Attachment results from
 * AssetAttachmentViewModel and sharedAttachmentViewModel are written back into the form in the
 * same way. On a successful save the part is reloaded in the activity-scoped PartViewModel, and
 * its id and number are published as a fragment result under REQUEST_KEY.
 */
package com.norletix.go_app.features.parts.form

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.Selectable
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
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.extensions.showAssetAttachmentSaveFailedToast
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.features.tires.domain.model.TireManagementOptions
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.AttachableUri
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.system_of_measurement.SystemOfMeasurement
import com.norletix.go_app.view_models.CustomizableForm
import com.norletix.go_app.view_models.RefreshableForm
import com.norletix.go_app.view_models.attachments.AssetAttachmentViewModel
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.PartFormViewModel
import com.norletix.go_app.view_models.parts.PartViewModel
import com.norletix.go_app.view_models.parts.TreadDepthsData
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.part.SelectPartCategoryDialogFragment
import com.norletix.go_app.views.dialog.select.types.part.SelectPartManufacturerDialogFragment
import com.norletix.go_app.views.dialog.select.types.part.SelectPartMeasurementUnitDialogFragment
import com.norletix.go_app.views.form.CustomFieldableForm
import com.norletix.go_app.views.form.FormBuilder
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
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PartFormFragment
    : Hilt_PartFormFragment(),
    AttachableForm,
    CustomFieldableForm,
    FormListViewHolderListener,
    FormViewHolderListener,
    FormInlineViewHolderListener,
    FormProfilePhotoViewHolderListener,
    FormSwitchViewHolderListener,
    SingleSelectableItemListener,
    SelectDateTime by SelectDateTimeDelegate()
{
    companion object {
        /**
         * Bundle keys of the fragment result sent from onPartSaved under REQUEST_KEY. The id is
         * stored as an Int and the number is taken from viewModel.part().
         */
        const val RESULT_PART_ID = "PartFormFragment_RESULT_PART_ID"
        const val RESULT_PART_NUM = "PartFormFragment_RESULT_PART_NUM"
        const val REQUEST_KEY = "PartFormFragment_REQUEST"
        const val TAG = "PartFormFragment"
    }

    // Scoped to this fragment. It processes picked images and documents and reports them through
    // imageSelected, documentSelected and saveFailed.
    val assetAttachmentViewModel by viewModels<AssetAttachmentViewModel>()
    val viewModel: PartFormViewModel by viewModels()
    // Activity-scoped, so the reloadPart call made after a save is seen by other fragments of the
    // same activity that use this view model.
    val sharedViewModel: PartViewModel by activityViewModels()
    override var actionBarSubtitle: String? = null

    // Computed on first access from the navigation arguments. It needs the fragment to be
    // attached, because requireContext throws otherwise. isNewPart chooses between the new-part
    // and edit-part title strings.
    override val actionBarTitle: String by lazy {
        val args: PartFormFragmentArgs by navArgs()

        requireContext().getString(
            if (args.isNewPart) {
                R.string.fragment_part_form_title_new_part
            } else {
                R.string.fragment_part_form_title_edit_part
            }
        )
    }

    // Describes one list selection. displayOptions[i] is the label shown for options[i], and
    // selected is the index into both arrays, or -1 when nothing is preselected. Because the
    // fields are arrays, the generated equals compares them by reference.
    data class FormConfig<T>(
        val title: String,
        val options: Array<T>,
        val displayOptions: Array<SelectItemFragment.Selectable>,
        val selected: Int = -1,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        /**
         * The base class inflates the form layout. The adapter is then assigned before
         * setupRecyclerView and setupObservers run, because onPartForm and onItemRefreshed write
         * to formAdapter.
         */
        val root: View = super.onCreateView(inflater, container, savedInstanceState)

        formAdapter = createAdapter()

        setupRecyclerView()
        setupObservers()

        return root
    }

    override fun createAdapter() = object : ListItemRecyclerViewAdapter<ListData>() {
        // The layout id of each row model also serves as its view type. onCreateViewHolder below
        // matches on the same ids, so a new row model needs an entry in both places.
        override fun getLayoutId(position: Int, obj: ListData) = when (obj) {
            is FormViewHolder.Model -> R.layout.item_form
            is FormInlineViewHolder.Model -> R.layout.item_form_inline
            is FormProfilePhotoViewHolder.Model -> R.layout.item_form_profile_photo
            is FormSwitchViewHolder.Model -> R.layout.item_form_switch
            is SectionHeaderViewHolder.Model -> R.layout.item_section_header
            else -> R.layout.item
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)

            // Any viewType not listed falls back to the generic item layout and ListViewHolder.
            // This matches the else branch of getLayoutId.
            return when (viewType) {
                R.layout.item_form -> FormViewHolder(
                    ItemFormBinding.inflate(inflater, parent, false),
                    this@PartFormFragment
                )

                R.layout.item_form_inline -> FormInlineViewHolder(
                    ItemFormInlineBinding.inflate(inflater, parent, false),
                    this@PartFormFragment
                )

                R.layout.item_form_profile_photo -> FormProfilePhotoViewHolder(
                    ItemFormProfilePhotoBinding.inflate(inflater, parent, false),
                    this@PartFormFragment
                )

                R.layout.item_form_switch -> FormSwitchViewHolder(
                    ItemFormSwitchBinding.inflate(inflater, parent, false),
                    this@PartFormFragment
                )

                // Section headers get no listener, so they only display and never report input.
                R.layout.item_section_header -> SectionHeaderViewHolder(
                    ItemSectionHeaderBinding.inflate(inflater, parent, false),
                )

                else -> ListViewHolder(ItemBinding.inflate(inflater, parent, false), this@PartFormFragment)
            }
        }
    }

    // Each observer property is a getter that builds a new Observer on every access. Every call
    // here therefore registers a distinct instance, tied to viewLifecycleOwner so that it is
    // dropped when the view is destroyed.
    private fun setupObservers() {
        assetAttachmentViewModel.apply {
            imageSelected.observe(viewLifecycleOwner, onImageSelected)
            documentSelected.observe(viewLifecycleOwner, onDocumentSelected)
            saveFailed.observe(viewLifecycleOwner, onSaveFailed)
        }
        viewModel.apply {
            addComments.observe(viewLifecycleOwner, onAddComments)
            addDocuments.observe(viewLifecycleOwner, onAddDocuments)
            addPhotos.observe(viewLifecycleOwner, onAddPhotos)
            isLoading.observe(viewLifecycleOwner, onShowLoading)
            loadPart.observe(viewLifecycleOwner, onLoadPart)
            partForm.observe(viewLifecycleOwner, onPartForm)
            partSaved.observe(viewLifecycleOwner, onPartSaved)
            canCancel.observe(viewLifecycleOwner, onCanCancel)
            itemRefreshed.observe(viewLifecycleOwner, onItemRefreshed)
            categorySelected.observe(viewLifecycleOwner, onCategorySelected)
            manufacturerSelected.observe(viewLifecycleOwner, onManufacturerSelected)
            measurementUnitSelected.observe(viewLifecycleOwner, onMeasurementUnitSelected)
            tireFieldSelected.observe(viewLifecycleOwner, onTireFieldSelected)
            treadDepthsFieldSelected.observe(viewLifecycleOwner, onTreadDepthsFieldSelected)
            lifeExpectancyFieldSelected.observe(viewLifecycleOwner, onLifeExpectancyFieldSelected)
            showCustomFieldAlert.observe(viewLifecycleOwner, onShowCustomFieldAlert)
        }
        sharedAttachmentViewModel.apply {
            localAttachmentDeleted.observe(viewLifecycleOwner, onAttachmentDeleted)
            localPhotoSaved.observe(viewLifecycleOwner, onPhotoSaved)
            localCommentSaved.observe(viewLifecycleOwner, onCommentSaved)
        }
    }

    private val onAddComments: Observer<SingularEvent<Part>>
        get() = Observer {
            // The add-comments, add-documents and add-photos flows act only when
            // contentIfNotHandled yields a part. An event that was already consumed does nothing.
            it.contentIfNotHandled?.let { part ->
                addComments(part, viewModel.canCreateComments())
            }
        }

    private val onAddDocuments: Observer<SingularEvent<Part>>
        get() = Observer {
            it.contentIfNotHandled?.let { part ->
                addDocuments(childFragmentManager, part, part.number)
            }
        }

    private val onAddPhotos: Observer<SingularEvent<Part>>
        get() = Observer {
            it.contentIfNotHandled?.let { part ->
                addPhotos(
                    childFragmentManager,
                    part,
                    part.number,
                    FormBuilder.FormKey.ADD_PHOTOS.key
                )
            }
        }

    // Deletions reported by the shared attachment view model are passed on so that the form's
    // attachment rows can be updated.
    private val onAttachmentDeleted: Observer<SingularEvent<AttachmentViewModel.Attachments>>
        get() = Observer {
            it.contentIfNotHandled?.let { attachments ->
                viewModel.attachmentUpdated(attachments)
            }
        }

    private val onCanCancel: Observer<SingularEvent<Boolean>>
        get() = Observer {
            it.contentIfNotHandled?.let { shouldCancel ->
                cancelForm(shouldCancel)
            }
        }

    private val onCategorySelected: Observer<Event<Part>>
        get() = Observer {
            // getContentIfNotHandled is given this fragment's class, because javaClass inside the
            // SAM lambda refers to the fragment and not to the Observer. The event is consumed
            // before the activity check, so if there is no activity no dialog is shown and the
            // event is not offered again.
            it.getContentIfNotHandled(javaClass)?.let { part ->
                activity?.supportFragmentManager?.let { supportFragmentManager ->
                    val selectedParams = part.category?.let { category -> arrayListOf<Selectable>(category) }

                    SelectPartCategoryDialogFragment.newInstance(
                        "CATEGORY",
                        R.string.fragment_part_form_select_category,
                        selectedParams,
                        Searchable.Query.SEARCHABLE_BY_NAME,
                        arrayListOf(Searchable.QueryMap(Searchable.Query.SORT, "name")),
                        this
                    ).show(supportFragmentManager, SelectPartCategoryDialogFragment.TAG)
                }
            }
        }

    private val onCommentSaved: Observer<Event<Comment>>
        get() = Observer {
            it.getContentIfNotHandled(javaClass)?.let { comment ->
                viewModel.valueUpdated(FormBuilder.FormKey.ADD_COMMENTS.key, comment)
            }
        }

    private val onDocumentSelected: Observer<SingularEvent<AssetAttachmentViewModel.AssetAttachmentResult>>
        get() = Observer {
            // showDocumentState runs for every state. Only SUCCESS adds the result to the
            // documents field, and its asset attachment is cast to Document.
            it.contentIfNotHandled?.let { assetAttachmentResult ->
                showDocumentState(assetAttachmentResult.state)

                when (assetAttachmentResult.state) {
                    AssetPickerFragment.State.SUCCESS -> {
                        viewModel.valueUpdated(
                            FormBuilder.FormKey.ADD_DOCUMENTS.key,
                            assetAttachmentResult.assetAttachment as Document
                        )
                    }

                    else -> {
                    }
                }
            }
        }

    private val onImageSelected: Observer<SingularEvent<AssetAttachmentViewModel.AssetAttachmentResult>>
        get() = Observer {
            it.contentIfNotHandled?.let { result ->
                val text: String = when (result.state) {
                    AssetPickerFragment.State.UPLOADING -> {
                        getString(R.string.saving_image)
                    }

                    AssetPickerFragment.State.SUCCESS -> {
                        // "PROFILE_PHOTO" is the key that showPhotoPicker gives the picker. Such
                        // results replace the profile image, and any other key appends the image
                        // to the photos field.
                        if (result.key == "PROFILE_PHOTO") {
                            viewModel.updateProfileImage(result.assetAttachment as Image)
                        } else {
                            viewModel.valueUpdated(
                                FormBuilder.FormKey.ADD_PHOTOS.key,
                                result.assetAttachment as Image
                            )
                        }
                        getString(R.string.saving_image_successful)
                    }

                    AssetPickerFragment.State.FAILED -> {
                        getString(R.string.saving_image_failed)
                    }
                }

                Toast.makeText(context, text, Toast.LENGTH_LONG).show()
            }
        }

    private val onItemRefreshed: Observer<SingularEvent<RefreshableForm.RefreshItem>>
        get() = Observer {
            // Refreshes are skipped when listData is null.
            it.contentIfNotHandled?.let { item ->
                item.listData?.let { formModel ->
                    formBinding.fragmentFormRv.post {
                        // setItem is posted to the RecyclerView's message queue so that it runs
                        // outside any layout pass in progress. RecyclerView rejects adapter
                        // updates made while it computes a layout or scrolls.
                        formAdapter.setItem(item.position, formModel, item.notifyItemChanged)
                    }
                }
            }
        }

    private val onLifeExpectancyFieldSelected: Observer<Event<Pair<PartFormKey, Part>>>
        get() = Observer {
            // Only TIRE_LIFE_EXPECTANCY opens a screen. Any other key consumes the event and does
            // nothing.
            it.getContentIfNotHandled(javaClass)?.let { pair ->
                val partFormKey = pair.first
                val part = pair.second
                val tireConfig = part.tireConfig

                when (partFormKey) {
                    PartFormKey.TIRE_LIFE_EXPECTANCY -> {
                        // The destination starts from the tire's current life expectancy (null
                        // when the part has no tire config) together with the account's current
                        // unit of distance.
                        val directions = PartFormFragmentDirections
                            .actionGlobalAddLifeExpectancy(
                                LifeExpectancy(tireConfig?.lifeExpectancy, viewModel.getAccountCurrentUnitOfDistance())
                            )
                        // The listener is registered before navigating so that the result returned
                        // by the destination reaches this field. The tire and tread-depth
                        // observers use the same request key, and a new registration replaces the
                        // previous one, so the field opened most recently receives the result.
                        setFragmentResultListener("SelectItemFragment.REQUEST") { _, bundle ->
                            val lifeExpectancy: LifeExpectancy? = if (Build.VERSION.SDK_INT >= 33) {
                                bundle.getParcelable("SelectItemFragment.RESULT", LifeExpectancy::class.java)
                            } else {
                                bundle.getParcelable<Parcelable>("SelectItemFragment.RESULT") as? LifeExpectancy
                            }
                            viewModel.valueUpdated(partFormKey.name, lifeExpectancy)
                        }
                        findNavControllerSafely()?.navigate(directions)
                    }

                    else -> { }
                }
            }
        }

    private val onLoadPart: Observer<Part>
        get() = Observer { }

    private val onManufacturerSelected: Observer<Event<Part>>
        get() = Observer {
            // Works like the category picker, but with the part's manufacturer as the preselection
            // and "MANUFACTURER" as the dialog key.
            it.getContentIfNotHandled(javaClass)?.let { part ->
                activity?.supportFragmentManager?.let { supportFragmentManager ->
                    val selectedParams = part.manufacturer?.let { manufacturer -> arrayListOf<Selectable>(manufacturer) }

                    SelectPartManufacturerDialogFragment.newInstance(
                        "MANUFACTURER",
                        R.string.fragment_part_form_select_manufacturer,
                        selectedParams,
                        Searchable.Query.SEARCHABLE_BY_NAME,
                        arrayListOf(Searchable.QueryMap(Searchable.Query.SORT, "name")),
                        this
                    ).show(supportFragmentManager, SelectPartCategoryDialogFragment.TAG)
                }
            }
        }

    private val onMeasurementUnitSelected: Observer<Event<Part>>
        get() = Observer {
            // Works like the category picker, but with the part's measurement unit as the
            // preselection and "MEASUREMENT_UNIT" as the dialog key.
            it.getContentIfNotHandled(javaClass)?.let { part ->
                activity?.supportFragmentManager?.let { supportFragmentManager ->
                    val selectedParams = part.measurementUnit?.let { measurementUnit -> arrayListOf<Selectable>(measurementUnit) }

                    SelectPartMeasurementUnitDialogFragment.newInstance(
                        "MEASUREMENT_UNIT",
                        R.string.fragment_part_form_select_measurement,
                        selectedParams,
                        Searchable.Query.SEARCHABLE_BY_NAME,
                        arrayListOf(Searchable.QueryMap(Searchable.Query.SORT, "name")),
                        this
                    ).show(supportFragmentManager, SelectPartCategoryDialogFragment.TAG)
                }
            }
        }

    private val onPartForm: Observer<Form>
        get() = Observer {
            // The full row list is replaced inside a posted runnable, for the same layout-pass
            // reason as onItemRefreshed.
            formBinding.fragmentFormRv.post {
                formAdapter.setItems(it.items)
            }
        }

    private val onPartSaved: Observer<NetworkState<Part>>
        get() = Observer {
            // States other than Success and Error, such as a loading state, are ignored here.
            // Loading visibility is handled by onShowLoading instead.
            if (it is NetworkState.Success) {
                // The reload and the fragment result happen only when the saved part has an id.
                // formSubmissionSuccessful still runs when the id is null.
                it.data?.id?.let { id ->
                    sharedViewModel.reloadPart(id.toInt())
                    setFragmentResult(
                        REQUEST_KEY, bundleOf(
                        RESULT_PART_ID to id.toInt(),
                        RESULT_PART_NUM to viewModel.part().number
                    ))
                }
                formSubmissionSuccessful()
            } else if (it is NetworkState.Error) {
                formSubmissionFailed(it.responseBody)
            }
        }

    private val onPhotoSaved: Observer<SingularEvent<Image>>
        get() = Observer { result ->
            result.contentIfNotHandled?.let { image ->
                viewModel.valueUpdated(FormBuilder.FormKey.ADD_PHOTOS.key, image)
            }
        }

    private val onSaveFailed: Observer<SingularEvent<AssetAttachmentViewModel.AssetAttachmentFailedResult>>
        get() = Observer {
            it.contentIfNotHandled?.let { failedResult ->
                showAssetAttachmentSaveFailedToast(failedResult.type, failedResult.attachmentType)
            }
        }

    private val onShowCustomFieldAlert: Observer<SingularEvent<CustomizableForm.CustomFieldAlert>>
        get() = Observer {
            it.contentIfNotHandled?.let { alert ->
                showCustomFieldAlert(context, alert)
            }
        }

    private val onShowLoading: Observer<Boolean>
        get() = Observer {
            // Shows the progress bar while loading and removes it from the layout otherwise.
            binding.fragmentFormCl.fragmentFormPb.visibility = if (it) View.VISIBLE else View.GONE
        }

    private val onTireFieldSelected: Observer<Event<Pair<PartFormKey, Part>>>
        get() = Observer {
            it.getContentIfNotHandled(javaClass)?.let { pair ->
                val partFormKey = pair.first
                val part = pair.second
                // Falls back to a default TireManagementOptions when the view model has not loaded
                // any yet.
                val tireManagementOptions = viewModel.tireManagementOptions.value ?: TireManagementOptions()
                val tireConfig = part.tireConfig

                // Each tire key maps to a selection list. Options held in a Map use the Map
                // overload of toFormConfig, and any other collection uses the Collection overload.
                // Keys not listed give null, and no screen is opened.
                val config: FormConfig<Any?>? = when (partFormKey) {
                    PartFormKey.TIRE_METRIC_TYPE -> {
                        toFormConfig(
                            getString(R.string.fragment_part_form_select_tire_metric_type),
                            tireManagementOptions.configMetric,
                            tireConfig?.metricType
                        ) { index, (_, metricValue) ->
                            SelectItemFragment.DefaultSelectable(index, Format.metricType(metricValue))
                        }
                    }

                    PartFormKey.TIRE_WIDTH -> {
                        // Imperial widths come first, followed by metric widths. Because indexOf
                        // returns the first match, a width found in both lists is preselected and
                        // labelled as imperial. For example, two imperial and three metric widths
                        // give five options, and a current width equal to the fourth entry
                        // preselects index 3.
                        toFormConfig(
                            getString(R.string.fragment_part_form_select_tire_width),
                            tireManagementOptions.imperialWidth + tireManagementOptions.metricWidth,
                            tireConfig?.width
                        ) { index, width ->
                            val isImperial = width in tireManagementOptions.imperialWidth
                            SelectItemFragment.DefaultSelectable(
                                index,
                                Format.tireWidth(width, tireManagementOptions),
                                if (isImperial) {
                                    SystemOfMeasurement.Imperial
                                } else {
                                    SystemOfMeasurement.Metric
                                }.value
                            )
                        }
                    }

                    PartFormKey.TIRE_ASPECT_RATIO -> {
                        toFormConfig(
                            getString(R.string.fragment_part_form_select_tire_aspect_ratio),
                            tireManagementOptions.aspectRatio,
                            tireConfig?.aspectRatio
                        ) { index, ratio ->
                            SelectItemFragment.DefaultSelectable(index, Format.aspectRatio(ratio))
                        }
                    }

                    PartFormKey.TIRE_CONSTRUCTION -> {
                        toFormConfig(
                            getString(R.string.fragment_part_form_select_tire_construction),
                            tireManagementOptions.construction,
                            tireConfig?.construction?.code
                        ) { index, (code, description) ->
                            SelectItemFragment.DefaultSelectable(index, Format.construction(description, code))
                        }
                    }

                    PartFormKey.TIRE_RIM_DIAMETER -> {
                        toFormConfig(
                            getString(R.string.fragment_part_form_select_tire_rim_diameter),
                            tireManagementOptions.rimDiameter,
                            tireConfig?.rimDiameter
                        ) { index, diameter ->
                            SelectItemFragment.DefaultSelectable(index, Format.rimDiameter(diameter))
                        }
                    }

                    PartFormKey.TIRE_LOAD_INDEX -> {
                        toFormConfig(
                            getString(R.string.fragment_part_form_select_tire_load_index),
                            tireManagementOptions.loadIndexToLbs,
                            tireConfig?.loadIndex
                        ) { index, (loadIndex, lbs) ->
                            SelectItemFragment.DefaultSelectable(index, Format.loadIndex(loadIndex, lbs, "lbs"))
                        }
                    }

                    PartFormKey.TIRE_SPEED_RATING -> {
                        toFormConfig(
                            getString(R.string.fragment_part_form_select_tire_speed_rating),
                            tireManagementOptions.speedRating,
                            tireConfig?.speedRating
                        ) { index, (rating, speed) ->
                            SelectItemFragment.DefaultSelectable(index, Format.speedRating(rating, speed.mph, "mph"))
                        }
                    }

                    else -> { null }
                }

                // The screen is opened only when a config was built for the key.
                config?.let { selectItemConfig ->
                    val directions = PartFormFragmentDirections
                        .actionGlobalSelectListItem(
                            items = selectItemConfig.displayOptions, selected = selectItemConfig.selected, title = selectItemConfig.title
                        )
                    // The returned index is used to look up selectItemConfig.options. For options
                    // built from a Map that element is a Map.Entry, not the key, and valueUpdated
                    // receives it in that form.
                    setFragmentResultListener("SelectItemFragment.REQUEST") { _, bundle ->
                        val selectedIndex = bundle.getInt("SelectItemFragment.RESULT")

                        viewModel.valueUpdated(partFormKey.name, selectItemConfig.options[selectedIndex])
                    }
                    findNavControllerSafely()?.navigate(directions)
                }
            }
        }

    private val onTreadDepthsFieldSelected: Observer<Event<Pair<PartFormKey, Part>>>
        get() = Observer {
            // Only TIRE_TREAD_DEPTHS opens a screen. Its starting data is the tire's factory and
            // minimum tread depths, or nulls when the part has no tire config.
            it.getContentIfNotHandled(javaClass)?.let { pair ->
                val partFormKey = pair.first
                val tireConfig = pair.second.tireConfig

                when (partFormKey) {
                    PartFormKey.TIRE_TREAD_DEPTHS -> {
                        val directions = PartFormFragmentDirections
                            .actionGlobalAddTreadDepths(
                                TreadDepthsData(
                                    tireConfig?.factoryTreadDepth,
                                    tireConfig?.minimumTreadDepth
                                )
                            )
                        // Registered before navigating and sharing the request key, as in the
                        // life-expectancy flow. A missing or differently typed parcel gives null.
                        setFragmentResultListener("SelectItemFragment.REQUEST") { _, bundle ->
                            val treadDepths: TreadDepthsData? = if (Build.VERSION.SDK_INT >= 33) {
                                bundle.getParcelable("SelectItemFragment.RESULT", TreadDepthsData::class.java)
                            } else {
                                bundle.getParcelable<Parcelable>("SelectItemFragment.RESULT") as? TreadDepthsData
                            }
                            viewModel.valueUpdated(partFormKey.name, treadDepths)
                        }
                        findNavControllerSafely()?.navigate(directions)
                    }

                    else -> { }
                }
            }
        }

    override fun assetAttachmentSelected(
        attachable: Attachable,
        attachmentType: Attachment.AttachmentType,
        attachableUri: AttachableUri,
        key: String?,
    ) {
        // The key is passed through so that the result in onImageSelected can tell a profile photo
        // apart from an added photo.
        assetAttachmentViewModel.processAssetAttachment(
            attachableUri, attachable, attachmentType, key
        )
    }

    override fun cancel() {
        viewModel.cancel()
    }

    override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
        // An empty field is reported as a null value, with false as the third argument where
        // formValueUpdated passes true.
        viewModel.valueUpdated(model.key, null, false)
    }

    override fun customFieldValueSelected(formKey: String, value: Any?) {
        viewModel.valueUpdated(formKey, value)
    }

    override fun dateInputSelected(model: FormInlineViewHolder.Model) {
        // The delegate's handleDateInput runs in the fragment's lifecycleScope, which is cancelled
        // when the fragment is destroyed.
        lifecycleScope.launch {
            this@PartFormFragment.handleDateInput(model)
        }
    }

    override fun formValueUpdated(model: BaseFormModel, value: String) {
        viewModel.valueUpdated(model.key, value, true)
    }

    override fun onCheckedChanged(model: FormSwitchViewHolder.Model, isChecked: Boolean) {
        viewModel.valueUpdated(model.key, isChecked)
    }

    override fun onFormListViewHolderClick(model: ListViewHolder.FormModel) {
        viewModel.onFormListViewHolderClick(model)
    }

    // Receives the choices made in the category, manufacturer and measurement-unit dialogs and
    // stores them under the key that the dialog reports.
    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        viewModel.valueUpdated(key, selectedItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the toolbar by the status bar height so that its content sits below the status bar.
        // The insets are returned unconsumed, so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.dialogFragmentFormTb) { v, insets ->
            v.setPadding(
                0,
                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                0,
                0
            )

            insets
        }

        // Asks for a new inset dispatch so that the listener runs even if the insets were already
        // applied before it was set.
        ViewCompat.requestApplyInsets(binding.dialogFragmentFormTb)
    }

    override fun popoverInputSelected(model: FormViewHolder.Model) {
        viewModel.popoverInputSelected(model.key)
    }

    override fun profilePhotoSelected() {
        // The picker opens only after a part has been loaded. Before that, a tap on the profile
        // photo does nothing.
        viewModel.loadPart.value?.let {
            showPhotoPicker(it)
        }
    }

    // The keyboard is hidden first. Any value still held in focusedData is then written to the
    // view model before save, so that the save includes the field being edited.
    override fun save() {
        hideKeyboard()
        focusedData?.let {
            val (key, data) = it

            viewModel.valueUpdated(key, data)
        }
        viewModel.save()
    }

    override fun searchInputSelected(model: FormViewHolder.Model) {
        viewModel.searchInputSelected(model)
    }

    override fun showAttachmentToast(@StringRes message: Int, duration: Int) {
        Toast.makeText(context, message, duration).show()
    }

    override fun viewPhotos() {
        // The part is handed to the shared attachment view model before navigating, so that the
        // photo screen can read it there. The create and delete permissions come from this
        // fragment's view model.
        sharedAttachmentViewModel.attachableSelected(viewModel.part())

        val canCreate: Boolean = viewModel.canCreatePhotos()
        val canDelete: Boolean = viewModel.canDeletePhotos()

        val directions = NavGraphDirections.actionGlobalViewLocalPhotos(
            canCreate, canDelete, false
        )

        findNavController().safeNavigate(directions)
    }

    private fun showPhotoPicker(part: Part) {
        // Passes the "PROFILE_PHOTO" key that onImageSelected checks. The picker is shown on
        // childFragmentManager under the "assetPicker" tag.
        AssetPickerFragment.newInstance(
            part, null, false,
            Attachment.AttachmentType.Photo, "PROFILE_PHOTO"
        ).show(childFragmentManager, "assetPicker")
    }

    // Options keep their raw values, and each label is built by transform from the item's index
    // and value. selected is the first index equal to the current value, or -1 when that value is
    // null or absent. For example, options 15, 16 and 17 with a current value of 16 give selected
    // 1.
    private fun <T> toFormConfig(
        title: String,
        options: Collection<T>,
        selected: T?,
        transform: (index: Int, item: T) -> SelectItemFragment.Selectable,
    ): FormConfig<Any?> = FormConfig(
        title = title,
        options = options.toTypedArray<Any?>(),
        displayOptions = options.mapIndexed(transform).toTypedArray(),
        selected = options.indexOf(selected)
    )

    // The options are the map's entries; the selected index is the position of the selected key's value.
    private fun <K, V> toFormConfig(
        title: String,
        options: Map<K, V>,
        selected: K?,
        transform: (index: Int, item: Map.Entry<K, V>) -> SelectItemFragment.Selectable,
    ): FormConfig<Any?> {
        // The stored options are the Map.Entry objects themselves, so a chosen index yields an
        // entry and not a bare key.
        val entries = options.entries.toTypedArray<Any?>()
        val displayOptions = options.entries.mapIndexed(transform).toTypedArray()
        // A null or unknown key, or a key mapped to null, gives no value here, and the index
        // becomes -1.
        val selectedValue = options[selected]
        // The index comes from the first matching value, not from the key. With entries A→1 and
        // B→1 and the selection B, the value 1 is found at index 0, so A is shown as selected.
        val selectedIndex = if (selectedValue != null) options.values.indexOf(selectedValue) else -1

        return FormConfig(
            title = title,
            options = entries,
            displayOptions = displayOptions,
            selected = selectedIndex
        )
    }
}
