/*
 * Shows one meter-entry inspection item: a primary meter reading and, when needed, a secondary
 * one, each with a title, the vehicle's last known reading, an input field, a void marker and a
 * photo thumbnail. showItem fills these views from the selected vehicle and the submitted item and
 * wires their listeners. When an input field loses focus, updateMeterEntry gets the last location
 * and asks the inspection view model to validate the value. Dialogs and photo-required events
 * posted by that view model come back through the two observers, which may open a photo bottom
 * sheet. Photos are taken through AssetPickerFragment, and its callbacks hand them on to
 * assetAttachmentViewModel.
 */
package com.norletix.go_app.features.inspections.form.meter_entry

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Image
import com.norletix.go_app.R
import com.norletix.go_app.databinding.DialogBottomSheetAddMeterEntryPhotoBinding
import com.norletix.go_app.databinding.DialogBottomSheetUpdateMeterEntryPhotoBinding
import com.norletix.go_app.databinding.InspectionItemMeterEntryBinding
import com.norletix.go_app.extensions.focusAndShowKeyboard
import com.norletix.go_app.extensions.formatToRelativeDate
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.loadImageFromUri
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.features.attachments.AssetPickerFragmentListener
import com.norletix.go_app.features.inspections.form.InspectionItemFragment
import com.norletix.go_app.models.AttachableUri
import com.norletix.go_app.models.DialogData
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.services.LocationService
import com.norletix.go_app.view_models.inspection.InspectionViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import java.util.Locale

/**
 * Hilt injects this fragment through the generated base class. It also implements
 * AssetPickerFragmentListener so that picker results reach assetAttachmentViewModel or show a
 * failure toast.
 */
@AndroidEntryPoint
class MeterEntryInspectionItemFragment: Hilt_MeterEntryInspectionItemFragment(), AssetPickerFragmentListener {

    /**
     * super.onCreateView inflates this layout, and onCreateView then binds it with
     * InspectionItemMeterEntryBinding, so this id must stay the layout that binding was generated
     * from.
     */
    override fun getLayoutId() = R.layout.inspection_item_meter_entry
    /**
     * Assigned in onCreateView. showItem, the dialogs and the listeners all read it, so using it
     * before onCreateView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var meterEntryBinding: InspectionItemMeterEntryBinding

    /**
     * Says which reading an action targets. Its name is handed to the asset picker, and
     * comparisons such as meter == Meter.PRIMARY turn it into the boolean the view model methods
     * expect.
     */
    enum class Meter {
        PRIMARY,
        SECONDARY
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        meterEntryBinding = InspectionItemMeterEntryBinding.bind(view)
        meterEntryBinding.inspectionItemMeterEntryEtPrimary.textLocale = Locale.US

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        // Each property getter builds a new Observer every time it is read.
        inspectionViewModel.showDialog.observe(viewLifecycleOwner, onShowDialog)
        inspectionViewModel.showPhotoRequiredPrompt.observe(viewLifecycleOwner, onShowPhotoRequiredPrompt)
        return view
    }

    /**
     * Can run more than once for the same view. Text already in an input field is therefore never
     * overwritten, while titles, current values, thumbnails and void markers are rebuilt every
     * time.
     */
    override fun showItem(submittedInspectionItem: SubmittedInspectionItem) {
        val selectedVehicle = inspectionViewModel.selectedVehicle
        val inspectionItem = submittedInspectionItem.inspectionItem
        // The shared add-photo remark button is hidden because this item takes photos per meter
        // through the thumbnails instead.
        binding.fragmentInspectionItemBtnAddPhotoRemark.isVisible = false
        // With no meterName on the vehicle, or no vehicle at all, the title falls back to the
        // generic primary title string. The unit is added only when meterUnit is not null.
        setupMeterEntryTitleTextView(
            meterEntryBinding.inspectionItemMeterEntryTxtPrimaryName,
            selectedVehicle?.meterName ?: context?.getString(R.string.fragment_inspection_item_meter_entry_title_primary),
            selectedVehicle?.meterUnit
        )
        setupMeterEntryValueTextView(
            meterEntryBinding.inspectionItemMeterEntryTxtPrimary,
            selectedVehicle?.currentMeterValue,
            selectedVehicle?.meterUnit,
            selectedVehicle?.currentMeterDate
        )
        setupMeterEntryImageView(
            meterEntryBinding.inspectionItemMeterEntryImgPrimary,
            Meter.PRIMARY,
            submittedInspectionItem.result?.meterEntryFileUrl,
            submittedInspectionItem.result?.localMeterEntryUri,
            submittedInspectionItem
        )
        // Prefills from the saved entry only when the field is empty. A null value or null
        // attributes set null text, which leaves the field empty.
        if (meterEntryBinding.inspectionItemMeterEntryEtPrimary.text.isEmpty()) {
            meterEntryBinding.inspectionItemMeterEntryEtPrimary.setText(
                (submittedInspectionItem.meterEntryAttributes?.value?.formatNumber())
            )
        }
        // The void marker shows only when isVoid is exactly true, so null attributes hide it.
        meterEntryBinding.inspectionItemMeterEntryLlPrimaryVoid.root.isVisible = submittedInspectionItem.meterEntryAttributes?.isVoid == true

        // The secondary block also appears when the device has no connection, even if the vehicle
        // has no secondary meter or no vehicle is selected.
        if (selectedVehicle?.secondaryMeter == true || networkService.hasConnection().not()) {
            meterEntryBinding.inspectionItemMeterEntryClSecondary.isVisible = true
            // The "optional" label is hidden only when the item requires the secondary meter. A
            // null inspection item or a null flag leaves it visible.
            meterEntryBinding.inspectionItemMeterEntryTxtSecondaryOptional.isVisible = !(inspectionItem?.requireSecondaryMeterIfOneExists == true)
            setupMeterEntryTitleTextView(
                meterEntryBinding.inspectionItemMeterEntryTxtSecondaryName,
                selectedVehicle?.secondaryMeterName ?: context?.getString(R.string.fragment_inspection_item_meter_entry_title_secondary),
                selectedVehicle?.secondaryMeterUnit
            )
            setupMeterEntryValueTextView(
                meterEntryBinding.inspectionItemMeterEntryTxtSecondary,
                selectedVehicle?.secondaryMeterValue,
                selectedVehicle?.secondaryMeterUnit,
                selectedVehicle?.secondaryMeterDate
            )

            if (meterEntryBinding.inspectionItemMeterEntryEtSecondary.text.isEmpty()) {
                meterEntryBinding.inspectionItemMeterEntryEtSecondary.setText(
                    (submittedInspectionItem.secondaryMeterEntryAttributes?.value?.formatNumber())
                )
            }
            setupMeterEntryImageView(
                meterEntryBinding.inspectionItemMeterEntryImgSecondary,
                Meter.SECONDARY,
                submittedInspectionItem.result?.secondaryMeterEntryFileUrl,
                submittedInspectionItem.result?.localSecondaryMeterEntryUri,
                submittedInspectionItem
            )
            meterEntryBinding.inspectionItemMeterEntryLlSecondaryVoid.root.isVisible = submittedInspectionItem.secondaryMeterEntryAttributes?.isVoid == true
        } else {
            meterEntryBinding.inspectionItemMeterEntryClSecondary.isVisible = false
        }

        // Swiping is disabled while a field has focus so that paging doesn't move away mid-entry.
        // The cancel icon shows only while the field is focused. Losing focus is the only point
        // where typed text is sent for validation.
        meterEntryBinding.inspectionItemMeterEntryEtPrimary.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                inspectionViewModel.disableSwipe()
            } else {
                inspectionViewModel.enableSwipe()
            }
            meterEntryBinding.inspectionItemMeterEntryIvPrimaryCancelIcon.isVisible = hasFocus
            inspectionFormViewModel.updateTextFieldFocus(hasFocus)

            if (!hasFocus) {
                updateMeterEntry(meterEntryBinding.inspectionItemMeterEntryEtPrimary.text.toString(), true)
            }
        }
        // Same as the primary listener, but it validates with isPrimaryMeter = false.
        meterEntryBinding.inspectionItemMeterEntryEtSecondary.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                inspectionViewModel.disableSwipe()
            } else {
                inspectionViewModel.enableSwipe()
            }
            meterEntryBinding.inspectionItemMeterEntryIvSecondaryCancelIcon.isVisible = hasFocus
            inspectionFormViewModel.updateTextFieldFocus(hasFocus)

            if (!hasFocus) {
                updateMeterEntry(meterEntryBinding.inspectionItemMeterEntryEtSecondary.text.toString(), false)
            }
        }
        // Clears the field and hides its void marker but sends nothing itself. The empty text is
        // only validated once the field later loses focus.
        val cancelClickListener = View.OnClickListener { view ->
            when {
                view == meterEntryBinding.inspectionItemMeterEntryIvPrimaryCancelIcon -> {
                    meterEntryBinding.inspectionItemMeterEntryEtPrimary.setText("")
                    meterEntryBinding.inspectionItemMeterEntryLlPrimaryVoid.root.isVisible = false
                }
                view == meterEntryBinding.inspectionItemMeterEntryIvSecondaryCancelIcon -> {
                    meterEntryBinding.inspectionItemMeterEntryEtSecondary.setText("")
                    meterEntryBinding.inspectionItemMeterEntryLlSecondaryVoid.root.isVisible = false
                }
            }
        }
        meterEntryBinding.inspectionItemMeterEntryIvPrimaryCancelIcon.setOnClickListener(cancelClickListener)
        meterEntryBinding.inspectionItemMeterEntryIvSecondaryCancelIcon.setOnClickListener(cancelClickListener)

        // Done clears focus, which runs the focus listener above and so submits the value.
        // Returning false for other actions leaves them to the default editor handling.
        val listener = TextView.OnEditorActionListener { view, action, _ ->
            if (action == EditorInfo.IME_ACTION_DONE) {
                view.clearFocus()
                true
            } else {
                false
            }
        }
        meterEntryBinding.inspectionItemMeterEntryEtPrimary.setOnEditorActionListener(listener)
        meterEntryBinding.inspectionItemMeterEntryEtSecondary.setOnEditorActionListener(listener)

        // Hide the cursor when clicking outside of EditText
        binding.fragmentInspectionItemCl.setOnClickListener {
            val cursorClearReceivers = listOf(
                meterEntryBinding.inspectionItemMeterEntryEtPrimary,
                meterEntryBinding.inspectionItemMeterEntryEtSecondary
            )

            // At most one field can hold focus, so only the first focused one needs clearing, and
            // that clearing submits its value.
            cursorClearReceivers.firstOrNull { it.hasFocus() }?.clearFocus()
        }
    }

    /**************************************************/
    // region Override AssetPickerFragmentListener Methods
    /**************************************************/
    override fun assetAttachmentSelected(
        attachable: Attachable,
        attachmentType: Attachment.AttachmentType,
        attachableUri: AttachableUri,
        key: String?
    ) {
        // Hands the picked file on unchanged, along with the key the picker returned.
        assetAttachmentViewModel.processAssetAttachment(
            attachableUri,
            attachable,
            attachmentType,
            key
        )
    }

    override fun assetAttachmentSelectionFailed(
        attachable: Attachable,
        attachmentType: Attachment.AttachmentType,
        key: String?
    ) {
        // Selection failure only shows a toast. No entry or photo state is changed.
        Toast.makeText(context, R.string.fragment_inspection_form_photo_selection_failed, Toast.LENGTH_LONG).show()
    }

    // endregion

    /*****************************************/
    // region Private Methods
    /*****************************************/
    private val onShowDialog: Observer<DialogData?>
        get() = Observer { dialogData ->
            dialogData?.let {
                // A null value on the LiveData is ignored, so no dialog is shown for it.
                showDialog(it)
            }
        }

    /**
     * Reacts only to the two meter-entry dialog keys. Any other key is left for other observers.
     * The key also decides which input field and which meter flag the buttons act on.
     */
    private fun showDialog(dialogData: DialogData) {
        if (dialogData.key == InspectionViewModel.DialogKeys.PRIMARY_METER_ENTRY.key || dialogData.key == InspectionViewModel.DialogKeys.SECONDARY_METER_ENTRY.key) {
            context?.let { context ->
                val isPrimaryMeter = dialogData.key == InspectionViewModel.DialogKeys.PRIMARY_METER_ENTRY.key
                val alertDialog = MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
                    .setTitle(dialogData.title?.build(context))
                    .setMessage(dialogData.message?.build(context))
                // The negative button puts focus back on the matching field and opens the keyboard
                // so the reading can be typed again. dialogDismissed is called here while the
                // dialog is being built, before it is shown.
                dialogData.negativeButton?.let {
                    alertDialog.setNegativeButton(it.build(context)) { _, _ ->
                        if (isPrimaryMeter) {
                            meterEntryBinding.inspectionItemMeterEntryEtPrimary.focusAndShowKeyboard()
                        } else {
                            meterEntryBinding.inspectionItemMeterEntryEtSecondary.focusAndShowKeyboard()
                        }
                    }
                    inspectionViewModel.dialogDismissed()
                }
                dialogData.positiveButton?.let {
                    // The positive button reads the current field text again, not the value that
                    // started the dialog. If parseNumber returns null, nothing is recorded and no
                    // photo prompt appears.
                    alertDialog.setPositiveButton(it.build(context)) { _, _ ->
                        val meterEntryValue = if (isPrimaryMeter) {
                            meterEntryBinding.inspectionItemMeterEntryEtPrimary.text.toString().parseNumber()
                        } else {
                            meterEntryBinding.inspectionItemMeterEntryEtSecondary.text.toString().parseNumber()
                        }
                        // The reading is marked void only when this button's label resource is the
                        // void string. Any other positive label records a normal reading.
                        val isMeterVoid = it.resourceId == R.string.fragment_inspection_item_void

                        meterEntryValue?.let {
                            // The entry is recorded inside the location callback, so it may run
                            // after this dialog is gone. The photo check below runs right away
                            // without waiting for it.
                            activity?.let { activity ->
                                submittedInspectionItem?.let { submittedInspectionItem ->
                                    LocationService(activity).getLastLocation { location ->
                                        inspectionViewModel.updateMeterEntryOnSubmittedInspectionItem(
                                            submittedInspectionItem,
                                            it,
                                            isMeterVoid,
                                            isPrimaryMeter,
                                            location
                                        )
                                    }
                                    // This check runs right away and does not wait for the
                                    // location callback above. An uploaded file URL or a local URI
                                    // counts as an existing photo.
                                    val requiresMeterEntryPhoto = submittedInspectionItem.inspectionItem?.requireMeterEntryPhotoVerification == true
                                    val hasMeterEntryFile = when {
                                        isPrimaryMeter -> {
                                            submittedInspectionItem.result?.meterEntryFileUrl.isNullOrEmpty().not() ||
                                                submittedInspectionItem.result?.localMeterEntryUri.isNullOrEmpty().not()
                                        }
                                        else -> {
                                            submittedInspectionItem.result?.secondaryMeterEntryFileUrl.isNullOrEmpty().not() ||
                                                submittedInspectionItem.result?.localSecondaryMeterEntryUri.isNullOrEmpty().not()
                                        }
                                    }
                                    // Example: verification is required, meterEntryFileUrl is ""
                                    // and localMeterEntryUri is null, so hasMeterEntryFile is
                                    // false and the add-photo sheet opens for that meter.
                                    if (requiresMeterEntryPhoto && !hasMeterEntryFile) {
                                        showAddPhotoPrompt(submittedInspectionItem, if (isPrimaryMeter) Meter.PRIMARY else Meter.SECONDARY)
                                    }
                                }
                            }
                        }
                    }
                    // Also called while the dialog is being built, as for the negative button.
                    inspectionViewModel.dialogDismissed()
                }
                // Covers every way the dialog can close, including back press or a tap outside, so
                // the view model is told each time the dialog is dismissed.
                alertDialog.setOnDismissListener { inspectionViewModel.dialogDismissed() }
                alertDialog.create()
                alertDialog.show()
            }
        }
    }

    private val onShowPhotoRequiredPrompt: Observer<Event<InspectionViewModel.MeterEntryPhotoRequired?>>
        get() = Observer { event ->
            event.getContentIfNotHandled(javaClass)?.let { data ->
                val meter = if (data.isPrimaryMeter) Meter.PRIMARY else Meter.SECONDARY
                // getContentIfNotHandled hands the event to the first consumer only, so a
                // configuration change that re-delivers the LiveData value does not open the sheet
                // again.
                showAddPhotoPrompt(data.submittedInspectionItem, meter)
            }
        }

    /**
     * Offers to take a photo or cancel. Take-photo dismisses the sheet and opens the camera only
     * while the fragment is attached to an activity. Otherwise the tap does nothing and the sheet
     * stays open.
     */
    private fun showAddPhotoPrompt(submittedInspectionItem: SubmittedInspectionItem, meter : Meter) {
        context?.let { context ->
            val bottomSheet = BottomSheetDialog(context)
            val bindingPhoto = DialogBottomSheetAddMeterEntryPhotoBinding.inflate(layoutInflater)
            bottomSheet.setContentView(bindingPhoto.root)
            bindingPhoto.takePhoto.setOnClickListener { view ->
                if (activity?.supportFragmentManager != null) {
                    bottomSheet.dismiss()
                    launchCamera(submittedInspectionItem, meter)
                }
            }
            bindingPhoto.cancel.setOnClickListener { view ->
                bottomSheet.dismiss()
            }
            bottomSheet.show()
        }
    }

    /**
     * The picker is shown on childFragmentManager with the Photo type and this meter's name. If
     * newInstance returns null, nothing is shown.
     */
    private fun launchCamera(submittedInspectionItem: SubmittedInspectionItem, meter : Meter) {
        val selectedVehicle = inspectionViewModel.selectedVehicle
        val options = AssetPickerFragment.newInstance(
            childFragmentManager,
            submittedInspectionItem,
            selectedVehicle?.name,
            false,
            Attachment.AttachmentType.Photo,
            meter.name,
            true
        )
        options?.show(childFragmentManager, "AssetPickerFragment")
    }

    /**
     * The click handler captures imageUrl ?: localUri when the view is bound, so the prompt
     * prefers the uploaded URL. The displayed image prefers the local file instead.
     */
    private fun setupMeterEntryImageView(imageView: ImageView, meter: Meter, imageUrl: String?, localUri: String?, submittedInspectionItem: SubmittedInspectionItem) {
        imageView.setOnClickListener { view ->
            showPhotoPrompt(submittedInspectionItem, meter, imageUrl ?: localUri)
        }
        context?.let { context ->
            if (!localUri.isNullOrEmpty() && !Uri.parse(localUri).path.isNullOrEmpty() && File(Uri.parse(localUri).path!!).exists()) {
                imageView.loadImageFromUri(localUri, R.drawable.ic_blue_camera_gray_background)
                return
            }
            if (!imageUrl.isNullOrEmpty()) {
                imageView.loadImageFromUrl(imageUrl, R.drawable.ic_blue_camera_gray_background)
                return
            }
            // When there is neither a usable local file nor a URL, the camera placeholder is
            // shown. The same drawable is also the fallback passed to both image loaders.
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_blue_camera_gray_background))
        }
    }

    /**
     * With no photo yet, the thumbnail goes straight to the camera. Otherwise the view, delete and
     * cancel sheet opens.
     */
    private fun showPhotoPrompt(submittedInspectionItem: SubmittedInspectionItem, meter: Meter, photoFileUrl: String?) {
        if (photoFileUrl.isNullOrEmpty()) {
            launchCamera(submittedInspectionItem, meter)
        } else {
            showUpdatePhotoPrompt(submittedInspectionItem, meter, photoFileUrl)
        }
    }

    private fun showUpdatePhotoPrompt(submittedInspectionItem: SubmittedInspectionItem, meter : Meter, photoFileUrl: String?) {
        context?.let { context ->
            val bottomSheet = BottomSheetDialog(context)
            val bindingPhoto = DialogBottomSheetUpdateMeterEntryPhotoBinding.inflate(layoutInflater)
            bottomSheet.setContentView(bindingPhoto.root)
            // The photo is wrapped as an Image with only fileUrl set. That value may be a local
            // URI when no uploaded URL existed. Nothing happens if listener is null, but the sheet
            // still closes.
            bindingPhoto.viewPhoto.setOnClickListener { view ->
                listener?.viewPhoto(Image(
                    fileUrl = photoFileUrl
                ))
                bottomSheet.dismiss()
            }
            bindingPhoto.deletePhoto.setOnClickListener { view ->
                inspectionViewModel.updateMeterEntryPhotoOnSubmittedInspectionItem(submittedInspectionItem, null, meter == Meter.PRIMARY)
                bottomSheet.dismiss()
            }
            bindingPhoto.cancel.setOnClickListener { view ->
                bottomSheet.dismiss()
            }
            bottomSheet.show()
        }
    }

    /**
     * A null unit gives the bare name, or "" when the name is null too. Otherwise the format
     * resource gets the name (or "") and the unit.
     */
    private fun setupMeterEntryTitleTextView(textView: TextView, meterName: String?, unit: String?) {
        val text = if (unit == null) {
            meterName ?: ""
        } else {
            getString(R.string.fragment_inspection_item_meter_entry_title_format, meterName ?: "", unit)
        }
        textView.text = text
    }

    private fun setupMeterEntryValueTextView(textView: TextView, value: Double?, unit: String?, date: String?) {
        // The date is tried as a timestamp first, then as a year-month-day string. If both fail,
        // dateAsDate is null.
        val dateAsDate = when (date) {
            null -> null
            else -> date.parseTimeStamp() ?: date.parseYearMonthDay()
        }
        val meterEntryValue = value?.formatNumber()

        // Both a parsed date and a value are needed. For example, a value of 1200.0 with a date
        // that fails both parsers shows the no-current-reading text. The unit can still be null
        // when passed to the format.
        val text = if (dateAsDate != null && meterEntryValue != null) {
            textView.context.getString(R.string.fragment_inspection_item_meter_entry_current_value_format, meterEntryValue, unit, dateAsDate.formatToRelativeDate())
        } else {
            textView.context.getString(R.string.fragment_inspection_item_meter_entry_no_current_meter_reading)
        }
        textView.text = text
    }

    /**
     * Hides the keyboard first, then validates inside the last-location callback. The network
     * state is read when that callback runs, not when focus was lost. If the activity or
     * submittedInspectionItem is null, nothing is validated.
     */
    private fun updateMeterEntry(meterEntryValue: String, isPrimaryMeter: Boolean) {
        hideKeyboard()
        activity?.let { activity ->
            LocationService(activity).getLastLocation { location ->
                submittedInspectionItem?.let {
                    val hasNetworkConnection = networkService.hasConnection()
                    inspectionViewModel.validateMeterEntry(
                        it,
                        meterEntryValue,
                        isPrimaryMeter,
                        hasNetworkConnection,
                        location
                    )
                }
            }
        }
    }

    // endregion

    companion object {
        /**
         * Each id is stored only when it is present, so readers must handle a missing key. The
         * issue id is converted with toInt before it is stored.
         */
        fun newInstance(inspectionItemId: Int?, inspectionItemIssue: InspectionItemIssue?): InspectionItemFragment =
            MeterEntryInspectionItemFragment().apply {
                this.arguments = Bundle().apply {
                    inspectionItemIssue?.id?.let {
                        putInt("com.norletix.go_app.inspection_item_issue_id", it.toInt())
                    }
                    inspectionItemId?.let { putInt("inspection_item_id", it) }
                }
            }
    }
}
