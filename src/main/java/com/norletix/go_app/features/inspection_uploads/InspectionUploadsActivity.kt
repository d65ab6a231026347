package com.norletix.go_app.features.inspection_uploads

import android.content.Context
import android.content.Intent

import com.norletix.go_app.BaseActivity
import android.os.Bundle
import com.norletix.go.common.model.Attachable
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
     * The hosted screen is the uploads list, a full-screen dialog (as TabActivity and
     * SettingsActivity show it); newInstance takes no arguments, so nothing from the intent
     * reaches it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            InspectionUploadsListFragment.newInstance()
                .show(supportFragmentManager, "InspectionUploadsListFragment")
        }
    }

    override fun updateViews(attachable: Attachable, resultCode: Int) {

    }
}
