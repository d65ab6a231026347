package com.norletix.go_app.features.norletix_pay.dialog

import T6.a_2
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

@AndroidEntryPoint
class AddToWalletResultDialog :
    BottomSheetDialogFragment(),
    FullstoryWrapper by FullstoryWrapperDelegate() {

	private val viewModel: AddToWalletResultViewModel by viewModels()
	/**
	 * Arguments go into the bundle rather than fields so they survive recreation, because the
	 * framework rebuilds the fragment through the no-arg constructor.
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

	private fun onNotAdded(status: CardWalletStatus.NotAdded) {
		// When the fragment is detached there is no activity, and nothing is launched.
		activity?.also { activity ->
			PushProvisioningActivityStarter(
				activity,
				PushProvisioningActivityStarter.Args(
					activity.getString(R.string.fragment_repair_status_push_provisioning_title),
					NorletixEphemeralKeyProvider(status.card.stripeId),
					false
				)
			).b()
		}
	}

	private fun onResume(status: CardWalletStatus.Resume) {
		// When the fragment is detached there is no activity, and nothing is launched.
		activity?.also { activity ->
			a_2.a(activity).i(
				activity,
				status.tokenInfo.issuerTokenId,
				status.tokenInfo.tokenServiceProvider,
				activity.getString(R.string.fragment_repair_status_push_provisioning_title),
				status.tokenInfo.network,
				15
			)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The style must be set here, before the dialog is created, or it has no effect.
		setStyle(STYLE_NORMAL, R.style.Theme_App_NorletixDialogTheme)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// The base view is not returned; it is only passed to fsUnmask.
		super.onCreateView(inflater, container, savedInstanceState)?.let { fsUnmask(it) }

		return ComposeView(requireContext()).apply {
			// The composition is released with the view lifecycle, not when the view is detached.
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
								// Missing arguments fall back to the failure layout, and a missing
								// message shows an empty subtitle.
								val isSuccess = arguments?.getBoolean("is_success", false) ?: false
								val errorMessage = arguments?.getString("error_message") ?: ""
								val state by viewModel.viewState.collectAsStateWithLifecycle()
								if (isSuccess) {
									Result(
										title = stringResource(R.string.successfully_added_card_to_wallet_title),
										subTitle = stringResource(R.string.successfully_added_card_to_wallet_sub_title),
										icon = painterResource(R.drawable.ic_check),
										iconColor = NorletixTheme.color.green.core,
										dismiss = { dismiss() },
										isLoading = state.isLoading
									)
								} else {
									Result(
										title = stringResource(R.string.failed_to_added_card_to_wallet_title),
										subTitle = errorMessage,
										icon = painterResource(R.drawable.ic_error_circle_fill),
										iconColor = NorletixTheme.color.red.red700,
										dismiss = { dismiss() },
										isLoading = state.isLoading,
										tryAgain = {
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

		super.onStart()
		// Show fragment at full screen
		setFullScreen(this)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewLifecycleOwner.lifecycleScope.launch {
			// Events are collected only while the view is at least STARTED, and collection ends
			// when the view is destroyed.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.events.collect {
					when (it) {
						is AddToWalletResultViewEvent.AddToWallet -> {
							// The dialog is dismissed before the wallet flow starts, so it is gone
							// when that flow returns.
							dismiss()
							// Only NotAdded and Resume start a flow; any other status just closes
							// the dialog.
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
