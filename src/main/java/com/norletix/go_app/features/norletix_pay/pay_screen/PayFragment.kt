/*
 * Hosts the Pay screen as Compose content inside a fragment and turns one-shot events from
 * PayScreenViewModel into platform actions: the window's secure flag, navigation, card push
 * provisioning, resuming tokenization and opening Google Wallet. The same view model feeds the
 * composable and the event collector, so the screen only emits requests and the fragment carries
 * them out. App bar configuration is switched on in onResume and off in onPause through a
 * delegate.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen

import app.theme.ThemeSchemes.AppTheme
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.util.stripe.NorletixEphemeralKeyProvider
import com.norletix.go_app.view_models.norletix_pay.PayScreenViewModel
import com.stripe.android.pushProvisioning.PushProvisioningActivityStarter
import timber.log.Timber
import com.google.android.gms.tapandpay.TapAndPay
import kotlinx.coroutines.launch

class PayFragment : Hilt_PayFragment(), ComposeAppBar {

    /**
     * Does the app bar work that the useComposeAppbarConfig override at the bottom forwards to.
     */
    private val composeAppBarDelegate = ComposeFragmentAppBar()

    /**
     * Obtained through viewModels(), so it is scoped to this fragment and survives configuration
     * changes while the view is recreated.
     */
    internal val viewModel: PayScreenViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, rather
            // than on window detach, so the composition lives exactly as long as the fragment's
            // view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(isSystemInDarkTheme()) {
                    PayScreen(viewModel)
                }
            }
        }
    }

    /**
     * Turns the compose app bar configuration off once the fragment is no longer in the
     * foreground, pairing with the call in onResume.
     */
    override fun onPause() {
        super.onPause()
        useComposeAppbarConfig(false)
    }

    /**
     * Reapplies the compose app bar configuration every time the fragment returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        useComposeAppbarConfig(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collector is tied to viewLifecycleOwner and repeatOnLifecycle(STARTED), so
        // collection stops when the view drops below STARTED, restarts on return, and is cancelled
        // with the view.
        val events = viewModel.events
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { it ->
                    when (it) {
                        is PayScreenViewEvent.ToggleScreenShotEnabled -> {
                            // Allowing screenshots means clearing FLAG_SECURE, while disallowing
                            // sets it. When the fragment has no activity, the safe calls skip both
                            // branches.
                            if (it.isEnabled) {
                                activity?.window?.clearFlags(
                                    WindowManager.LayoutParams.FLAG_SECURE
                                )
                            } else {
                                activity?.window?.setFlags(
                                    WindowManager.LayoutParams.FLAG_SECURE,
                                    WindowManager.LayoutParams.FLAG_SECURE,
                                )
                            }
                        }
                        is PayScreenViewEvent.ShowContact -> {
                            // findNavControllerSafely can return null, in which case this and the
                            // other navigation events are silently dropped.
                            findNavControllerSafely()?.navigate(
                                    PayFragmentDirections.actionViewContactOverview(
                                        it.contactId,
                                        it.name,
                                    ),
                            )
                        }
                        is PayScreenViewEvent.OpenShopDirectory -> {
                            findNavControllerSafely()?.navigate(PayFragmentDirections.actionGlobalViewShopDirectory())
                        }
                        is PayScreenViewEvent.ShowApprovedVehicles -> {
                            findNavControllerSafely()?.navigate(PayFragmentDirections.actionViewApprovedVehicles(it.cardId))
                        }
                        is PayScreenViewEvent.AddCardToGooglePay -> {
                            // Starts push provisioning with a key provider built from the event's
                            // issuing card id. The result is delivered to the activity, not to
                            // this fragment, and nothing runs when the fragment has no activity.
                            activity?.let { activity ->
                                PushProvisioningActivityStarter(
                                    activity,
                                    PushProvisioningActivityStarter.Args(
                                        activity.getString(R.string.fragment_repair_status_push_provisioning_title),
                                        NorletixEphemeralKeyProvider(it.issuingCardId),
                                        false,
                                    ),
                                ).startForResult()
                            }
                        }
                        is PayScreenViewEvent.ResumeAddingCardToGooglePay -> {
                            // Continues tokenization from an existing token, using the issuer
                            // token id, provider and network carried in the event. The outcome
                            // arrives in the activity under the request code below.
                            activity?.let { activity ->
                                val client = TapAndPay.getClient(activity)
                                // Request code under which the tokenization result is delivered.
                                val googlePayResultRequestCode = 15
                                client.tokenize(
                                    activity,
                                    it.tokenInfo.issuerTokenId,
                                    it.tokenInfo.tokenServiceProvider,
                                    activity.getString(R.string.fragment_repair_status_push_provisioning_title),
                                    it.tokenInfo.network,
                                    googlePayResultRequestCode,
                                )
                            }
                        }
                        is PayScreenViewEvent.OpenGoogleWallet -> {
                            // getLaunchIntentForPackage returns null when the package has no
                            // launcher activity, including when it is not installed, which sends
                            // control to the fallback.
                            val launchIntent = context?.packageManager?.getLaunchIntentForPackage("com.google.android.apps.walletnfcrel")
                            // Without an intent, the user gets a toast and an error is logged. The
                            // toast is skipped when context is null, but the log line always runs.
                            launchIntent?.let { intent -> context?.startActivity(intent) } ?: run {
                                context?.let { context ->
                                    Toast.makeText(context, getString(R.string.google_wallet_not_installed), Toast.LENGTH_LONG).show()
                                }
                                Timber.e("Couldn't open Google Wallet or Google Pay")
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Implements the interface member as an extension on Fragment. Inside with(), this is the
     * delegate, so the labelled receiver passes this fragment on explicitly.
     */
    override fun Fragment.useComposeAppbarConfig(enabled: Boolean, statusBarColor: Color, navigationBarColor: Color) {
        with(composeAppBarDelegate) {
            this@useComposeAppbarConfig.useComposeAppbarConfig(enabled, statusBarColor, navigationBarColor)
        }
    }
}
