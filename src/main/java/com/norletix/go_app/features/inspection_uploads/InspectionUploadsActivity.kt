package com.norletix.go_app.features.inspection_uploads

import android.content.Context
import android.content.Intent

import com.norletix.go_app.BaseActivity
import com.norletix.go_app.BaseFragment
import com.norletix.go_app.models.Attachable
import com.norletix.go_app.models.vehicle.Vehicle

class InspectionUploadsActivity : BaseActivity() {
    companion object {
        fun newIntent(packageContext: Context): Intent {
            return Intent(packageContext, InspectionUploadsActivity::class.java)
        }
    }

    override fun showForm(attachable: Attachable, vehicle: Vehicle?) {
    }

    /**
     * The hosted screen is the uploads list; newInstance takes no arguments, so nothing from the
     * intent reaches it.
     */
    override fun createFragment(): BaseFragment {
        return InspectionUploadsListFragment.newInstance()
    }

    override fun updateViews(attachable: Attachable, resultCode: Int) {

    }
}
