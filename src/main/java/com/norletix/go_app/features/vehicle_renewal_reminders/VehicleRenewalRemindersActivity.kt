/*
 * Hosts the renewal reminder screens for one vehicle and opens on a detail, form or listing
 * screen, chosen by the state extra that the companion intent builders set. onCreate reads the
 * state and vehicle from the intent, and createFragment builds the starting screen from them. The
 * view models are then obtained and observed. In LISTING state, each reminder selection pushes
 * either a form or a detail screen on top of the list. Closing a form either finishes the activity
 * or pops back to the list, depending on the launch state.
 */
package com.norletix.go_app.features.vehicle_renewal_reminders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norletix.go_app.BaseActivity
import com.norletix.go_app.features.vehicle_renewal_reminders.detail.VehicleRenewalReminderDetailFragment
import com.norletix.go_app.features.vehicle_renewal_reminders.detail.VehicleRenewalReminderDetailFragmentArgs
import com.norletix.go_app.features.vehicle_renewal_reminders.form.VehicleRenewalReminderFormFragment
import com.norletix.go_app.features.vehicle_renewal_reminders.list.VehicleRenewalRemindersListFragment
import com.norletix.go.common.model.Attachable
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.vehicle_renewal_reminder.VehicleRenewalReminderViewModel
import com.norletix.go_app.views.form.FormFragmentListener
import com.norletix.go_app.extensions.addFragment

class VehicleRenewalRemindersActivity : BaseActivity(), FormFragmentListener {

  /**
   * Launch mode taken from the intent and never reassigned. It picks the first fragment, decides
   * whether selections push new screens, and matches what dismissForm reads.
   */
  private lateinit var state: State

  private lateinit var vehicle: Vehicle

  private lateinit var vehicleRenewalReminderViewModel: VehicleRenewalReminderViewModel

  /**
   * The lateinit state and vehicle that createFragment reads are assigned before super.onCreate;
   * otherwise their access throws. The view models come after it, since the Hilt view model
   * factory needs the restored saved state.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    // Both casts are to non-null types, so an intent missing the state or vehicle extra throws
    // here instead of continuing.
    state = intent.getSerializableExtra("com.norletix.go_app.state") as State
    vehicle = intent.getParcelableExtra<Vehicle>("com.norletix.go_app.vehicle") as Vehicle
    super.onCreate(savedInstanceState)
    initializeViewModels()
    setupObservers()
  }

  private fun initializeViewModels() {
    vehicleRenewalReminderViewModel =
        ViewModelProvider(this).get(VehicleRenewalReminderViewModel::class.java)
    // The reminder screens read the vehicle from the activity-scoped asset model.
    ViewModelProvider(this).get(AssetViewModel::class.java).assetSelected(vehicle)

    // Only DETAIL preselects its reminder from the intent. FORM and LISTING start with nothing
    // selected.
    when (state) {
      State.DETAIL -> {
        val vehicleRenewalReminder =
            intent.getParcelableExtra<VehicleRenewalReminder>("com.norletix.go_app.vehicle_renewal_reminder") as VehicleRenewalReminder
        vehicleRenewalReminderViewModel.selectVehicleRenewalReminder(vehicleRenewalReminder)
      }
      else -> Unit
    }
  }

  private fun setupObservers() {
    // The observer returns early whenever getContentIfNotHandled gives null for this class, so
    // only a reminder it hands back leads to navigation.
    vehicleRenewalReminderViewModel.vehicleRenewalReminderSelected.observe(this,
        Observer<Event<VehicleRenewalReminder?>> { event ->
          val vehicleRenewalReminder = event.getContentIfNotHandled(javaClass) ?: return@Observer
          // Selections outside LISTING are ignored. Without this check, DETAIL's own preselection
          // in initializeViewModels would stack a second detail screen over the one createFragment
          // already built.
          if (state == State.LISTING) {
            // A null id routes to the form, prefilled with that reminder. Any non-null id routes
            // to the detail screen.
            if (vehicleRenewalReminder.id == null) {
              addFragment(
                  VehicleRenewalReminderFormFragment.newInstance(
                      vehicleRenewalReminder, vehicle
                  )
              )
            } else {
              addFragment(newDetailFragment(vehicleRenewalReminder, vehicle))
            }
          }
        })
  }

  // region Init helpers
  override fun createFragment(): Fragment {
    return when (state) {
      State.DETAIL -> {
        val vehicleRenewalReminder =
            intent.getParcelableExtra<VehicleRenewalReminder>("com.norletix.go_app.vehicle_renewal_reminder") as VehicleRenewalReminder
        newDetailFragment(vehicleRenewalReminder, vehicle)
      }
      // FORM opens a blank form that carries only the vehicle.
      State.FORM -> VehicleRenewalReminderFormFragment.newInstance(null, vehicle)
      State.LISTING -> VehicleRenewalRemindersListFragment()
    }
  }

  /**
   * The detail screen reads the reminder id and vehicle name from its navigation arguments.
   */
  private fun newDetailFragment(vehicleRenewalReminder: VehicleRenewalReminder, vehicle: Vehicle) =
      VehicleRenewalReminderDetailFragment().apply {
        // A reminder with a null id is passed as -1, so the arguments become (-1, vehicle.name).
        arguments = VehicleRenewalReminderDetailFragmentArgs(
            vehicleRenewalReminder.id ?: -1, vehicle.name
        ).toBundle()
      }
  // endregion

  // region FormFragmentListener

  override fun showForm(attachable: Attachable, vehicle: Vehicle?) {
    // Other attachable types, or a null vehicle, are ignored and no form is shown.
    if (attachable is VehicleRenewalReminder && vehicle != null) {
      addFragment(VehicleRenewalReminderFormFragment.newInstance(attachable, vehicle))
    }
  }

  override fun updateViews(attachable: Attachable, resultCode: Int) {
  }

  override fun dismissForm() {
    // Reads the same extra as the state field, which is only ever set from this value in onCreate,
    // so both agree.
    val state = intent.getSerializableExtra("com.norletix.go_app.state") as State
    // FORM and DETAIL are launched straight into that screen, so closing the form ends the
    // activity. From LISTING, the back stack returns to the list (the form's edits go with it).
    when (state) {
      State.FORM, State.DETAIL -> finish()
      else -> {
        supportFragmentManager.popBackStack()
      }
    }
  }
  // endregion

  companion object {
    /**
     * Each builder stores the extras that onCreate reads, under the same keys. Only the detail
     * builder adds a reminder, which DETAIL reads in both initializeViewModels and createFragment.
     */
    fun newIntentDetail(
      packageContext: Context,
      vehicleRenewalReminder: VehicleRenewalReminder,
      vehicle: Vehicle
    ): Intent {
      val intent = Intent(packageContext, VehicleRenewalRemindersActivity::class.java)
      intent.putExtra("com.norletix.go_app.state", State.DETAIL)
      intent.putExtra("com.norletix.go_app.vehicle_renewal_reminder", vehicleRenewalReminder)
      intent.putExtra("com.norletix.go_app.vehicle", vehicle)
      return intent
    }

    fun newIntentForm(
      packageContext: Context,
      vehicle: Vehicle
    ): Intent {
      val intent = Intent(packageContext, VehicleRenewalRemindersActivity::class.java)
      intent.putExtra("com.norletix.go_app.state", State.FORM)
      intent.putExtra("com.norletix.go_app.vehicle", vehicle)
      return intent
    }

    fun newIntentListing(
      packageContext: Context,
      vehicle: Vehicle
    ): Intent {
      val intent = Intent(packageContext, VehicleRenewalRemindersActivity::class.java)
      intent.putExtra("com.norletix.go_app.state", State.LISTING)
      intent.putExtra("com.norletix.go_app.vehicle", vehicle)
      return intent
    }
  }

  /**
   * Enums are Serializable, so a value can be put in an intent extra and cast back in onCreate.
   */
  enum class State {
    DETAIL, FORM, LISTING
  }
}
