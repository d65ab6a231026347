/*
 * Stacks a label, its description and an optional secondary line in a column, spaced by
 * Spacing2.four and styled through ListItemTextStyles. The label sits in a row that can also hold
 * a top-aligned divider. The secondary line ignores the passed style and always uses the theme's
 * placeholder color.
 */
package ui.listItems.description

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.features.list.Divider
import app.theme.Spacing2
import app.theme.ThemeAccessor

@Composable
internal fun LabelDescription(
    label: String,
    description: String,
    modifier: Modifier = Modifier,
    style: ListItemTextStyles = DefaultLabelDescriptionStyle,
    secondary: String? = null,
    divider: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing2.four),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(label, style = style.label())
            if (divider) {
                // Padding on an unsized spacer adds space on every side, so the gap before the
                // divider is twice Spacing2.two wide.
                Spacer(modifier = Modifier.padding(Spacing2.two))
                Divider(modifier = Modifier.align(Alignment.Top))
            }
        }
        Text(description, style = style.description())
        // A null secondary adds no child, so no extra spacing appears; an empty string still adds
        // a Text.
        secondary?.let {
            Text(
                text = it, style = ThemeAccessor.typography.copyAlt.copy(
                    color = ThemeAccessor.colors.text.copy.placeholder,
                ),
            )
        }
    }
}
