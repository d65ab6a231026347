package com.norletix.go_app.features.vehicle_renewal_reminders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norletix.go_app.BaseActivity
import com.norletix.go_app.BaseFragment
import com.norletix.go_app.features.vehicle_renewal_reminders.detail.VehicleRenewalReminderDetailFragment
import com.norletix.go_app.features.vehicle_renewal_reminders.form.VehicleRenewalReminderFormFragment
import com.norletix.go_app.features.vehicle_renewal_reminders.list.VehicleRenewalRemindersListFragment
import com.norletix.go_app.models.Attachable
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.vehicle_renewal_reminder.VehicleRenewalReminderViewModel
import com.norletix.go_app.views.form.FormFragmentListener
import com.norletix.go_app.extensions.addFragment

class VehicleRenewalRemindersActivity : BaseActivity(), FormFragmentListener {

  private lateinit var state: State

  private lateinit var vehicleRenewalReminderViewModel: VehicleRenewalReminderViewModel

  /**
   * initializeViewModels assigns the lateinit state that createFragment reads, so it has to run
   * before anything calls createFragment; otherwise state access throws.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    initializeViewModels()
    setupObservers()
    super.onCreate(savedInstanceState)
  }

  private fun initializeViewModels() {
    // These extras must use the keys written by the newIntent builders. A missing extra comes back
    // null and the non-null cast throws.
    state = intent.getSerializableExtra("com.norletix.go_app.state") as State
    val vehicle = intent.getSerializableExtra("com.norletix.go_app.vehicle") as Vehicle
    vehicleRenewalReminderViewModel =
        ViewModelProvider(this, BaseViewModelFactory { VehicleRenewalReminderViewModel(vehicle) }).get(
            VehicleRenewalReminderViewModel::class.java
        )

    when (state) {
      State.DETAIL -> {
        val vehicleRenewalReminder =
            intent.getSerializableExtra("com.norletix.go_app.vehicle_renewal_reminder") as VehicleRenewalReminder
        vehicleRenewalReminderViewModel.selectVehicleRenewalReminder(vehicleRenewalReminder)
      }
      else -> Unit
    }
  }

  private fun setupObservers() {
    vehicleRenewalReminderViewModel.vehicleRenewalReminderSelected.observe(this,
        Observer<VehicleRenewalReminder> {
          // Only LISTING pushes fragments here. In DETAIL and FORM, createFragment already
          // supplies the screen, so pushing another would stack a duplicate.
          if (state == State.LISTING) {
            // A reminder without an id has not been saved yet, so it opens in the form rather than
            // the detail view.
            if (it.id == null) {
              addFragment(
                  VehicleRenewalReminderFormFragment.newInstance(
                      it, vehicleRenewalReminderViewModel.vehicle()
                  )
              )
            } else {
              addFragment(
                  VehicleRenewalReminderDetailFragment.newInstance(
                      it, vehicleRenewalReminderViewModel.vehicle()
                  )
              )
            }
          }
        })

    vehicleRenewalReminderViewModel.showForm.observe(this, Observer<VehicleRenewalReminder> {
      addFragment(
          VehicleRenewalReminderFormFragment.newInstance(
              it, vehicleRenewalReminderViewModel.vehicle()
          )
      )
    })
  }

  // region Init helpers
  override fun createFragment(): BaseFragment {
    val vehicle = intent.getSerializableExtra("com.norletix.go_app.vehicle") as Vehicle

    return when (state) {
      State.DETAIL -> {
        val vehicleRenewalReminder =
            intent.getSerializableExtra("com.norletix.go_app.vehicle_renewal_reminder") as VehicleRenewalReminder
        VehicleRenewalReminderDetailFragment.newInstance(vehicleRenewalReminder, vehicle)
      }
      // A null reminder makes the form start a new one.
      State.FORM -> VehicleRenewalReminderFormFragment.newInstance(null, vehicle)
      State.LISTING -> VehicleRenewalRemindersListFragment()
    }
  }
  // endregion

  // region FormFragmentListener

  override fun showForm(attachable: Attachable, vehicle: Vehicle?) {
    // Other attachable types, or a missing vehicle, are ignored.
    if (attachable is VehicleRenewalReminder && vehicle != null) {
      addFragment(VehicleRenewalReminderFormFragment.newInstance(attachable, vehicle))
    }
  }

  override fun updateViews(attachable: Attachable, resultCode: Int) {
  }

  override fun dismissForm() {
    val state = intent.getSerializableExtra("com.norletix.go_app.state") as State
    // FORM and DETAIL are launched straight into that screen, so closing the form ends the
    // activity. From LISTING, unsaved edits are discarded and the back stack returns to the list.
    when (state) {
      State.FORM, State.DETAIL -> finish()
      else -> {
        vehicleRenewalReminderViewModel.discardChanges()
        supportFragmentManager.popBackStack()
      }
    }
  }
  // endregion

  companion object {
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

  enum class State {
    DETAIL, FORM, LISTING
  }
}
