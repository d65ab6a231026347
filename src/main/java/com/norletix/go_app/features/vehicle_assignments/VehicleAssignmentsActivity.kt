/*
 * Hosts the vehicle assignment list, detail and form screens in one activity, picking the first
 * screen from the state packed into the launching intent and adding later screens as the child
 * fragments call back through the listener interfaces. newIntent stores the vehicle, assignment
 * and state under the keys that onCreate, createFragment, vehicleAssignmentSaved and dismissForm
 * read back. Fragments are held only through weak references, so every lookup may yield null and
 * the list refresh is skipped when no list was created or it has been collected. When the activity
 * opens straight into the form, saving or dismissing it finishes the activity instead of popping
 * back.
 */
package com.norletix.go_app.features.vehicle_assignments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.norletix.go_app.BaseActivity
import com.norletix.go_app.features.attachments.comments.list.local.LocalCommentListDialogFragment
import com.norletix.go_app.features.vehicle_assignments.detail.VehicleAssignmentDetailFragment
import com.norletix.go_app.features.vehicle_assignments.detail.VehicleAssignmentDetailFragmentArgs
import com.norletix.go_app.features.vehicle_assignments.detail.VehicleAssignmentDetailListener
import com.norletix.go_app.features.vehicle_assignments.form.VehicleAssignmentFormFragment
import com.norletix.go_app.features.vehicle_assignments.form.VehicleAssignmentFormFragmentListener
import com.norletix.go_app.features.vehicle_assignments.list.VehicleAssignmentListFragment
import com.norletix.go_app.features.vehicle_assignments.list.VehicleAssignmentListFragmentListener
import com.norletix.go.common.model.Attachable
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_assignment.VehicleAssignment
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.vehicle_assignments.VehicleAssignmentViewModel
import com.norletix.go_app.views.form.FormFragmentListener

import java.lang.ref.WeakReference
import com.norletix.go_app.extensions.addFragment

class VehicleAssignmentsActivity : BaseActivity(), VehicleAssignmentListFragmentListener,
    VehicleAssignmentDetailListener, VehicleAssignmentFormFragmentListener,
    FormFragmentListener {

    /**
     * Assigned only when the activity starts in LISTING state, so callers check isInitialized
     * before using it.
     */
    lateinit var vehicleAssignmentListFragment: WeakReference<VehicleAssignmentListFragment>
    lateinit var vehicleAssignmentDetailFragment: WeakReference<VehicleAssignmentDetailFragment>
    lateinit var vehicleAssignmentFormFragment: WeakReference<VehicleAssignmentFormFragment>
    private var vehicle: Vehicle? = null

    enum class State {
        LISTING, DETAIL, FORM
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so any code the base onCreate runs already sees the vehicle;
        // a missing or wrongly typed extra leaves it null.
        vehicle = intent.getParcelableExtra<Vehicle>(
            "com.norletix.go_app.vehicle"
        ) as? Vehicle
        super.onCreate(savedInstanceState)
        // The list, detail and form screens read the vehicle from the activity-scoped asset model.
        vehicle?.let { ViewModelProvider(this)[AssetViewModel::class.java].assetSelected(it) }
    }

    override fun createFragment(): Fragment {
        // The cast is non-null, so a missing state extra throws here rather than falling through
        // to a default screen.
        val state: State = intent?.extras?.get("com.norletix.go_app.state") as State
        return when (state) {
            State.LISTING -> {
                // The field keeps only a weak link; the returned fragment is owned by whoever
                // receives it, not by this activity.
                vehicleAssignmentListFragment = WeakReference(VehicleAssignmentListFragment())
                vehicleAssignmentListFragment.get()!!
            }

            State.DETAIL -> {
                val vehicleAssignment = intent.getParcelableExtra<VehicleAssignment>(
                    "com.norletix.go_app.vehicle_assignment"
                ) as? VehicleAssignment
                // With no assignment or vehicle in the intent, the detail screen still opens, with
                // -1 ids.
                vehicleAssignmentDetailFragment =
                    WeakReference(newDetailFragment(vehicleAssignment, vehicle))
                vehicleAssignmentDetailFragment.get()!!
            }

            else -> {
                val vehicleAssignment = intent.getParcelableExtra<VehicleAssignment>(
                    "com.norletix.go_app.vehicle_assignment"
                ) as? VehicleAssignment
                vehicleAssignmentFormFragment =
                    WeakReference(VehicleAssignmentFormFragment.newInstance(vehicleAssignment, vehicle))
                vehicleAssignmentFormFragment.get()!!
            }
        }
    }

    /**
     * resultCode is ignored, and attachables other than VehicleAssignment cause no update.
     */
    override fun updateViews(attachable: Attachable, resultCode: Int) {
        if (attachable is VehicleAssignment) {
            // The open detail and form screens observe the updated assignment in the
            // activity-scoped assignment model.
            ViewModelProvider(this)[VehicleAssignmentViewModel::class.java].vehicleAssignmentUpdated(attachable)
        }
    }

    override fun showForm(attachable: Attachable, vehicle: Vehicle?) {
        // Both conditions must hold; any other attachable or a null vehicle leaves the current
        // screen unchanged.
        if (attachable is VehicleAssignment && vehicle != null) {
            vehicleAssignmentFormFragment =
                WeakReference(VehicleAssignmentFormFragment.newInstance(attachable, vehicle))
            vehicleAssignmentFormFragment.get()?.let { addFragment(it) }
        }
    }

    override fun addVehicleAssignment(vehicle: Vehicle) {
        // Passes no assignment, only the vehicle, to the form.
        vehicleAssignmentFormFragment =
            WeakReference(VehicleAssignmentFormFragment.newInstance(null, vehicle))
        vehicleAssignmentFormFragment.get()?.let { addFragment(it) }
    }

    override fun showVehicleAssignment(vehicleAssignment: VehicleAssignment, vehicle: Vehicle) {
        vehicleAssignmentDetailFragment =
            WeakReference(newDetailFragment(vehicleAssignment, vehicle))
        vehicleAssignmentDetailFragment.get()?.let { addFragment(it) }
    }

    override fun vehicleAssignmentDeleted() {
        // Pops the screen on top first, then asks the list, if it exists and is still reachable,
        // to reload.
        supportFragmentManager.popBackStack()
        if (::vehicleAssignmentListFragment.isInitialized) {
            vehicleAssignmentListFragment.get()?.onRefresh()
        }
    }

    override fun vehicleAssignmentUpdated() {
        if (::vehicleAssignmentListFragment.isInitialized) {
            vehicleAssignmentListFragment.get()?.onRefresh()
        }
    }

    override fun addComments(vehicleAssignment: VehicleAssignment, vehicle: Vehicle) {
        // The selection is set before the dialog is shown, so the dialog finds this assignment in
        // the shared comment model.
        sharedCommentViewModel.attachableSelected(vehicleAssignment)
        LocalCommentListDialogFragment.newInstance().show(supportFragmentManager, "LocalCommentList")
    }

    override fun vehicleAssignmentSaved(vehicleAssignment: VehicleAssignment) {
        // Opened directly in FORM, the form is the only screen, so saving closes the activity;
        // otherwise the updated assignment is pushed to the shared model (resultCode 0) and the
        // form is popped to reveal the screen beneath.
        when (intent?.extras?.get("com.norletix.go_app.state") as State) {
            State.FORM -> finish()
            else -> {
                updateViews(vehicleAssignment, 0)
                supportFragmentManager.popBackStack()
            }
        }
    }

    override fun dismissForm() {
        // Follows the same rule as saving, without sending any update.
        when (intent?.extras?.get("com.norletix.go_app.state") as State) {
            State.FORM -> finish()
            else -> supportFragmentManager.popBackStack()
        }
    }

    /**
     * The detail screen reads its assignment and vehicle from its navigation arguments; a missing
     * one is passed as -1.
     */
    private fun newDetailFragment(vehicleAssignment: VehicleAssignment?, vehicle: Vehicle?) =
        VehicleAssignmentDetailFragment().apply {
            // For example, no assignment and a vehicle with id 7 named "Van" give arguments (-1,
            // 7, "Van"); a null vehicle gives (id or -1, -1, null).
            arguments = VehicleAssignmentDetailFragmentArgs(
                vehicleAssignment?.id ?: -1, vehicle?.id ?: -1, vehicle?.name
            ).toBundle()
        }

    companion object {

        fun newIntent(
            packageContext: Context, vehicle: Vehicle?,
            vehicleAssignment: VehicleAssignment?, initialState: State
        ): Intent {

            // These three keys must match the strings read in onCreate and createFragment, or the
            // extras are read back as missing.
            val intent = Intent(packageContext, VehicleAssignmentsActivity::class.java).apply {
                putExtra("com.norletix.go_app.vehicle", vehicle)
                putExtra("com.norletix.go_app.vehicle_assignment", vehicleAssignment)
                putExtra("com.norletix.go_app.state", initialState)
            }
            return intent
        }
    }
}
