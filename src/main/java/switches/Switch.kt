/*
 * Draws a Material 3 switch whose change handler is wrapped by ComposeInstrumentation before
 * Material sees it, and whose track colours come from the theme's toggle fills. The wrapping reads
 * currentComposer and LocalIgnoreInteractions.current, so it only works during composition and
 * must stay in this composable's body. LabelSwitchState bundles the same checked, enabled,
 * description and handler values as one immutable object for callers that keep them together.
 */
package switches

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import analytics.attribute.LocalIgnoreInteractions
import app.compose.wrappers.ComposeInstrumentation
import app.theme.ThemeAccessor
import app.tracking.InteractionKind

/** What a list item's switch shows and what it does when flipped. */
@Immutable
data class LabelSwitchState(
    val checked: Boolean,
    val enabled: Boolean = true,
    val contentDescription: String? = null,
    val onCheckedChange: (Boolean) -> Unit = {},
)

/**
 * The design system's switch: a Material 3 switch in the theme's toggle colours, whose changes are
 * captured like the other instrumented controls.
 */
@Composable
fun SwitchComposable(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentDescription: String? = null,
) {
    // Read once per composition; the four track colours below pick on or off from the default
    // fills when enabled and from the inactive fills when disabled.
    val colors = ThemeAccessor.colors
    Switch(
        checked = checked,
        onCheckedChange = ComposeInstrumentation.instrumentCheckedChange(
            currentComposer, false, InteractionKind.TOUCH, LocalIgnoreInteractions.current, onCheckedChange
        ),
        modifier = if (contentDescription != null) {
            // Semantics are added only when a description is given, so screen readers announce it.
            modifier.semantics { this.contentDescription = contentDescription }
        } else {
            // With no description the caller's modifier passes through unchanged.
            modifier
        },
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedTrackColor = colors.fills.button.default.toggle.on,
            uncheckedTrackColor = colors.fills.button.default.toggle.off,
            disabledCheckedTrackColor = colors.fills.button.inactive.toggle.on,
            disabledUncheckedTrackColor = colors.fills.button.inactive.toggle.off,
        ),
    )
}
