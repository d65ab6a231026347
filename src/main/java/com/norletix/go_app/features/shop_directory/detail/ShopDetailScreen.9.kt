package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.models.shop.DayData
import com.norletix.go_app.models.shop.HoursOfOperation
import com.norletix.go_app.theme.NorletixTheme
import com.jakewharton.threetenabp.AndroidThreeTen
import org.threeten.bp.LocalTime

@Composable
@Preview(showBackground = true)
private fun ShopHoursPreview() {
    // Time zone data has to be loaded before LocalTime is used in the preview
    AndroidThreeTen.init(LocalContext.current)

    // Monday has no entry at all, and Saturday and Sunday are marked closed with null times, so
    // the preview covers a missing day as well as a closed one.
    val days = listOf(
        DayData("Tuesday", false, "12:00:00", "18:00:00"),
        DayData("Wednesday", false, "12:00:00", "18:00:00"),
        DayData("Thursday", false, "12:00:00", "18:00:00"),
        DayData("Friday", false, "12:00:00", "18:00:00"),
        DayData("Saturday", true, null, null),
        DayData("Sunday", true, null, null),
    )
    val hoursOfOperation =
        HoursOfOperation(days, false)
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One padding modifier is shared by every ShopHours call so the cases line up for
        // comparison.
        val paddingValues = Modifier.padding(16.dp)
        Text("Today is SUNDAY @ 7am")
        // Day numbers run from 1 for Sunday to 7 for Saturday, matching the labels above each
        // call; an off-by-one here previews the wrong weekday.
        ShopHours(modifier = paddingValues, hoursOfOperation, 1, LocalTime.of(7, 0))

        Text("Today is MONDAY @ 7am")
        ShopHours(modifier = paddingValues, hoursOfOperation, 2, LocalTime.of(7, 0))

        Text("Today is TUESDAY @ 7am")
        ShopHours(modifier = paddingValues, hoursOfOperation, 3, LocalTime.of(7, 0))

        Text("Today is TUESDAY @ 12pm")
        // Noon and 6pm sit exactly on the 12:00:00 and 18:00:00 limits, while 1pm and 5pm fall
        // inside them, so these cases show how each boundary is treated.
        ShopHours(modifier = paddingValues, hoursOfOperation, 3, LocalTime.of(12, 0))

        Text("Today is TUESDAY @ 1pm")
        ShopHours(modifier = paddingValues, hoursOfOperation, 3, LocalTime.of(13, 0))

        Text("Today is TUESDAY @ 5pm")
        ShopHours(modifier = paddingValues, hoursOfOperation, 3, LocalTime.of(17, 0))

        Text("Today is TUESDAY @ 6pm")
        ShopHours(modifier = paddingValues, hoursOfOperation, 3, LocalTime.of(18, 0))

        Text("Today is WEDNESDAY @ 7am")
        ShopHours(modifier = paddingValues, hoursOfOperation, 4, LocalTime.of(7, 0))

        Text("Today is THURSDAY @ 7am")
        ShopHours(modifier = paddingValues, hoursOfOperation, 5, LocalTime.of(7, 0))

        Text("Today is FRIDAY @ 7am")
        ShopHours(modifier = paddingValues, hoursOfOperation, 6, LocalTime.of(7, 0))

        Text("Today is FRIDAY @ 6pm")
        ShopHours(modifier = paddingValues, hoursOfOperation, 6, LocalTime.of(18, 0))

        Text("Today is SATURDAY @ 7am")
        ShopHours(modifier = paddingValues, hoursOfOperation, 7, LocalTime.of(7, 0))
    }
}

/**
 * Writing through the MutableState, not a copied Boolean, is what makes readers of the state
 * recompose.
 */
private fun toggleShopHoursState(hoursShowing: MutableState<Boolean>) {
    hoursShowing.value = !hoursShowing.value
}

@Composable
private fun ShopHoursText(
    label: String,
    labelColor: Color,
    hours: String,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = label, color = labelColor, style = NorletixTheme.typography.callout1)
        Spacer(Modifier.width(4.dp))
        // The 4dp circle is a dot separating the label from the hours, with a 4dp gap on each
        // side.
        Icon(
            imageVector = Icons.Default.Circle,
            contentDescription = stringResource(id = R.string.cd_circle_image),
            modifier = Modifier.size(4.dp)
        )
        Spacer(Modifier.width(4.dp))
        Text(text = hours, color = NorletixTheme.color.gray.gray900, style = NorletixTheme.typography.body1)
    }
}
