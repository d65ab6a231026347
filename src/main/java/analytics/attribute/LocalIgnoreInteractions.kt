package analytics.attribute

import androidx.compose.runtime.compositionLocalOf

/**
 * Set to true around a part of a Compose tree whose clicks, toggles and text changes must not be
 * captured. Outside any provider interactions are captured.
 */
val LocalIgnoreInteractions = compositionLocalOf { false }
