/*
 * Hosts the service reminder screens for one vehicle and opens on a listing, a detail or a blank
 * form, depending on the state extra in its launching intent. The companion builders write that
 * state plus the vehicle (and, for detail, the reminder) as extras, and `initializeViewModels` and
 * `createFragment` read them back to pick the first fragment. All later navigation goes through
 * `ServiceReminderViewModel`: its events push a form or detail fragment, start the service entry
 * or work order activities, or open comments. Results from those activities and from form
 * fragments feed back into the same view model.
 */
package com.norletix.go_app.features.service_reminders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norletix.go_app.extensions.addFragment
import com.norletix.go_app.BaseActivity
import androidx.fragment.app.Fragment
import com.norletix.go_app.features.attachments.comments.list.local.LocalCommentListDialogFragment
import com.norletix.go_app.features.service_entries.ServiceEntriesActivity
import com.norletix.go_app.features.service_reminders.detail.ServiceReminderDetailFragment
import com.norletix.go_app.features.service_reminders.detail.ServiceReminderDetailFragmentArgs
import com.norletix.go_app.features.service_reminders.form.ServiceReminderFormFragment
import com.norletix.go_app.features.service_reminders.list.ServiceRemindersListFragment
import com.norletix.go_app.features.service_reminders.list.ServiceRemindersListFragmentArgs
import com.norletix.go_app.features.work_orders.WorkOrdersActivity
import com.norletix.go.common.model.Attachable
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.service_reminder.ServiceReminderViewModel
import com.norletix.go_app.views.form.FormFragmentListener

class ServiceRemindersActivity : BaseActivity(), FormFragmentListener {

    /**
     * Set once from the intent in `initializeViewModels`. `createFragment` and the selection
     * observer read it, so it must be set before either runs.
     */
    private lateinit var state: State
    enum class State { DETAIL, FORM, LISTING }

    private lateinit var sharedViewModel: ServiceReminderViewModel

    /**
     * Every builder writes the state and vehicle extras under the same keys. Only the detail
     * builder adds a reminder, and only the DETAIL paths read that extra.
     */
    companion object {
        fun newIntentDetail(packageContext: Context, serviceReminder: ServiceReminder, vehicle: Vehicle): Intent {
            return Intent(packageContext, ServiceRemindersActivity::class.java).apply {
                putExtra("com.norletix.go_app.state", State.DETAIL)
                putExtra("com.norletix.go_app.service_reminder", serviceReminder)
                putExtra("com.norletix.go_app.vehicle", vehicle)
            }
        }

        fun newIntentForm(packageContext: Context, vehicle: Vehicle): Intent {
            return Intent(packageContext, ServiceRemindersActivity::class.java).apply {
                putExtra("com.norletix.go_app.state", State.FORM)
                putExtra("com.norletix.go_app.vehicle", vehicle)
            }
        }

        fun newIntentListing(packageContext: Context, vehicle: Vehicle): Intent {
            return Intent(packageContext, ServiceRemindersActivity::class.java).apply {
                putExtra("com.norletix.go_app.state", State.LISTING)
                putExtra("com.norletix.go_app.vehicle", vehicle)
            }
        }
    }

    //region - Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // Both calls run before `super.onCreate`, so `state` and `sharedViewModel` are already set
        // when anything the base class triggers during its own creation reads them, such as
        // `createFragment`.
        initializeViewModels()
        setupObservers()
        super.onCreate(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result codes 6 and 7 signal a saved service entry or work order
        if (resultCode == 6 || resultCode == 7) {
            sharedViewModel.refreshServiceReminders()
        }
    }
    //endregion

    //region - Interface implementation
    override fun showForm(attachable: Attachable, vehicle: Vehicle?) {
        when {
            // Only a `ServiceReminder` with a non-null vehicle opens a form. Any other attachable,
            // or a null vehicle, is ignored.
            attachable is ServiceReminder && vehicle != null -> addFragment(ServiceReminderFormFragment.newInstance(attachable, vehicle))
        }
    }

    override fun dismissForm() {
        // When the activity was opened straight into a form, dismissing closes it. From
        // the listing or detail the form is a pushed fragment, so its edits are discarded and it is popped.
        when (intent.getSerializableExtra("com.norletix.go_app.state") as State) {
            State.FORM -> finish()
            else -> {
                sharedViewModel.discardChanges()
                supportFragmentManager.popBackStack()
            }
        }
    }

    /**
     * The result code is not used; only reminders are passed on to the view model.
     */
    override fun updateViews(attachable: Attachable, resultCode: Int) {
        when (attachable) {
            is ServiceReminder -> sharedViewModel.serviceReminderUpdated(attachable)
            else -> {}
        }
    }
    //endregion

    //region - Observers
    private fun initializeViewModels() {
        state = intent.getSerializableExtra("com.norletix.go_app.state") as State
        // The non-null cast throws if the launching intent carried no vehicle extra.
        val vehicle = intent.getParcelableExtra<Vehicle>("com.norletix.go_app.vehicle") as Vehicle

        // The factory lambda runs only when no view model is stored for this activity yet. After a
        // configuration change the existing instance is returned, and the vehicle read here is not
        // applied to it.
        sharedViewModel = ViewModelProvider(this, BaseViewModelFactory {
            ServiceReminderViewModel(vehicle)
        }).get(ServiceReminderViewModel::class.java)

        // In DETAIL state the reminder is also selected in the view model. The selection observer
        // skips it because it adds a detail fragment only in LISTING state, so the detail from
        // `createFragment` is not pushed twice.
        when(state) {
            State.DETAIL -> {
                val serviceReminder = intent.getParcelableExtra<ServiceReminder>("com.norletix.go_app.service_reminder") as ServiceReminder
                sharedViewModel.selectServiceReminder(serviceReminder)
            }
            else -> {}
        }
    }

    private fun setupObservers() {

        sharedViewModel.showForm.observe(this, Observer {
            addFragment(ServiceReminderFormFragment.newInstance(it, sharedViewModel.vehicle()))
        })

        sharedViewModel.showServiceEntryForm.observe(this, Observer {
            val intent = ServiceEntriesActivity.newIntentForm(this, it, sharedViewModel.vehicle())
            // Request codes 9 and 7 are passed here, but `onActivityResult` checks only the result
            // code, not the request code.
            startActivityForResult(intent, 9)
        })

        sharedViewModel.showWorkOrderForm.observe(this, Observer {
            val intent = WorkOrdersActivity.newIntentForm(this, it, sharedViewModel.vehicle())
            startActivityForResult(intent, 7)
        })

        sharedViewModel.serviceReminderSelected.observe(this, Observer {
            // The detail fragment is pushed only over the listing. In DETAIL or FORM state the
            // root fragment already covers the flow.
            if (state == State.LISTING) {
                addFragment(detailFragment(it, sharedViewModel.vehicle()))
            }
        })

        sharedViewModel.addCommentsSelected.observe(this, Observer {
            // The comment view model receives the attachable before the dialog is shown, so the
            // dialog opens on that attachable's comments.
            sharedCommentViewModel.attachableSelected(it)
            LocalCommentListDialogFragment.newInstance().show(supportFragmentManager, "LocalCommentList")
        })

        sharedViewModel.viewCommentsSelected.observe(this, Observer {
            viewComments(it, sharedViewModel.vehicle())
        })
    }
    //endregion

    override fun createFragment(): Fragment {
        val vehicle = intent.getParcelableExtra<Vehicle>("com.norletix.go_app.vehicle") as Vehicle
        return when (state) {
            // The listing reads its vehicle from the vehicle_id argument.
            State.LISTING -> ServiceRemindersListFragment().apply { arguments = ServiceRemindersListFragmentArgs(vehicle.id ?: -1).toBundle() }
            // A null reminder gives a blank form for a new reminder on this vehicle.
            State.FORM -> ServiceReminderFormFragment.newInstance(null, vehicle)
            State.DETAIL -> {
                val serviceReminder = intent.getParcelableExtra<ServiceReminder>("com.norletix.go_app.service_reminder") as ServiceReminder
                detailFragment(serviceReminder, vehicle)
            }
        }
    }

    // The detail screen reads its reminder and vehicle from navigation arguments.
    private fun detailFragment(serviceReminder: ServiceReminder, vehicle: Vehicle) = ServiceReminderDetailFragment().apply {
        // Null reminder or vehicle ids become -1 in the arguments. The vehicle name is passed as
        // well, so the detail screen does not need the whole vehicle object.
        arguments = ServiceReminderDetailFragmentArgs(serviceReminder.id ?: -1, vehicle.id ?: -1, vehicle.name).toBundle()
    }
}
