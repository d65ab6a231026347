/*
 * Carries the wallet status and whether to prompt setup; the prompt is off by default, and the
 * sort index falls back to the WidgetState default.
 */
package com.norletix.go_app.features.home.ui.widgets

import com.norletix.go_app.models.norletix_pay.CardWalletStatus

data class NorletixPayWidgetState(
    val showSetupPrompt: Boolean = false,
    val status: CardWalletStatus,
) : WidgetState(
    key = WidgetKey.NORLETIX_PAY,
    enabled = true,
)
