/*
 * Shows a fuel entry form as a RecyclerView list whose rows come from FuelEntryFormViewModel, and
 * sends every edit from view holders, date pickers, select dialogs and attachment pickers back to
 * that view model, mostly through valueUpdated. On creation it reads the entry and vehicle ids
 * from its arguments and asks the view model to reload. It then builds the adapter and registers
 * observers, which handle rendering, meter alerts, location capture and the save result.
 * Activity-scoped view models carry add and edit requests and local attachments between this form
 * and other screens. A successful save is passed to the shared view model and posted as a fragment
 * result under FUEL_ENTRY_SAVED.
 */
package com.norletix.go_app.features.fuel_entries.form

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.features.fuel_entries.FuelEntriesActivity
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.databinding.ItemFormSwitchBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.delegate.SelectDateTime
import com.norletix.go_app.delegate.SelectDateTimeDelegate
import com.norletix.go_app.extensions.coalesceLocalDateTime
import com.norletix.go_app.extensions.getIntOrNull
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.extensions.showAssetAttachmentSaveFailedToast
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.models.AttachableUri
import com.norletix.go_app.models.geolocation.Geolocation
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.vendor.Vendor
import com.norletix.go_app.services.LocationService
import com.norletix.go_app.view_models.attachments.AssetAttachmentViewModel
import com.norletix.go_app.view_models.fuel_entry.FuelEntryViewModel
import com.norletix.go_app.view_models.fuel_entry.form.FuelEntryFormViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.fuel_type.SelectFuelTypeDialogFragment
import com.norletix.go_app.views.dialog.select.types.vendor.SelectVendorDialogFragment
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
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.form.shouldPromptForTime
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch

/**
 * Implements the view-holder and select-dialog listener interfaces so that each row and picker
 * calls back into this fragment. Date and time picking is delegated to SelectDateTimeDelegate
 * through the SelectDateTime interface.
 */
@AndroidEntryPoint
class FuelEntryFormFragment :
  Hilt_FuelEntryFormFragment(),
  AttachableForm,
  CustomFieldableForm,
  FormViewHolderListener,
  FormInlineViewHolderListener,
  FormSwitchViewHolderListener,
  FormListViewHolderListener,
  SingleSelectableItemListener,
  SelectDateTime by SelectDateTimeDelegate() {

  /**
   * Scoped to this fragment. It turns picked files into attachments and reports the outcome
   * through documentSelected, imageSelected and saveFailed.
   */
  private val assetAttachmentViewModel: AssetAttachmentViewModel by viewModels()
  /**
   * Scoped to this fragment and holds the form state. Every row edit, save, cancel and meter
   * update goes through it.
   */
  private val formViewModel: FuelEntryFormViewModel by viewModels()
  /**
   * Scoped to the activity, so other fragments of the same activity share this instance. It brings
   * add and edit requests in and receives saved entries.
   */
  private val sharedViewModel: FuelEntryViewModel by activityViewModels()
  /**
   * Scoped to the activity. It is read only for the selected asset's name in the subtitle.
   */
  private val sharedAssetViewModel: AssetViewModel by activityViewModels()

  // region Lifecycle
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The base layout is inflated first because setupRecyclerView and the observers use its
    // bindings.
    val view = super.onCreateView(inflater, container, savedInstanceState)

    // The id is absent when newInstance was called without fuelEntryId, so getIntOrNull yields
    // null here.
    val fuelEntryId = arguments?.getIntOrNull("fuel_entry_id")
    val vehicleId = arguments?.getIntOrNull("vehicle_id")

    // With no vehicle id no reload is requested. The form is then loaded only by the shared add or
    // edit events observed below.
    vehicleId?.let { formViewModel.reloadEntry(it, fuelEntryId) }

    // The adapter must exist before setupRecyclerView and the formData observer use formAdapter.
    formAdapter = createAdapter()

    setupRecyclerView()
    // Every observer is bound to viewLifecycleOwner, so callbacks stop once the view is destroyed.
    setObservers()

    return view
  }
  //endregion

  //region ListItemRecyclerViewAdapter.Delegate
  override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
    return object : ListItemRecyclerViewAdapter<ListData>() {

      /**
       * The layout resource id also serves as the view type. Any model that matches no branch is
       * drawn with R.layout.item.
       */
      override fun getLayoutId(position: Int, obj: ListData): Int {
        return when (obj) {
          is FormViewHolder.Model -> R.layout.item_form
          is FormInlineViewHolder.Model -> R.layout.item_form_inline
          is FormSwitchViewHolder.Model -> R.layout.item_form_switch
          is SectionHeaderViewHolder.Model -> R.layout.item_section_header
          else -> R.layout.item
        }
      }

      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // viewType is the layout id returned by getLayoutId above, so these branches must stay in
        // step with that mapping.
        return when (viewType) {
          R.layout.item_form -> FormViewHolder(
            ItemFormBinding.inflate(
              inflater, parent, false
            ), this@FuelEntryFormFragment
          )
          R.layout.item_form_inline -> FormInlineViewHolder(
            ItemFormInlineBinding.inflate(
              inflater, parent, false
            ), this@FuelEntryFormFragment
          )
          R.layout.item_form_switch -> FormSwitchViewHolder(
            ItemFormSwitchBinding.inflate(
              inflater, parent, false
            ), this@FuelEntryFormFragment
          )
          // Section headers are the only rows built without this fragment as their listener.
          R.layout.item_section_header -> SectionHeaderViewHolder(
            ItemSectionHeaderBinding.inflate(
              inflater, parent, false
            )
          )
          else -> ListViewHolder(
            ItemBinding.inflate(
              inflater, parent, false
            ), this@FuelEntryFormFragment
          )
        }
      }
    }
  }
  //endregion

  //region AttachableForm
  override fun assetAttachmentSelected(
    attachable: Attachable, attachmentType: Attachment.AttachmentType, attachableUri: AttachableUri, key: String?
  ) {
    // The key argument is not used. The result comes back later through the documentSelected or
    // imageSelected observers.
    assetAttachmentViewModel.processAssetAttachment(attachableUri, attachable, attachmentType)
  }
  //endregion

  //region Private
  private fun setObservers() {
    // Events whose content getContentIfNotHandled returns as null are skipped. The state is always
    // shown, but only a SUCCESS result is added to the form.
    this.assetAttachmentViewModel.documentSelected.observe(viewLifecycleOwner) { event ->
      val content = event.getContentIfNotHandled() ?: return@observe
      showDocumentState(content.state)
      // The cast assumes that a successful document event carries a Document. Any other state only
      // updates the picker state display.
      if (content.state == AssetPickerFragment.State.SUCCESS) {
        this.formViewModel.valueUpdated(
          FuelEntryFormBuilder.FormKey.ADD_DOCUMENTS.key,
          content.assetAttachment as Document
        )
      }
    }

    // Mirrors the document observer, but stores the result under the ADD_PHOTOS key as an Image.
    this.assetAttachmentViewModel.imageSelected.observe(viewLifecycleOwner) { event ->
      val content = event.getContentIfNotHandled() ?: return@observe
      showImageState(content.state)
      if (content.state == AssetPickerFragment.State.SUCCESS) {
        this.formViewModel.valueUpdated(
          FuelEntryFormBuilder.FormKey.ADD_PHOTOS.key,
          content.assetAttachment as Image
        )
      }
    }

    this.assetAttachmentViewModel.saveFailed.observe(viewLifecycleOwner) { event ->
      event.getContentIfNotHandled()?.let { content ->
        showAssetAttachmentSaveFailedToast(content.type, content.attachmentType)
      }
    }

    // The event content is passed to cancelForm unchanged.
    this.formViewModel.canCancel.observe(viewLifecycleOwner) {
      it.getContentIfNotHandled()?.let { cancelled ->
        cancelForm(cancelled)
      }
    }

    // The spinner is visible only while Loading. Rows are replaced only on Success with non-null
    // data. The title is refreshed on every emission, because actionBarTitle is read from the view
    // model.
    this.formViewModel.formData.observe(viewLifecycleOwner) { networkState ->

      binding.fragmentFormCl.fragmentFormPb.isVisible = networkState is NetworkState.Loading

      if (networkState is NetworkState.Success) {
        networkState.data?.let { items ->
          this.formBinding.fragmentFormRv.post {
            this.formAdapter.items = items
          }
        }
      }

      binding.dialogFragmentFormTb.title = actionBarTitle
    }

    // Any non-null event content triggers a single read of the last known location.
    this.formViewModel.grabLastLocation.observe(viewLifecycleOwner) {
      if (it.getContentIfNotHandled() != null) {
        grabLastLocation()
      }
    }

    // Replaces one row at content.position. The notifyItemChanged flag from the event is passed
    // through to setItem.
    this.formViewModel.itemRefreshed.observe(viewLifecycleOwner) { event ->
      event.getContentIfNotHandled()?.let { content ->
        content.listData?.let { listData ->
          this.formBinding.fragmentFormRv.post {
            // Posted for the same reason as the full list assignment, so both kinds of update run
            // in the order they were queued.
            this.formAdapter.setItem(content.position, listData, content.notifyItemChanged)
          }
        }
      }
    }

    // Handles the save result. Loading shows the spinner, and Error hides it and passes the
    // response body to formSubmissionFailed. Success reports the entry and then always calls
    // formSubmissionSuccessful, even when the data is null.
    this.formViewModel.savedFuelEntry.observe(viewLifecycleOwner) { networkState ->
      when (networkState) {
        is NetworkState.Loading -> {
          this.formBinding.fragmentFormPb.isVisible = true
        }
        is NetworkState.Error -> {
          this.formBinding.fragmentFormPb.isVisible = false
          formSubmissionFailed(networkState.responseBody)
        }
        is NetworkState.Success -> {
          this.formBinding.fragmentFormPb.isVisible = false
          networkState.data?.let {
            // The shared view model is told first, and then activity-level fragment result
            // listeners receive the id and date under FUEL_ENTRY_SAVED.
            sharedViewModel.fuelEntrySaved(it)
            requireActivity().supportFragmentManager.setFragmentResult(
              FUEL_ENTRY_SAVED,
              bundleOf(
                "fuel_entry_id" to it.id,
                "fuel_entry_date" to (it.date ?: "")
              )
            )
          }
          // Runs whether or not Success carried an entry.
          formSubmissionSuccessful()
        }
      }
    }

    // The alert content is shown using the current context, which may be null.
    this.formViewModel.showCustomFieldAlert.observe(viewLifecycleOwner) {
      it.getContentIfNotHandled()?.let { alert ->
        showCustomFieldAlert(context, alert)
      }
    }

    // Maps each meter validity type to its own dialog with the field key and value. Any other type
    // is ignored.
    this.formViewModel.alerts.observe(viewLifecycleOwner) {
      it.getContentIfNotHandled()?.let { content ->
        when (content.alertType) {
          MeterEntry.MeterEntryValidityType.HISTORICAL -> showHistoricalMeterAlert(content.key, content.meterValue)
          MeterEntry.MeterEntryValidityType.TOO_HIGH_MAX -> showMeterTooHighMaxAlert(content.key, content.meterValue)
          MeterEntry.MeterEntryValidityType.TOO_HIGH_SUGGESTED -> showMeterTooHighSuggestedAlert(content.key, content.meterValue)
          MeterEntry.MeterEntryValidityType.TOO_LOW -> showMeterTooLowAlert(content.key, content.meterValue)
          else -> Unit
        }
      }
    }

    // An add request reloads the form with no entry, so it starts blank.
    this.sharedViewModel.addNewFuelEntry.observe(viewLifecycleOwner) { event ->
      event.getContentIfNotHandled(javaClass) ?: return@observe
      this.formViewModel.loadForm(fuelEntry = null)
    }

    // An edit request loads the given entry into the form.
    this.sharedViewModel.editFuelEntry.observe(viewLifecycleOwner) { event ->
      val entry = event.getContentIfNotHandled(javaClass) ?: return@observe
      this.formViewModel.loadForm(entry)
    }

    // A deletion made on another screen replaces the form's attachment list.
    this.sharedAttachmentViewModel.localAttachmentDeleted.observe(viewLifecycleOwner) { event ->
      event.getContentIfNotHandled()?.let { attachments ->
        this.formViewModel.attachmentUpdated(attachments)
      }
    }

    // Comments and photos saved on other screens use FormBuilder keys rather than
    // FuelEntryFormBuilder keys.
    this.sharedAttachmentViewModel.localCommentSaved.observe(viewLifecycleOwner) { event ->
      event.getContentIfNotHandled(javaClass)?.let { comment ->
        this.formViewModel.valueUpdated(FormBuilder.FormKey.ADD_COMMENTS.key, comment)
      }
    }

    this.sharedAttachmentViewModel.localPhotoSaved.observe(viewLifecycleOwner) { event ->
      event.getContentIfNotHandled()?.let { photo ->
        this.formViewModel.valueUpdated(FormBuilder.FormKey.ADD_PHOTOS.key, photo)
      }
    }
  }

  /**
   * Null when no asset is selected in the shared asset view model.
   */
  override val actionBarSubtitle: String?
    get() = this.sharedAssetViewModel.selectedAsset()?.name

  /**
   * The view model supplies a string resource id, for example one that differs between add and
   * edit.
   */
  override val actionBarTitle: String
    get() = getString(this.formViewModel.actionBarTitle())

  /**
   * Order matters here. The field that still has focus is written into the form before save runs,
   * so the value being typed is included.
   */
  override fun save() {
    hideKeyboard()

    this.focusedData?.let {
      this.formViewModel.valueUpdated(formKey = it.key, value = it.value)
    }

    this.formViewModel.save()
  }

  override fun cancel() {
    this.formViewModel.cancel()
  }

  /**
   * Clears the field by writing null, with false as the third argument, whereas formValueUpdated
   * passes true.
   */
  override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
    this.formViewModel.valueUpdated(model.key, null, false)
  }

  override fun popoverInputSelected(model: FormViewHolder.Model) {
    this.formViewModel.popoverInputSelected(model.key)
  }

  /**
   * Only the fuel type and vendor fields open a picker. Any other key is ignored.
   */
  override fun searchInputSelected(model: FormViewHolder.Model) {
    when (model.key) {
      FuelEntryFormBuilder.FormKey.FUEL_TYPE_NAME.key -> selectFuelType()
      FuelEntryFormBuilder.FormKey.VENDOR.key -> selectVendor()
    }
  }

  /**
   * Runs in lifecycleScope, so the picker coroutine is cancelled with the fragment's lifecycle.
   */
  override fun dateInputSelected(model: FormInlineViewHolder.Model) {

    lifecycleScope.launch {

      // The row's current text is parsed with coalesceLocalDateTime to give the picker its
      // starting value.
      val selectedDateTime = model.selectedValue?.asString(requireContext()).coalesceLocalDateTime()

      val date = selectDate(
        requireContext(),
        selectedDateTime,
        model.shouldPromptForTime
      )

      // The chosen value goes back through the same path as typed input.
      formValueUpdated(model, date)
    }
  }

  /**
   * Only explains that the field cannot be edited and changes nothing. Nothing is shown when
   * context is null.
   */
  override fun uneditableFieldSelected(model: BaseFormModel) {
    context?.let {
      MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog)
          .setTitle(context?.getString(R.string.fragment_fuel_entry_form_custom_field_restricted))
          .setMessage(context?.getString(R.string.fragment_fuel_entry_form_custom_field_restricted_message))
          .setPositiveButton(context?.getString(R.string.dismiss_plain_text), null)
          .show()
    }
  }

  override fun formValueUpdated(model: BaseFormModel, value: String) {
    this.formViewModel.valueUpdated(model.key, value, true)
  }
  //endregion

  private fun grabLastLocation() {
    // Does nothing when the fragment is detached. A null location yields a Geolocation whose
    // fields are all null, and float accuracy and speed are widened to Double.
    activity?.let { activity ->
      LocationService(activity).getLastLocation { location ->
        this.formViewModel.updateFuelEntryGeoLocation(
            Geolocation(
                accuracy = location?.accuracy?.toDouble(),
                altitude = location?.altitude,
                latitude = location?.latitude,
                longitude = location?.longitude,
                speed = location?.speed?.toDouble()
            )
        )
      }
    }
  }

  @Deprecated("Deprecated in Java")
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    // Read the last location once permission request
    // NorletixConstants.REQUEST_LOCATION_PERMISSION has been granted
    if (requestCode == NorletixConstants.REQUEST_LOCATION_PERMISSION && grantResults.isNotEmpty()) {
      // Only the first grant result is checked.
      if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        grabLastLocation()
      }
    }
  }

  /**
   * message is a string resource id.
   */
  override fun showAttachmentToast(message: Int, duration: Int) {
    Toast.makeText(context, message, duration).show()
  }

  /**
   * Switch rows store a Boolean value under the row's key.
   */
  override fun onCheckedChanged(model: FormSwitchViewHolder.Model, isChecked: Boolean) {
    this.formViewModel.valueUpdated(formKey = model.key, value = isChecked)
  }

  override fun customFieldValueSelected(formKey: String, value: Any?) {
    this.formViewModel.valueUpdated(formKey = formKey, value = value)
  }

  /**
   * The entry is fetched once and its vehicleName is passed to the document and photo pickers.
   */
  override fun onFormListViewHolderClick(model: ListViewHolder.FormModel) {

    val fuelEntry = this.formViewModel.fuelEntry()

    when (model.key) {
      // The view model's canCreateComments result is passed to addComments.
      FuelEntryFormBuilder.FormKey.ADD_COMMENTS.key -> addComments(fuelEntry, this.formViewModel.canCreateComments())
      FuelEntryFormBuilder.FormKey.ADD_DOCUMENTS.key -> addDocuments(childFragmentManager, fuelEntry, fuelEntry.vehicleName)
      FuelEntryFormBuilder.FormKey.ADD_PHOTOS.key -> addPhotos(childFragmentManager, fuelEntry, fuelEntry.vehicleName)
    }
  }

  /**
   * The entry is selected in the shared attachment view model before either navigation path, so
   * the photo screen can read it.
   */
  override fun viewPhotos() {
    val fuelEntry = this.formViewModel.fuelEntry()
    this.sharedAttachmentViewModel.attachableSelected(fuelEntry)

    val canCreatePhotos = this.formViewModel.canCreatePhotos()
    val canDeletePhotos = this.formViewModel.canDeletePhotos()
    // Passes the create and delete permissions, plus false for the third argument.
    val directions = NavGraphDirections.actionGlobalViewLocalPhotos(canCreatePhotos, canDeletePhotos, false)

    // FuelEntriesActivity (no nav graph) shows the entry's local photos itself.
    (activity as? FuelEntriesActivity)?.viewLocalPhotos(canCreatePhotos, canDeletePhotos) ?: findNavController().safeNavigate(directions)
  }

  /**
   * Forwards all four arguments unchanged to the form view model.
   */
  override fun updateMeterValue(formKey: String, value: Double?, replaceValue: Boolean, reloadSection: Boolean) {
    this.formViewModel.updateMeterValue(formKey, value, replaceValue, reloadSection)
  }

  /**
   * Does nothing when the fragment is not attached to an activity.
   */
  private fun selectFuelType() {

    activity?.supportFragmentManager?.let { supportFragmentManager ->

      val list = this.formViewModel.fuelEntry().fuelType()?.let {
        // The current fuel type, if any, is passed as a one-item list. Otherwise the list is null.
        arrayListOf(it as Selectable)
      }

      // The dialog is searchable by name and sorted by name. It reports back to onItemSelected
      // with the FUEL_TYPE_NAME key.
      SelectFuelTypeDialogFragment.newInstance(
          R.string.fragment_fuel_entry_form_select_fuel_type,
          FuelEntryFormBuilder.FormKey.FUEL_TYPE_NAME.key,
          list,
          Searchable.Query.SEARCHABLE_BY_NAME,
          arrayListOf(Searchable.QueryMap(
              Searchable.Query.SORT,
              "name"
          )),
          this
      ).show(supportFragmentManager, "SelectedFuelTypeDialog")
    }
  }

  /**
   * Stores the selected item under the key given to the dialog, which may be null.
   */
  override fun onItemSelected(key: String, selectedItem: Selectable?) {
    this.formViewModel.valueUpdated(formKey = key, value = selectedItem)
  }

  /**
   * The account is null when there is no context. In that case the create-vendor flag below is
   * false.
   */
  private fun selectVendor() {

    val account = context?.let { SessionService(it).getAccount() }

    activity?.supportFragmentManager?.let { supportFragmentManager ->
      val list = this.formViewModel.fuelEntry().vendor()?.let {
        // Preselects the current vendor in the same way the fuel type is preselected.
        arrayListOf(it as Selectable)
      }

      // The query is limited to fuel vendors and sorted by name. Creating a vendor is offered only
      // when the account's canCreate returns true for VENDORS.
      SelectVendorDialogFragment.newInstance(
        R.string.fragment_fuel_entry_form_select_vendor,
        FuelEntryFormBuilder.FormKey.VENDOR.key,
        list,
        Searchable.Query.SEARCHABLE_BY_NAME,
        arrayListOf(
          Searchable.QueryMap(Searchable.Query.FUEL_EQUALS, "true"),
          Searchable.QueryMap(Searchable.Query.SORT, "name")
        ),
        account?.canCreate(PermissionTypes.VENDORS) == true,
        Vendor.Classification.FUEL,
        this
      ).show(supportFragmentManager, "SelectedVendorDialog")
    }
  }

  //region Static
  companion object Static {

    /**
     * Tag string for this form.
     */
    const val TAG = "FuelEntryForm"
    /**
     * Fragment result key. Listeners on the activity's supportFragmentManager must register with
     * this same key.
     */
    const val FUEL_ENTRY_SAVED = "fuel_entry_saved"

    /**
     * Omitting fuelEntryId, as for a new entry, leaves the key out of the arguments. vehicleId is
     * always stored.
     */
    fun newInstance(fuelEntryId: Int? = null, vehicleId: Int): FuelEntryFormFragment {
      val fragment = FuelEntryFormFragment()

      fragment.arguments = Bundle().apply {
        fuelEntryId?.let { putInt("fuel_entry_id", it) }
        putInt("vehicle_id", vehicleId)
      }

      return fragment
    }
  }
  //endregion
}
