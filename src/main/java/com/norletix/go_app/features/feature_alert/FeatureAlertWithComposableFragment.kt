/*
 * Shows one feature alert as a full-screen dialog whose content is drawn with Compose. The alert
 * travels in the fragment arguments: newInstance stores it, and onCreateView reads it back inside
 * the composition. Only a NorletixPay alert draws content. Its add-to-wallet button closes the
 * dialog and hands off to a wallet flow chosen by the card's wallet status. The result of that
 * flow goes back to the host activity, not to this fragment.
 */
package com.norletix.go_app.features.feature_alert

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import app.instrumentation.ViewInstrumentation
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.extensions.setFullScreen
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.services.FeatureLaunchService
import com.norletix.go_app.services.FeatureLaunchService.FeatureAlert
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.util.stripe.NorletixEphemeralKeyProvider
import com.norletix.go_app.views.compose.feature_alerts.NorletixPayFeatureAlert
import com.google.android.gms.tapandpay.TapAndPay
import com.stripe.android.pushProvisioning.PushProvisioningActivityStarter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A fragment that uses a composable to present a single [FeatureLaunchService.FeatureAlert]
 */
@AndroidEntryPoint
class FeatureAlertWithComposableFragment : Hilt_FeatureAlertWithComposableFragment() {

  @Inject
  lateinit var sessionService: SessionService

  // region LIFECYCLE
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The dialog theme is set in onCreate, before the dialog and its window are built, so that it
    // takes effect.
    setStyle(STYLE_NORMAL, R.style.Theme_App_NorletixDialogTheme)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      // The composition is released when the view tree's lifecycle is destroyed, so it does not
      // outlive the fragment's view when that view is torn down and rebuilt.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        GoTheme {
          Scaffold { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
              // From API 33 the typed getParcelable overload is used, and older versions fall back
              // to the deprecated untyped call with a safe cast. An alert that is missing or of
              // the wrong type throws while composing, so callers must go through newInstance.
              val alert = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(ARG_ALERT, FeatureAlert::class.java)
              } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable(ARG_ALERT) as? FeatureAlert
              } ?: throw IllegalStateException("alert is null")

              // Only NorletixPay alerts draw content. Any other alert leaves the box empty.
              when (alert) {
                is FeatureAlert.NorletixPay -> {
                  // The button's action depends on the status the alert carried when it was built.
                  // Statuses other than NotAdded and Resume do nothing when clicked.
                  NorletixPayFeatureAlert(
                    status = alert.cardWalletStatus,
                    onAddToGooglePayClicked = {
                      when (val status = alert.cardWalletStatus) {
                        is CardWalletStatus.NotAdded -> {
                          // If the fragment is detached, activity is null, so nothing happens and
                          // the dialog stays open. Otherwise the dialog is dismissed before the
                          // wallet flow starts.
                          activity?.let { nonNullActivity ->
                            dismiss()
                            // Starts Stripe push provisioning for a card that is not yet in the
                            // wallet, with ephemeral keys fetched for the card's stripeId.
                            // startForResult delivers the outcome to the host activity.
                            PushProvisioningActivityStarter(
                              nonNullActivity,
                              PushProvisioningActivityStarter.Args(
                                nonNullActivity.getString(R.string.fragment_repair_status_push_provisioning_title),
                                NorletixEphemeralKeyProvider(status.card.stripeId),
                                false,
                              )
                            ).startForResult()
                          }
                        }
                        is CardWalletStatus.Resume -> {
                          activity?.let { nonNullActivity ->
                            dismiss()
                            // Resumes tokenizing a token that already exists, using the stored
                            // issuer token id, provider and network. The result reaches the
                            // activity under REQUEST_TOKENIZE_CARD, which the activity must
                            // handle.
                            TapAndPay.getClient(nonNullActivity).tokenize(
                              nonNullActivity,
                              status.tokenInfo.issuerTokenId,
                              status.tokenInfo.tokenServiceProvider,
                              nonNullActivity.getString(R.string.fragment_repair_status_push_provisioning_title),
                              status.tokenInfo.network,
                              NorletixConstants.REQUEST_TOKENIZE_CARD
                            )
                          }
                        }
                        else -> Unit
                      }
                    },
                    onDismissClicked = { dismiss() },
                  )
                }
              }
            }
          }
        }
      }
    }
  }

  override fun onStart() {
    // The instrumentation hook runs before the superclass start.
    ViewInstrumentation.onFragmentStart(this)
    super.onStart()
    // Full-screen mode is applied after super.onStart, once the superclass has done its start
    // work.
    this.setFullScreen()
  }
  // endregion LIFECYCLE

  companion object {
    // region COMPANION
    private const val ARG_ALERT = "ARG_ALERT"

    /**
     * The alert goes into the arguments bundle rather than a field, so it survives recreation.
     * FeatureAlert must therefore be storable in a Bundle.
     */
    fun newInstance(alert: FeatureAlert): FeatureAlertWithComposableFragment {
      return FeatureAlertWithComposableFragment().apply {
        arguments = bundleOf(
          ARG_ALERT to alert,
        )
      }
    }

    const val TAG = "FeatureAlertFragment"
    // endregion COMPANION
  }
}
