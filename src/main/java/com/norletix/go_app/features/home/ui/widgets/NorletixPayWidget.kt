/*
 * Shows the pay setup card only while the state asks for the prompt, and routes its taps as
 * events. A click starts or resumes setup, depending on the wallet status, once the card's terms
 * are accepted; otherwise it opens the sheet. Dismissing first emits the dismiss event, then emits
 * a refresh with the last location and the current permission flag.
 */
package com.norletix.go_app.features.home.ui.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norletix.go_app.features.home.HomeScreenContract
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.services.LocationService
import com.norletix.go_app.views.compose.norletix_pay.NorletixPayHomeCard

class NorletixPayWidget(
    override val state: NorletixPayWidgetState,
    private val locationService: LocationService,
    private val showSheet: () -> Unit,
    private val onEvent: (HomeScreenContract.Event) -> Unit,
) : Widget {

    @Composable
    override fun Composable() {
        // When the prompt flag is false, nothing is emitted, so the widget takes up no space.
        if (state.showSetupPrompt) {
            val card = state.status.card
            NorletixPayHomeCard(
                modifier = Modifier.padding(horizontal = 16.dp),
                issuedCard = card,
                onClick = {
                    if (state.status.card.acceptedTerms) {
                        // Binding the status to a local lets the `when` smart-cast it; any status
                        // other than NotAdded or Resume does nothing.
                        when (val status = state.status) {
                            is CardWalletStatus.NotAdded ->
                                onEvent(HomeScreenContract.Event.StartNorletixPaySetup(status))
                            is CardWalletStatus.Resume ->
                                onEvent(HomeScreenContract.Event.ResumeNorletixPaySetup(status))
                            else -> Unit
                        }
                    } else {
                        showSheet()
                    }
                },
                onDismissClicked = {
                    onEvent(HomeScreenContract.Event.DismissPaySetup)

                    locationService.getLastLocation { location ->
                        onEvent(
                            HomeScreenContract.Event.Refresh(
                                location,
                                locationService.hasPermissions(),
                            ),
                        )
                    }
                },
            )
        }
    }
}
