/*
 * Hosts the meter entry screens for one vehicle, opening either on the entry form or on the entry
 * list, as chosen by the state extra that the companion intent builders set. One activity-scoped
 * MeterEntryViewModel holds the vehicle and emits events. Its observers turn a selected entry into
 * a detail fragment and a form request into a form fragment. Saving or updating an entry closes
 * the form. onCreate reads the vehicle and the state before calling super.onCreate, and
 * createFragment later uses both to pick the first screen.
 */
package com.norletix.go_app.features.meter_entries

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.norletix.go_app.extensions.addFragment
import com.norletix.go_app.BaseActivity
import androidx.fragment.app.Fragment
import com.norletix.go_app.features.meter_entries.detail.MeterEntryDetailFragment
import com.norletix.go_app.features.meter_entries.detail.MeterEntryDetailFragmentArgs
import com.norletix.go_app.features.meter_entries.form.MeterEntryFormFragment
import com.norletix.go_app.features.meter_entries.list.MeterEntryListFragment
import com.norletix.go.common.model.Attachable
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.meter_entry.MeterEntryViewModel
import com.norletix.go_app.views.form.FormFragmentListener

class MeterEntriesActivity : BaseActivity(), FormFragmentListener {

    /**
     * The state sets the first screen and what closing the form does: FORM ends the whole
     * activity, while LISTING pops the back stack.
     */
    enum class State {
        FORM,
        LISTING,
    }

    private lateinit var sharedViewModel: MeterEntryViewModel
    private lateinit var state: State

    override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        initializeViewModels()
        setObservers()
        // The cast throws if the extra is missing, so the activity must be started through
        // newIntentForm or newIntentListing.
        state = intent.getSerializableExtra("com.norletix.go_app.state") as State
        super.onCreate(savedInstanceState)
    }

    private fun initializeViewModels() {
        // The !! throws when the vehicle extra is absent; both intent builders always put one.
        val vehicle: Vehicle = intent?.getParcelableExtra<Vehicle>("com.norletix.go_app.vehicle")!!
        sharedViewModel = ViewModelProvider(this, BaseViewModelFactory { MeterEntryViewModel() }).get(MeterEntryViewModel::class.java)
        sharedViewModel.vehicle = vehicle
    }

    private fun setObservers() {
        sharedViewModel.apply {
            meterEntrySelected.observe(this@MeterEntriesActivity) {
                addFragment(fragment = MeterEntryDetailFragment().apply {
                    // A null entry id or vehicle id is passed to the detail arguments as -1.
                    arguments = MeterEntryDetailFragmentArgs(it.id ?: -1, it.date, vehicle.id ?: -1, vehicle.name).toBundle()
                })
            }
            showMeterEntryForm.observe(this@MeterEntriesActivity) {
                addFragment(fragment = MeterEntryFormFragment.newInstance(meterEntry = it, vehicle = vehicle))
            }
            // Saving new entries and updating an existing entry both close the form through
            // dismissForm.
            newMeterEntriesSaved.observe(this@MeterEntriesActivity) {
                dismissForm()
            }
            meterEntryUpdated.observe(this@MeterEntriesActivity) {
                dismissForm()
            }
        }
    }

    override fun createFragment(): Fragment {
        // The list and detail screens read the vehicle from the activity-scoped asset view model,
        // made here since it needs the saved state that super.onCreate restores before this call.
        ViewModelProvider(this).get(AssetViewModel::class.java).assetSelected(sharedViewModel.vehicle)
        return when (state) {
            // The meter entry extra may be null, because newIntentForm accepts null, and the form
            // then receives no entry.
            State.FORM -> MeterEntryFormFragment.newInstance(meterEntry = intent.getParcelableExtra<MeterEntry>("com.norletix.go_app.meter_entry"), vehicle = sharedViewModel.vehicle)
            State.LISTING -> MeterEntryListFragment()
        }
    }

    override fun dismissForm() {
        // In FORM state the form was the first screen, so finishing returns to the caller. In
        // LISTING state the form was added over the list, and popping the back stack reverts that
        // last transaction.
        when (state) {
            State.FORM -> finish()
            else -> supportFragmentManager.popBackStack()
        }
    }

    /**
     * These are empty because forms are opened through the showMeterEntryForm observer instead.
     */
    override fun showForm(attachable: Attachable, vehicle: Vehicle?) {}

    override fun updateViews(attachable: Attachable, resultCode: Int) {}

    companion object {
        fun newIntentForm(packageContext: Context, meterEntry: MeterEntry?, vehicle: Vehicle): Intent {
            return Intent(packageContext, MeterEntriesActivity::class.java).apply {
                putExtra("com.norletix.go_app.meter_entry", meterEntry)
                putExtra("com.norletix.go_app.state", State.FORM)
                putExtra("com.norletix.go_app.vehicle", vehicle)
            }
        }

        fun newIntentListing(packageContext: Context, vehicle: Vehicle): Intent {
            return Intent(packageContext, MeterEntriesActivity::class.java).apply {
                putExtra("com.norletix.go_app.state", State.LISTING)
                putExtra("com.norletix.go_app.vehicle", vehicle)
            }
        }
    }
}
