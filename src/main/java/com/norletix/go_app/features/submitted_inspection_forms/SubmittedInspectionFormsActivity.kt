/*
 * Shows the submitted inspection forms of one vehicle, which arrives as a parcelable extra in the
 * intent built by newIntent. The list fragment is the first screen. When a form is tapped, the
 * list stores the selection in the view model shared through viewModels() and calls
 * showSubmittedInspectionForm, which stacks the detail fragment. From the detail screen, showPhoto
 * stacks an image viewer and showIssue starts the issue activity.
 */
package com.norletix.go_app.features.submitted_inspection_forms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels

import com.norletix.go_app.BaseActivity
import com.norletix.go_app.BaseFragment
import com.norletix.go_app.features.attachments.ImageViewerFragment
import com.norletix.go_app.features.issues.IssuesActivity
import com.norletix.go_app.features.submitted_inspection_forms.detail.SubmittedInspectionFormDetailFragment
import com.norletix.go_app.features.submitted_inspection_forms.detail.SubmittedInspectionFormDetailFragmentListener
import com.norletix.go_app.features.submitted_inspection_forms.list.SubmittedInspectionFormListFragment
import com.norletix.go_app.features.submitted_inspection_forms.list.SubmittedInspectionFormListListener
import com.norletix.go.common.model.Attachable
import com.norletix.go_app.models.image.Image
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.submitted_inspection_form.SubmittedInspectionFormViewModel

import com.norletix.go_app.extensions.addFragment

class SubmittedInspectionFormsActivity : BaseActivity(), SubmittedInspectionFormListListener, SubmittedInspectionFormDetailFragmentListener {
    private lateinit var vehicle: Vehicle
    private val sharedViewModel: SubmittedInspectionFormViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is assigned before super.onCreate so the lateinit field is set before the base
        // class setup runs. createFragment and showIssue read it, and reading it unset would
        // throw. newIntent accepts a null vehicle, but a null extra makes this cast throw.
        vehicle = intent?.getParcelableExtra<Vehicle>(KEY_VEHICLE) as Vehicle

        super.onCreate(savedInstanceState)
    }

    override fun createFragment(): BaseFragment {
        return SubmittedInspectionFormListFragment.newInstance(vehicle)
    }

    override fun showForm(attachable: Attachable, vehicle: Vehicle?) {
        return
    }

    override fun updateViews(attachable: Attachable, resultCode: Int) {
        return
    }

    override fun showSubmittedInspectionForm(vehicle: Vehicle?) {
        // The list records the tapped form on the shared view model before calling here.
        val id = sharedViewModel.submissionSelected.value?.peekContent()?.id ?: return
        // Only a selected form's id gets this far. The vehicle passed in by the caller, not this
        // activity's field, goes to the detail fragment.
        addFragment(SubmittedInspectionFormDetailFragment.newInstance(vehicle, id))
    }

    override fun showPhoto(image: Image) {
        // The viewer shows the image by its file URL.
        addFragment(ImageViewerFragment(com.norletix.go.common.model.Image(fileUrl = image.fileUrl)))
    }

    override fun showIssue(linkedIssue: SubmittedInspectionItem.LinkedIssue) {
        // The linked issue opens in the issue detail screen, for this activity's vehicle.
        startActivity(IssuesActivity.newIntentDetails(this, linkedIssue.id, linkedIssue.name, linkedIssue.number, vehicle.id, vehicle.name))
    }
    companion object {
        private const val KEY_VEHICLE = "com.norletix.go_app.vehicle"

        /**
         * Stores the vehicle under the same key that onCreate reads back, so both must keep using
         * KEY_VEHICLE.
         */
        fun newIntent(packageContext: Context, vehicle: Vehicle?) : Intent {
            val intent = Intent(packageContext, SubmittedInspectionFormsActivity::class.java)
            intent.putExtra(KEY_VEHICLE, vehicle)

            return intent
        }
    }


}
