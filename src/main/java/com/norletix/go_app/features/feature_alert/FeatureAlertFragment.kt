/*
 * Shows a full-screen modal alert whose title, body, background, image and continue label come
 * from navigation arguments. onCreateView styles a toolbar with a close icon, inflates the alert
 * layout into the dialog frame and binds it. It then picks the buttons from the requested action.
 * For the location action, a denied fine-location permission brings up an action button and a
 * not-now button, and the action button opens this app's system settings page. Otherwise only a
 * continue button shows.
 */
package com.norletix.go_app.features.feature_alert

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.fragment.navArgs
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.databinding.DialogFragmentBinding
import com.norletix.go_app.databinding.FragmentFeatureAlertBinding
import com.norletix.go_app.views.dialog.FullScreenDialogFragment

/**
 * Modal fragment to also handle certain feature alerts like redirect to settings or dismissing a dialog
 */

class FeatureAlertFragment : FullScreenDialogFragment() {

    // MARK: Properties

    private val args: FeatureAlertFragmentArgs by navArgs()
    private lateinit var dialogBinding: DialogFragmentBinding
    /**
     * Set in onCreateView; the private button helpers read it, so they may only run after that
     * assignment.
     */
    private lateinit var featureAlertBinding: FragmentFeatureAlertBinding

    // MARK: Public Overrides

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dialogBinding = DialogFragmentBinding.inflate(inflater, container, false)
        with(dialogBinding.toolbar) {
            title = getString(R.string.fragment_feature_alert_app_bar_title)
            setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.fl_gray_900))
            // SRC_ATOP tints only the icon's opaque pixels, keeping its shape.
            val colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(requireContext(), R.color.fl_green_700), PorterDuff.Mode.SRC_ATOP
            )
            navigationIcon = ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_modal_close_icon
            )
            navigationIcon?.setColorFilter(colorFilter)
            background = ContextCompat.getDrawable(requireContext(), R.color.fl_white)
            setNavigationOnClickListener {
                dismiss()
            }
        }

        // The alert layout is inflated without a parent and added to the dialog frame. It is then
        // found by id from the dialog root, so the binding wraps the view that is actually
        // attached.
        dialogBinding.frameLayout.addView(View.inflate(requireContext(), R.layout.fragment_feature_alert, null))
        val view = dialogBinding.root.findViewById<View>(R.id.feature_alert_ll)
        featureAlertBinding = FragmentFeatureAlertBinding.bind(view)
        with(featureAlertBinding) {
            titleTxt.text = args.title
            // -1 is the no-resource marker and also the argument default. Any other id wins over
            // the plain details string, and getText keeps styling from that resource.
            if (args.detailsResId != -1) {
                bodyTxt.text = getText(args.detailsResId)
            } else {
                bodyTxt.text = args.details
            }
            // This frameLayout belongs to the alert layout, not to the dialog's outer frame.
            frameLayout.background =
                AppCompatResources.getDrawable(requireContext(), args.backgroundResId)
            featureImage.setImageResource(args.featureImage)
            actionBtn.setOnClickListener {
                completeAction()
            }
            notNowBtn.setOnClickListener {
                dismiss()
            }
            continueBtn.setOnClickListener {
                dismiss()
            }
            // With no continue text passed, the label from the layout stays.
            if (args.continueText != null) {
                continueBtn.text = args.continueText
            }
            when(args.action) {
                FeatureAlertActions.None -> {
                    showContinueBtn()
                }
                FeatureAlertActions.EnableLocationServices -> {
                    // Any result other than PERMISSION_DENIED counts as enabled, so this checks
                    // only the fine-location permission grant.
                    val isLocationServicesEnabled = ContextCompat.checkSelfPermission(actionBtn.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED
                    if (!isLocationServicesEnabled) {
                        showActionBtn(getString(R.string.fragment_feature_alert_enable_location_action))
                    } else {
                        showContinueBtn()
                    }
                }
            }
        }
        // If the dialog or its window is null here, all system bar styling is skipped.
        dialog?.window?.let {
            with(it) {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = ContextCompat.getColor(requireContext(), R.color.fl_white)
                // A light status bar appearance gives dark icons, which stay visible on the white
                // bar.
                WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = true
                navigationBarColor = ContextCompat.getColor(requireContext(), R.color.fl_white)
            }
        }
        return dialogBinding.root
    }

    // MARK: Private Methods

    private fun showActionBtn(actionTxt: String) {
        featureAlertBinding.actionBtn.visibility = View.VISIBLE
        featureAlertBinding.actionBtn.text = actionTxt
        featureAlertBinding.notNowBtn.visibility = View.VISIBLE
        featureAlertBinding.continueBtn.visibility = View.GONE
    }

    private fun showContinueBtn() {
        featureAlertBinding.continueBtn.visibility = View.VISIBLE
        featureAlertBinding.actionBtn.visibility = View.GONE
        featureAlertBinding.notNowBtn.visibility = View.GONE
    }

    /**
     * Only the action button calls this, and it is shown only for EnableLocationServices, so None
     * does nothing.
     */
    private fun completeAction() {
        when(args.action) {
            FeatureAlertActions.None -> return
            FeatureAlertActions.EnableLocationServices -> {
                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // A package URI with this app's package name opens the settings page for this
                    // app, where the location permission can be changed.
                    data = Uri.fromParts(
                        "package",
                        AlviVioApplication.applicationContext().packageName,
                        null
                    )
                }
                startActivity(intent)
            }
        }
    }
}
