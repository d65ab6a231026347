/*
 * Shows the result of adding a card to a wallet as a full-screen dialog, and can start either a
 * Stripe push-provisioning flow or a Google Pay TapAndPay tokenize flow when asked to. The success
 * flag and error message travel in the fragment arguments and are drawn by the shared Result
 * composable. The view model's view state supplies only the loading flag. Retry sends an event to
 * the view model, whose events flow is collected while the view is STARTED. On an AddToWallet
 * event the dialog dismisses itself, then starts the flow that matches the card's wallet status
 * against the host activity, so that flow's result goes to the activity.
 */
package com.norletix.go_app.features.norletix_pay.dialog

import com.google.android.gms.tapandpay.TapAndPay
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.instrumentation.ViewInstrumentation
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go_app.R
import com.norletix.go_app.extensions.setFullScreen
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.util.stripe.NorletixEphemeralKeyProvider
import com.norletix.go_app.view_models.norletix_pay.dialog.AddToWalletResultViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.stripe.android.pushProvisioning.PushProvisioningActivityStarter
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.views.compose.FLAppBar
import com.norletix.go_app.views.compose.FLButton
import java.util.Locale

/**
 * The no-argument constructor is the one the fragment manager uses when it recreates the dialog,
 * so all input must live in arguments and not in fields.
 */
@AndroidEntryPoint
class AddToWalletResultDialog() :
    Hilt_AddToWalletResultDialog(),
    FullstoryWrapper by FullstoryWrapperDelegate() {

	/**
	 * Scoped to this fragment by viewModels(), so it survives configuration changes while the
	 * dialog stays open.
	 */
	private val viewModel: AddToWalletResultViewModel by viewModels()
	/**
	 * Writes into arguments so the values survive recreation through the no-argument constructor;
	 * a null errorMessage is stored as null and later read back as an empty string.
	 */
	constructor(
		isSuccess: Boolean,
		errorMessage: String? = null
	): this() {
		arguments = bundleOf(
			"is_success" to isSuccess,
			"error_message" to errorMessage
		)
	}

	/**
	 * Does nothing if the fragment is no longer attached to an activity. Otherwise the card's
	 * stripeId goes to the ephemeral key provider, and the flow is started for a result from the
	 * activity.
	 */
	private fun onNotAdded(status: CardWalletStatus.NotAdded) {
		activity?.also { activity ->
			PushProvisioningActivityStarter(
				activity,
				PushProvisioningActivityStarter.Args(
					activity.getString(R.string.fragment_repair_status_push_provisioning_title),
					NorletixEphemeralKeyProvider(status.card.stripeId),
					false
				)
			).startForResult()
		}
	}

	/**
	 * This is an overload that takes a status, not the lifecycle onResume override. It tokenizes
	 * using the issuer token id, token service provider and network from the status, and the
	 * result reaches the activity under REQUEST_TOKENIZE_CARD.
	 */
	private fun onResume(status: CardWalletStatus.Resume) {
		activity?.also { activity ->
			TapAndPay.getClient(activity).tokenize(
				activity,
				status.tokenInfo.issuerTokenId,
				status.tokenInfo.tokenServiceProvider,
				activity.getString(R.string.fragment_repair_status_push_provisioning_title),
				status.tokenInfo.network,
				NorletixConstants.REQUEST_TOKENIZE_CARD
			)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// setStyle has to run in onCreate, before the dialog is built, for the theme to take
		// effect.
		setStyle(STYLE_NORMAL, R.style.Theme_App_NorletixDialogTheme)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// The superclass view, if there is one, is only passed to fsUnmask and then dropped; the
		// ComposeView below is what the fragment shows.
		super.onCreateView(inflater, container, savedInstanceState)?.let { fsUnmask(it) }

		return ComposeView(requireContext()).apply {
			// Ties the composition to the fragment's view lifecycle, so it is disposed when the
			// view is destroyed rather than when the window detaches.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent {
				GoTheme {
					Box(
						modifier = Modifier
							.fillMaxSize()
							.background(NorletixTheme.color.white)
							.systemBarsPadding()
					) {
						Scaffold { innerPadding ->
							Box(
								modifier = Modifier.padding(innerPadding)
							) {
								// Missing arguments default to failure. For example, a dialog
								// recreated with no bundle shows the error screen with an empty
								// message.
								val isSuccess = arguments?.getBoolean("is_success", false) ?: false
								val errorMessage = arguments?.getString("error_message") ?: ""
								// Only isLoading is read from the state, and it shows the spinner
								// on either screen.
								val state by viewModel.viewState.collectAsStateWithLifecycle()
								// On success no onSecondaryClick is passed, so Result omits the
								// retry button.
								if (isSuccess) {
									Result(
										title = stringResource(R.string.successfully_added_card_to_wallet_title),
										message = stringResource(R.string.successfully_added_card_to_wallet_sub_title),
										painter = painterResource(R.drawable.ic_check),
										iconTint = NorletixTheme.color.green.core,
										onClick = { dismiss() },
										loading = state.isLoading
									)
								} else {
									// Only on failure does Result get onSecondaryClick; Retry goes
									// to the view model, which answers through the events flow
									// collected in onViewCreated.
									Result(
										title = stringResource(R.string.failed_to_added_card_to_wallet_title),
										message = errorMessage,
										painter = painterResource(R.drawable.ic_error_circle_fill),
										iconTint = NorletixTheme.color.red.red700,
										onClick = { dismiss() },
										loading = state.isLoading,
										onSecondaryClick = {
											viewModel.onEvent(AddToWalletResultEvent.Retry)
										}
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
		// View tracking
		ViewInstrumentation.onFragmentResumed(this)

		// setFullScreen runs after super.onStart() so it acts on the dialog once it is shown.
		super.onStart()
		// Show fragment at full screen
		setFullScreen()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
		// on return, and it ends with the view lifecycle.
		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.events.collect {
					when (it) {
						is AddToWalletResultViewEvent.AddToWallet -> {
							// The dialog is dismissed before either flow starts, and the activity
							// is captured inside the helpers, so the flow does not rely on this
							// fragment staying on screen. For any status other than NotAdded or
							// Resume, the dialog still closes and nothing is started.
							dismiss()
							when(it.cardWalletStatus) {
								is CardWalletStatus.NotAdded -> {
									onNotAdded(it.cardWalletStatus)
								}
								is CardWalletStatus.Resume -> {
									onResume(it.cardWalletStatus)
								}
								else -> {}
							}
						}
					}
				}
			}
		}
	}

	companion object {
		const val TAG = "AddToWalletResultDialog"
	}

}

private const val ARG_IS_SUCCESS = "is_success"
private const val ARG_ERROR_MESSAGE = "error_message"

/**
 * Preview of the success look, with no loading spinner and no retry button.
 */
@Composable
@Preview
private fun SuccessResultPreview() {
    GoTheme {
        Result(
            title = stringResource(id = R.string.success),
            message = stringResource(id = R.string.add_card_to_apple_wallet_message_successful),
            painter = painterResource(id = R.drawable.ic_fill_circle_check_mark),
            iconTint = NorletixTheme.color.green.shade,
            onClick = {},
        )
    }
}

/**
 * Preview of the error look; it passes no onSecondaryClick, so the retry button is not shown here
 * either.
 */
@Composable
@Preview
private fun ErrorResultPreview() {
    GoTheme {
        Result(
            title = stringResource(id = R.string.error),
            message = stringResource(id = R.string.contact_support_if_issues_persists),
            painter = painterResource(id = R.drawable.ic_sharp_error),
            iconTint = NorletixTheme.color.red.core,
            onClick = {},
        )
    }
}

/**
 * Full-screen result page with an icon, a title and a message, a done button, an optional
 * secondary button and an optional loading indicator on top.
 */
@Composable
internal fun Result(
    title: String,
    message: String,
    painter: Painter,
    iconTint: Color,
    onClick: () -> Unit,
    loading: Boolean = false,
    onSecondaryClick: (() -> Unit)? = null
) {
    // The spinner is drawn after the column, so it sits on top of the content. Nothing here
    // disables the buttons while loading is true.
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // SpaceBetween keeps the app bar at the top and the content column beneath it.
        Column(
            modifier = Modifier
                .background(NorletixTheme.color.white)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // The close icon uses the same onClick as the done button, so both dismiss in the same
            // way.
            FLAppBar(
                title = "",
                onNavigationClick = onClick,
                icon = Icons.Default.Close,
                containerColor = NorletixTheme.color.gray.gray900,
                contentColor = NorletixTheme.color.white,
                elevation = 0.dp
            )
            // The two weight(1f) spacers split the leftover height equally, so the icon and text
            // block is centred vertically between the app bar and the buttons.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.weight(1f))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The icon is centred on its own, even though the column aligns to Start; its
                    // contentDescription is empty.
                    Icon(
                        painter = painter,
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .size(64.dp),
                        tint = iconTint
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth(),
                        color = NorletixTheme.color.gray.gray900,
                        textAlign = TextAlign.Center,
                        style = NorletixTheme.typography.title2
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = message,
                        modifier = Modifier.fillMaxWidth(),
                        color = NorletixTheme.color.gray.gray600,
                        textAlign = TextAlign.Center,
                        style = NorletixTheme.typography.body1
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                // Kotlin's uppercase() with no argument is also locale-invariant, so the done and
                // retry labels are uppercased by the same rules.
                FLButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.done_plain_text).uppercase(Locale.ROOT),
                    onClick = onClick,
                    buttonColor = NorletixTheme.color.green.core,
                    textStyle = NorletixTheme.typography.body1
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The retry button and its trailing 10dp spacer appear only when a callback is
                // given. Without it, just the single 10dp gap follows the done button.
                if (onSecondaryClick != null) {
                    TextButton(
                        onClick = onSecondaryClick,
                        modifier = Modifier.fillMaxWidth(),
                        content = {
                            Text(
                                text = stringResource(id = R.string.retry).uppercase(),
                                style = NorletixTheme.typography.callout1,
                                color = NorletixTheme.color.gray.gray600
                            )
                        }
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                }
            }
        }
        // Shown only when loading is true; it is centred in the outer Box over the whole page.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = NorletixTheme.color.green.core
            )
        }
    }
}
