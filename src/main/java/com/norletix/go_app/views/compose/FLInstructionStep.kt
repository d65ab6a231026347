/*
 * Draws one numbered instruction step: a black circular badge holding the step number beside a
 * title, and below it either a gray subtitle or content the caller supplies. Alias parameters are
 * merged into one step value and one subtitle value before layout, so callers may use whichever
 * name fits. The preview composes two steps, one for the subtitle branch and one for the content
 * branch.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

/**
 * The displayed number takes number first, then stepCount, then step. So number = 3 with step = 1
 * shows 3, and with none of them given it shows the default 0.
 */
@Composable
fun FLInstructionStep(
    modifier: Modifier = Modifier,
    step: Int = 0,
    title: String,
    vertical: Alignment.Vertical = Alignment.CenterVertically,
    subtitle: String? = null,
    number: Int? = null,
    description: String? = null,
    stepCount: Int? = null,
    details: String? = null,
    content: @Composable (() -> Unit)? = null
) {
    // number and stepCount are other names for step, description and details for subtitle.
    val step = number ?: stepCount ?: step
    // The first non-null of subtitle, description and details wins. If all three are null, the
    // content branch below is taken.
    val subtitle = subtitle ?: description ?: details
    Column(modifier = modifier) {
        // vertical aligns the badge against the title, which matters once the title wraps taller
        // than the 20 dp badge. Bottom padding is zero, so only the 4 dp top padding below
        // separates this row from the next element.
        Row(
            verticalAlignment = vertical,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
                .fillMaxWidth()
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .size(20.dp)
                    .background(color = NorletixTheme.color.black, shape = CircleShape)
            ) {
                // fillMaxSize with TextAlign.Center centers the number horizontally across the
                // full width of the circle.
                Text(
                    text = step.toString(),
                    style = NorletixTheme.typography.callout2,
                    color = NorletixTheme.color.white,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxSize()
                )
            }
            Spacer(Modifier.width(10.dp))
            Text(
                text = title,
                style = NorletixTheme.typography.callout1,
                color = NorletixTheme.color.gray.gray900
            )
        }
        // Without a subtitle, the custom content is shown in its place.
        subtitle?.let {
            // The 46 dp start inset equals the row's 16 dp padding plus the 20 dp badge plus the
            // 10 dp spacer, so this text lines up under the title.
            Text(
                text = it,
                style = NorletixTheme.typography.body1.copy(color = NorletixTheme.color.gray.gray600),
                modifier = Modifier.padding(start = 46.dp, top = 4.dp, end = 16.dp, bottom = 0.dp)
            )
        } ?: Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.padding(start = 46.dp, top = 4.dp, end = 16.dp,
                bottom = 0.dp)
        ) {
            // When a subtitle exists, content is never invoked. With no subtitle and no content,
            // the padded box is still composed but stays empty.
            content?.invoke()
        }
    }
}

@Composable
@Preview
fun FLInstructionStepPreview() {
    GoTheme {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .wrapContentSize()
        ) {
            FLInstructionStep(
                step = 1,
                title = "Flight items from the top of the image!",
                vertical = Alignment.Top,
                subtitle = "Flight items from the top of the image!",
                modifier = Modifier.wrapContentSize()
            )
            FLInstructionStep(
                step = 2,
                title = "Fly safe!",
                vertical = Alignment.CenterVertically,
                modifier = Modifier.wrapContentSize()
            ) {
                Text(
                    text = "Fly safe!",
                    style = NorletixTheme.typography.body1.copy(color = NorletixTheme.color.gray.gray600)
                )
            }
        }
    }
}
