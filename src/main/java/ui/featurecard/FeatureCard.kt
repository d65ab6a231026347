package ui.featurecard

import icons.IconResources
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.CornerRadius
import app.theme.ThemeAccessor
import switches.LabelSwitchState
import ui.listItems.description.LabelDescriptionSwitchListItem

/**
 * Generic feature card: rounded [Card] with a 16:9 area and a description row with [LabelDescriptionSwitchListItem].
 *
 * The 16:9 region defaults to [IconResources] when [content] is null.
 *
 * @param label Row title
 * @param description Row description
 * @param switchHelper Shared [LabelSwitchState] for the switch row
 * @param modifier Modifier for the outer fill-width [Card]
 * @param content Optional slot for the 16:9 area; when non-null it shows instead of the default icon
 */
@Composable
fun FeatureCard(
    label: String,
    description: String,
    switchHelper: LabelSwitchState,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null
) {
    // Center content (or the icon) inside the box.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(CornerRadius.sixteen),
        border = BorderStroke(
            width = 0.5.dp,
            color = ThemeAccessor.colors.stroke.default
        )
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // aspectRatio sets height from width: a 320dp-wide card gets a 180dp media area,
            // whether it holds content, the icon or nothing visible.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .background(ThemeAccessor.colors.fills.background.default.clipboard),
                contentAlignment = Alignment.Center
            ) {
                // Any non-null slot replaces the default icon entirely, even one that draws
                // nothing.
                if (content != null) {
                    content()
                } else {
                    // With a null contentDescription, accessibility services treat the icon as
                    // decorative and skip it.
                    Icon(
                        painter = painterResource(IconResources.icon),
                        contentDescription = null
                    )
                }
            }
            // The row's body colour is separate from the media colour, so both sections stay
            // distinct inside one card border.
            LabelDescriptionSwitchListItem(
                label = label,
                description = description,
                switch = switchHelper,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ThemeAccessor.colors.fills.background.default.paper)
            )
        }
    }
}
