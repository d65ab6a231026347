package com.norletix.go_app.features.home.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.norletix.go_app.R
import com.norletix.go_app.views.compose.FLIcon

/**
 * The design system icons the scan result sheet draws, grouped as the icon set groups them, each
 * one a drawable resource of the app.
 */
object NorletixIcons {
    object Custom {
        @DrawableRes val VehicleCreate: Int = R.drawable.ic_add_circle
        @DrawableRes val CustomForms: Int = R.drawable.ic_equipment
    }

    object Outline {
        @DrawableRes val StatusChanges: Int = R.drawable.ic_refresh
        @DrawableRes val AWD: Int = R.drawable.ic_vehicle
        @DrawableRes val Part: Int = R.drawable.ic_parts
    }
}

/**
 * Draws one [NorletixIcons] icon tinted with [color], through the app's [FLIcon].
 */
@Composable
fun NorletixIcon(
    @DrawableRes icon: Int,
    color: Color,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) = FLIcon(path = icon, contentDescription = contentDescription, modifier = modifier, color = color)
