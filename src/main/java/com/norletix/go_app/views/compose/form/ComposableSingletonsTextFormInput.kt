/*
 * Holds three fixed composable lambdas for the text input: a filled Cancel icon with a literal
 * "cancel" description, and two identical rows. Each row shows a 16dp ic_error image, a 4dp gap
 * and "Supplemental content" text. Both the image and the text are yellow600, and the text is
 * 16sp.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * No tint is given, so Icon's default content tint applies, and the description is a hard-coded
 * literal rather than a string resource.
 */
internal val textFormInputLambda1: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Cancel, contentDescription = "cancel"
    )
}

/**
 * The local modifier is the empty Modifier, so each child builds its own chain from it, and no
 * size or width carries over between children.
 */
internal val textFormInputLambda2: @Composable () -> Unit = {
    val modifier = Modifier

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A null contentDescription makes accessibility services skip the image, so only the text
        // beside it is read.
        Image(
            modifier = modifier.size(16.dp),
            painter = painterResource(id = R.drawable.ic_error), contentDescription = null,
            colorFilter = ColorFilter.tint(color = NorletixTheme.color.yellow.yellow600)
        )
        // A 4dp horizontal gap separates the icon from the text.
        Spacer(
            modifier = modifier.width(4.dp)
        )
        Text(
            text = "Supplemental content",
            color = NorletixTheme.color.yellow.yellow600,
            fontSize = 16.sp
        )
    }
}

/**
 * Matches textFormInputLambda2 exactly, so a change made to one does not reach the other.
 */
internal val textFormInputLambda3: @Composable () -> Unit = {
    val modifier = Modifier

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            modifier = modifier.size(16.dp),
            painter = painterResource(id = R.drawable.ic_error), contentDescription = null,
            colorFilter = ColorFilter.tint(color = NorletixTheme.color.yellow.yellow600)
        )
        Spacer(
            modifier = modifier.width(4.dp)
        )
        Text(
            text = "Supplemental content",
            color = NorletixTheme.color.yellow.yellow600,
            fontSize = 16.sp
        )
    }
}
