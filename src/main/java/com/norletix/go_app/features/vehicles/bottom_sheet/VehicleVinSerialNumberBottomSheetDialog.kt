/*
 * Shows a bottom sheet dialog whose Compose content offers create and update actions for one
 * serial or VIN number. The companion's newInstance writes the number, both visibility flags and
 * both callbacks straight into the instance's fields, and onCreateView reads them when it builds
 * the sheet. Each action closes the dialog before running the caller's callback, while cancel only
 * closes it.
 */
package com.norletix.go_app.features.vehicles.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.theme.GoTheme
import javax.inject.Inject

class VehicleVinSerialNumberBottomSheetDialog : Hilt_VehicleVinSerialNumberBottomSheetDialog() {

	@Inject
	lateinit var sessionService: SessionService
	private var serialOrVinNumber: String? = null
	/**
	 * Both flags default to true, so each option shows unless newInstance passes false.
	 */
	private var canCreateVehicle: Boolean = true
	private var canUpdateVehicle: Boolean = true

	private var createVehicleClicked: (() -> Unit)? = null
	private var updateVehicleClicked: (() -> Unit)? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return ComposeView(requireContext()).apply {
			// Disposing the composition when the view tree's lifecycle is destroyed ties the
			// Compose content to the fragment's view, not to the fragment itself.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent {
				GoTheme {
					Box(contentAlignment = Alignment.TopStart) {

						VehicleVinSerialNumberBottomSheet(
							serialOrVinNumber = serialOrVinNumber ?: "",
							showCreateOption = canCreateVehicle,
							showUpdateOption = canUpdateVehicle,
							createVehicleClicked = {
								dismiss()
								createVehicleClicked?.invoke()
							},
							updateVehicleClicked = {
								dismiss()
								updateVehicleClicked?.invoke()
							},
							cancel = {
								dismiss()
							},
							preferences = getPreferences(sessionService.getAccount())
						)
					}
				}
			}
		}
	}

	companion object {

		const val TAG = "VehicleVinSerialNumberBottomSheetDialog"

		fun newInstance(
			serialOrVinNumber: String,
			canCreateVehicle: Boolean,
			canUpdateVehicle: Boolean,
			createVehicleClicked: () -> Unit,
			updateVehicleClicked: () -> Unit
		) = VehicleVinSerialNumberBottomSheetDialog().apply {
			this.serialOrVinNumber = serialOrVinNumber
			this.canCreateVehicle = canCreateVehicle
			this.canUpdateVehicle = canUpdateVehicle
			this.createVehicleClicked = createVehicleClicked
			this.updateVehicleClicked = updateVehicleClicked
		}
	}
}
