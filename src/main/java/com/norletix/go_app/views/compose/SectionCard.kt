package com.norletix.go_app.views.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.fullstory.compose.fsUnmask

/**
 * A card with a title and content. The content can be anything, and is passed as a lambda.
 *
 * @param title: The title of the card.
 * @param modifier: The modifier to apply to the card
 * @param padding The padding to apply to the contents within the card
 * @param titlePadding The padding to apply to the title of the card
 * @param elevation The elevation of the card
 * @param style The text style to apply to the title
 * @param backgroundColor The background color of the card
 * @param contentColor The color of the title text
 * @param content A lambda that can apply anything as the content to the card.
 *
 */
@Composable
fun SectionCard(
    title: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    padding: PaddingValues = PaddingValues(0.dp, 0.dp),
    titlePadding: PaddingValues = PaddingValues(16.dp, 16.dp, 16.dp, 8.dp),
    elevation: Dp = 2.dp,
    style: TextStyle = NorletixTheme.typography.headline1,
    backgroundColor: Color = NorletixTheme.color.paper,
    contentColor: Color = NorletixTheme.color.ink,
    content: @Composable () -> Unit
) {
    // Passing a modifier replaces the fillMaxWidth default, so callers who still want full width
    // must add it themselves.
    Card(modifier = modifier, backgroundColor = backgroundColor, elevation = elevation) {
        // The padding parameter insets both the title and the content. Its default of 0dp leaves
        // content flush with the card edges.
        Column(
            modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // fsUnmask marks the title as unmasked for FullStory capture, while content() gets no
            // such modifier here. titlePadding adds to the column padding, so with the defaults
            // the title sits 16dp from the start, top and end, and 8dp above the content.
            Text(
                text = title,
                modifier = Modifier
                    .padding(titlePadding)
                    .fillMaxWidth()
                    .fsUnmask(),
                color = contentColor,
                style = style
            )
            // Content is placed directly below the title, aligned to the top and start, with no
            // gap beyond titlePadding's bottom.
            content()
        }
    }
}

@Preview("Text", showBackground = true)
@Composable
private fun PreviewText() {
    GoTheme {
        SectionCard(title = "Test") {
            Text(text = "Hello world")
        }
    }
}

@Preview("Image", showBackground = true)
@Composable
private fun PreviewImage() {
    GoTheme {
        SectionCard(title = "Summary") {
            Image(
                painter = painterResource(id = R.drawable.helmet_alert_30),
                contentDescription = "Alert icon"
            )
        }
    }
}
