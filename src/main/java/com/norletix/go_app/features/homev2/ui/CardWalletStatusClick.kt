/*
 * Turns a card wallet status tap into the matching activity event.
 */
package com.norletix.go_app.features.homev2.ui

import com.norletix.go_app.features.homev2.ActivityEvents
import com.norletix.go_app.models.norletix_pay.CardWalletStatus

private class CardWalletStatusClick(
    private val status: CardWalletStatus,
    private val onActivityEvent: (ActivityEvents) -> Unit) : () -> Unit {
    /**
     * Only NotAdded and Resume send an event; any other status makes the click do nothing.
     */
    override fun invoke() = when (status) {
        is CardWalletStatus.NotAdded -> onActivityEvent(ActivityEvents.StartNorletixPaySetup(status))
        is CardWalletStatus.Resume -> onActivityEvent(
            ActivityEvents.ResumeNorletixPaySetup(
                status
            )
        )
        else -> Unit
    }
}
