/*
 * Fixed spacing sizes in density-independent pixels; only spacing6 is public, so the others are
 * readable only inside SpacingTokens.
 */
package app.theme

import androidx.compose.ui.unit.dp

/**
 * Spacing tokens, named `spacing<numericValue>`.
 */
object SpacingTokens {
    private val spacing0 = 0.dp
    private val spacing1 = 1.dp
    private val spacing2 = 2.dp
    private val spacing4 = 4.dp
    val spacing6 = 6.dp
    private val spacing8 = 8.dp
    private val spacing12 = 12.dp
    private val spacing16 = 16.dp
    private val spacing24 = 24.dp
}
