/*
 * Shows a row that marks an item as void: a 16 dp error icon, a 4 dp gap, the label and a trailing
 * 4 dp gap. The icon and text share the theme's yellow600 colour. Three public test tags let UI
 * tests find the row, the image and the text separately. A preview draws the row inside GoTheme.
 */
package com.norletix.go_app.views.compose.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

const val markedAsVoidImageTestTag = "markedAsVoidImageTestTag"
const val markedAsVoidRowTestTag = "markedAsVoidRowTestTag"
const val markedAsVoidTextTestTag = "markedAsVoidTextTestTag"

@Composable
fun MarkedAsVoid(modifier: Modifier = Modifier) {
    // The row's tag is added after the caller's modifier, so callers can pass padding or other
    // modifiers and the tag is still applied.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.testTag(markedAsVoidRowTestTag)
    ) {
        // The image has a null contentDescription, so accessibility services read only the text
        // label.
        Image(
            painter = painterResource(id = R.drawable.ic_error),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .testTag(markedAsVoidImageTestTag),
            colorFilter = ColorFilter.tint(NorletixTheme.color.yellow.yellow600)
        )
        Spacer(Modifier.width(4.dp))
        // The label is loaded with getString on the current context's resources.
        val voidLabel = LocalContext.current.getString(R.string.linear_layout_marked_as_void)
        Text(
            text = voidLabel,
            color = NorletixTheme.color.yellow.yellow600,
            fontSize = 16.sp,
            modifier = Modifier.testTag(markedAsVoidTextTestTag)
        )
        // This trailing spacer puts the same 4 dp gap after the text as sits between the icon and
        // the text.
        Spacer(Modifier.width(4.dp))
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewMarkedAsVoid() {
    // GoTheme wraps the preview so it renders with the app theme.
    GoTheme {
        MarkedAsVoid()
    }
}
