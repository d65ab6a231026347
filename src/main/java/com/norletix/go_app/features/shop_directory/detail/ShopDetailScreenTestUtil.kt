/*
 * Holds string tags for elements of the shop detail screen and a composable that renders the
 * screen's content from a given network state and event callback. Tests can pass their own state
 * and capture events through it.
 */
package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.runtime.Composable
import com.norletix.go_app.globals.ComposeNetworkState

object ShopDetailScreenTestUtil {
    const val RatingBarTestTag = "RatingBarTestTag"

    const val ShowDiscountsTestTag = "ShowDiscountsTestTag"
    const val ReviewButtonTestTag = "ReviewButtonTestTag"

    const val ReviewsPagerTestTag = "ReviewsPagerTestTag"
    const val ReviewCardTestTag = "ReviewCardTestTag"

    const val ShopHoursContainerTestTag = "ShopHoursContainerTestTag"
    const val ShopHoursListTestTag = "ShopHoursListTestTag"

    const val DirectionsButtonTestTag = "DirectionsButtonTestTag"
    const val CallButtonTestTag = "CallButtonTestTag"

    const val MapShowMapButtonTestTag = "MapShowMapButtonTestTag"
    const val MapDirectionsButtonTestTag = "MapDirectionsButtonTestTag"

    const val AddressLabelTestTag = "AddressLabelTestTag"
    const val PhoneLabelTestTag = "PhoneLabelTestTag"
    const val OutOfNetworkMessageLabelTestTag = "OutOfNetworkMessageLabelTestTag"
    /**
     * The value differs from the constant's name, so matching code should refer to the constant
     * rather than a spelled-out string.
     */
    const val AutoIntegrateViewInstructionsButton = "AutoIntegrateCardTestTag"
    const val ReportProblemTestTag = "ReportProblemTestTag"
    const val PreferredShopButtonTag = "PreferredShopButtonTag"

    @Composable
    fun Content(
        viewState: ComposeNetworkState<ShopDetailViewState>,
        onEvent: (ShopDetailEvent) -> Unit,
    ) {
        // Passes both arguments on unchanged and adds no state of its own, so what is shown
        // depends only on viewState, and every event goes to onEvent.
        ShopDetailContent(
            state = viewState,
            onEvent = onEvent,
        )
    }
}
