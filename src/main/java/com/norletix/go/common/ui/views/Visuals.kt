/*
 * Carries a snackbar's message, optional action label, duration and dismiss-button flag,
 * defaulting to Short with neither extra.
 */
package com.norletix.go.common.ui.views

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

data class Visuals(
    override val message: String,
    override val actionLabel: String? = null,
    override val duration: SnackbarDuration = SnackbarDuration.Short,
    override val withDismissAction: Boolean = false,
) : SnackbarVisuals
