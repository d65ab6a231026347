/*
 * Holds composable lambdas that render LabelListItem in fixed set-ups, with Lambda1 drawing
 * nothing. The painterResource calls sit inside the lambdas because they must run during
 * composition.
 */
package app.ui.label

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import icon.ButtonBorder
import icons.IconResources

object LabelListItemComposables {
    val Lambda1: @Composable () -> Unit = {}
    /**
     * No secondaryLabel is passed here, so LabelListItem's default for it applies.
     */
    val Lambda2: @Composable () -> Unit = {
        LabelListItem(
            "Label",
            Modifier.fillMaxWidth(),
            buttonBorder =
                ButtonBorder(
                    painter = painterResource(IconResources.previewIcon),
                    contentDescription = "Icon content description",
                ),
            showDivider = true,
        )
    }
    /**
     * Same as Lambda2 except for secondaryLabel, so the secondary label is the only difference between
     * the two.
     */
    val Lambda3: @Composable () -> Unit = {
        LabelListItem(
            "Label",
            Modifier.fillMaxWidth(),
            buttonBorder =
                ButtonBorder(
                    painter = painterResource(IconResources.previewIcon),
                    contentDescription = "Icon content description",
                ),
            secondaryLabel = "Urgent Message",
            showDivider = true,
        )
    }
}
