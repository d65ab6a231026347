/*
 * Renders the body of a bottom dialog showing how much of an account limit is used: a title and a
 * "used of total" label share one row, a bar filled by value over total sits below, then a message
 * and an OK button that calls onDismiss. When asStorage is set, byte counts are first turned into
 * one-decimal GB strings for the label. Otherwise the raw counts go into the label unchanged. Two
 * previews render a count case and a storage case.
 */
package com.norletix.go_app.views.compose.limits

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLButton

@Composable
fun AccountLimitBottomDialog(
    title: String,
    value: Long,
    total: Long,
    asStorage: Boolean = false,
    message: String,
    color: Color,
    onDismiss: () -> Unit
) {
    // Storage values are given in bytes and shown in GB
    val usageValue = "${"%.1f".format((value * 1.0 / 1024 / 1024 / 1024))} GB"
    // Divides by 1024 three times, so 1073741824 bytes gives "1.0 GB". The string format uses the
    // default locale, so the decimal separator may be a comma.
    val totalValue = "${"%.1f".format((total * 1.0 / 1024 / 1024 / 1024))} GB"
    // Each resource is given matching arguments: the storage one gets the two GB strings, and the
    // other gets the two Long counts.
    val stringFormat = if (asStorage) R.string.x_of_y_str else R.string.x_of_y_dec
    val usageResult = if (asStorage) stringResource(stringFormat, usageValue, totalValue) else stringResource(stringFormat, value, total)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Title and usage label each take weight 1f, so they split the row width equally, and a
        // long title wraps within its half.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                style = NorletixTheme.typography.headline1,
                color = NorletixTheme.color.gray.gray900,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start
            )

            Text(
                modifier = Modifier.weight(1f),
                text = usageResult,
                style = NorletixTheme.typography.body1,
                color = NorletixTheme.color.gray.gray900,
                textAlign = TextAlign.End
            )
        }

        Spacer(modifier = Modifier.size(8.dp))

        // Progress is value divided by total in float, so 75 of 100 gives 0.75. A total of 0 makes
        // this Infinity, or NaN when value is also 0, and a value above total gives more than 1.
        LinearProgressIndicator(
            progress = (0f + (value * 1.0f / total)),
            color = color,
            backgroundColor = NorletixTheme.color.gray.gray100,
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .clip(RoundedCornerShape(size = 6.dp))
        )

        Spacer(modifier = Modifier.size(16.dp))

        Text(
            text = message,
            style = NorletixTheme.typography.body2,
            color = NorletixTheme.color.gray.gray600,
            textAlign = TextAlign.Start
        )

        Spacer(modifier = Modifier.size(32.dp))

        // onDismiss is attached both through the button's onClick and through a clickable modifier
        // that draws a gray975 ripple. remember keeps that modifier's interaction source the same
        // across recompositions.
        FLButton(
            text = stringResource(R.string.ok_plain_text),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = NorletixTheme.color.gray.gray975),
                    onClick = { onDismiss() }
                ),
            shape = RoundedCornerShape(20.dp),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
            onClick = { onDismiss() },
            textColor = NorletixTheme.color.gray.gray900,
            textStyle = NorletixTheme.typography.callout1
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun PreviewAccountLimitBottomDialog() {
    // Count case: the label gets 75 and 100, and the bar is three quarters full.
    val value = 75L
    val total = 100L

    AccountLimitBottomDialog(
        title = "Vehicles",
        value = value,
        total = total,
        message = "Your plan has a limit of $total vehicles. Upgrade plan to avoid running out of vehicles.",
        color = NorletixTheme.color.yellow.core,
        onDismiss = {}
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun PreviewAccountLimitBottomDialogAsStorage() {
    // Storage case: 800 MiB of 1 GiB gives a label of "0.8 GB" (800/1024 = 0.78125, rounded to one
    // decimal) against "1.0 GB", and a bar filled to 0.78125.
    val value = 800L * 1024L * 1024L
    val total = 1024L * 1024L * 1024L

    AccountLimitBottomDialog(
        title = "Vehicles",
        value = value,
        total = total,
        asStorage = true,
        message = "Your plan has a limit of 1 GB. Upgrade so you can upload more documents.",
        color = NorletixTheme.color.yellow.core,
        onDismiss = {}
    )
}
