/*
 * Hosts the fuel-entry screens for one vehicle. It starts with a list fragment built from the
 * vehicle in the launch intent. It then opens form dialogs, detail fragments and attachment
 * pickers in response to events from a shared FuelEntryViewModel. onCreate first stores the
 * vehicle on that view model and on an AssetViewModel, then subscribes to the view model's event
 * streams, so every observer can rely on the vehicle being set. Each event is unwrapped with
 * getContentIfNotHandled keyed by the activity class, and only a non-null result leads to
 * navigation.
 */
package com.norletix.go_app.features.fuel_entries

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.norletix.go_app.extensions.addFragment
import com.norletix.go_app.BaseActivity
import com.norletix.go_app.BaseFragment
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.features.attachments.comments.list.local.LocalCommentListDialogFragment
import com.norletix.go_app.features.attachments.photos.local.LocalPhotoListDialogFragment
import com.norletix.go_app.features.attachments.photos.local.LocalPhotoListDialogFragmentArgs
import com.norletix.go_app.features.fuel_entries.detail.FuelEntryDetailFragment
import com.norletix.go_app.features.fuel_entries.detail.FuelEntryDetailFragmentArgs
import com.norletix.go_app.features.fuel_entries.form.FuelEntryFormFragment
import com.norletix.go_app.features.fuel_entries.list.FuelEntryListFragment
import com.norletix.go_app.features.fuel_entries.list.FuelEntryListFragmentArgs
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go_app.models.fuel_entry.FuelEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.fuel_entry.FuelEntryViewModel

class FuelEntriesActivity : BaseActivity() {

    private lateinit var sharedViewModel : FuelEntryViewModel


    companion object {
        private const val VEHICLE = "com.norletix.go_app.vehicle"

        /**
         * Builds the launch intent, storing the vehicle as a Parcelable extra under VEHICLE, which
         * is the only extra this activity reads.
         */
        fun newIntent(packageContext: Context, vehicle: Vehicle?): Intent {
            val intent =  Intent(packageContext, FuelEntriesActivity::class.java)
            // This is read back with getParcelableExtra under this key.
            intent.putExtra(VEHICLE, vehicle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initializeViewModels must run before setObservers because sharedViewModel is lateinit,
        // and reading it before assignment throws UninitializedPropertyAccessException.
        initializeViewModels()
        setObservers()
    }

    /**
     * A vehicle with a null id, or no vehicle extra at all, gives the list an argument of -1.
     */
    override fun createFragment(): BaseFragment {
        // The list reads its vehicle from the vehicle_id argument.
        return FuelEntryListFragment().apply { arguments = FuelEntryListFragmentArgs(intent.getParcelableExtra<Vehicle>(VEHICLE)?.id ?: -1).toBundle() }
    }

    override fun showForm(attachable: Attachable, vehicle: Vehicle?) {
        // Only a FuelEntry produces a form dialog, built from its id and the vehicle id (-1 when
        // the vehicle is null); any other Attachable yields null and nothing is shown.
        val intent = when (attachable) {
            is FuelEntry -> FuelEntryFormFragment.newInstance(attachable.id, vehicle?.id ?: -1)
            else -> null
        }

        intent?.let {
            intent.show(supportFragmentManager, "FuelEntryForm")
        }
    }

    override fun updateViews(attachable: Attachable, resultCode: Int) {
        // The result is forwarded to the shared view model only for FuelEntry attachables; other
        // types are ignored.
        when (attachable) {
            is FuelEntry -> sharedViewModel.attachmentsUpdated(attachable, resultCode)
        }
    }

    // The photos of the entry selected on the shared attachment model, kept locally until the
    // entry is saved (FuelEntryFormFragment).
    fun viewLocalPhotos(canCreate: Boolean, canDelete: Boolean) {
        // The Args values are positional: canCreate, canDelete, then a fixed false.
        LocalPhotoListDialogFragment().apply { arguments = LocalPhotoListDialogFragmentArgs(canCreate, canDelete, false).toBundle() }
            .show(supportFragmentManager, "LocalPhotoList")
    }

    private fun initializeViewModels() {
        // The vehicle extra must be present here, because the non-null assertion throws when the
        // intent carries no vehicle.
        val vehicle = intent.getParcelableExtra<Vehicle>(VEHICLE)!!

        // The factory lambda runs only when this activity has no FuelEntryViewModel yet, so after
        // a configuration change the existing instance is reused; setVehicle still runs on every
        // onCreate.
        sharedViewModel = ViewModelProvider(this@FuelEntriesActivity, BaseViewModelFactory {FuelEntryViewModel()}).get(FuelEntryViewModel::class.java)
        sharedViewModel.setVehicle(vehicle)
        // The list and detail screens read the vehicle from the activity-scoped asset view model.
        ViewModelProvider(this).get(AssetViewModel::class.java).assetSelected(vehicle)
    }

    private fun setObservers() {
        // Events are consumed on behalf of the activity, not the view model receiver of apply
        val owner = this@FuelEntriesActivity.javaClass

        sharedViewModel.apply {
            // Comments open in two steps: the attachable is first selected on
            // sharedCommentViewModel, then the local comment list dialog is shown.
            addComments.observe(this@FuelEntriesActivity, {
                it.getContentIfNotHandled(owner)?.let { attachable ->
                    sharedCommentViewModel.attachableSelected(attachable)
                    LocalCommentListDialogFragment.newInstance()
                            .show(supportFragmentManager, "LocalCommentList")
                }
            })

            // The document and photo pickers differ only in the boolean flag and the attachment
            // type they pass, and both reassign assetPickerFragment before showing it under the
            // tag assetPicker.
            addDocuments.observe(this@FuelEntriesActivity, {
                it.getContentIfNotHandled(owner)?.let { attachable ->
                    assetPickerFragment = AssetPickerFragment.newInstance(attachable,
                            vehicle()?.name, false, Attachment.AttachmentType.Document)
                    assetPickerFragment.show(supportFragmentManager, "assetPicker")
                }
            })

            // A new-entry form gets only the vehicle id, which is -1 when vehicle() returns null;
            // the event's content is ignored.
            addNewFuelEntry.observe(this@FuelEntriesActivity, {
                it.getContentIfNotHandled(owner)?.let { _ ->
                    FuelEntryFormFragment.newInstance(vehicleId = vehicle()?.id ?: -1)
                            .show(supportFragmentManager, "FuelEntryForm")
                }
            })

            addPhotos.observe(this@FuelEntriesActivity, {
                it.getContentIfNotHandled(owner)?.let { attachable ->
                    assetPickerFragment = AssetPickerFragment.newInstance(attachable,
                            vehicle()?.name, true, Attachment.AttachmentType.Photo)
                    assetPickerFragment.show(supportFragmentManager, "assetPicker")
                }
            })

            // Editing reuses the FuelEntryForm tag also used by showForm and addNewFuelEntry, this
            // time passing the entry's id.
            editFuelEntry.observe(this@FuelEntriesActivity, {
                it.getContentIfNotHandled(owner)?.let { fuelEntry ->
                    FuelEntryFormFragment.newInstance(fuelEntry.id, vehicle()?.id ?: -1)
                            .show(supportFragmentManager, "FuelEntryForm")
                }
            })

            // The detail fragment is added with the entry id, or -1 when that id is null, together
            // with the entry's date.
            fuelEntrySelected.observe(this@FuelEntriesActivity, {
                it.getContentIfNotHandled(owner)?.let { fuelEntry ->
                    addFragment(FuelEntryDetailFragment().apply {
                        arguments = FuelEntryDetailFragmentArgs(fuelEntry.id ?: -1, fuelEntry.date).toBundle()
                    })
                }
            })

            // The activity qualifier makes these calls resolve to the activity's viewComments,
            // viewDocuments and viewPhotos methods rather than the view model's same-named
            // properties inside apply.
            viewComments.observe(this@FuelEntriesActivity, {
                it.getContentIfNotHandled(owner)?.let { attachable ->
                    this@FuelEntriesActivity.viewComments(attachable, vehicle())
                }
            })

            viewDocuments.observe(this@FuelEntriesActivity, {
                it.getContentIfNotHandled(owner)?.let { attachable ->
                    this@FuelEntriesActivity.viewDocuments(attachable, vehicle())
                }
            })

            viewPhotos.observe(this@FuelEntriesActivity, {
                it.getContentIfNotHandled(owner)?.let { attachable ->
                    this@FuelEntriesActivity.viewPhotos(attachable, vehicle())
                }
            })
        }
    }
}
