package com.norletix.go_app.features.home.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.norletix.go_app.R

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
 * Draws one [NorletixIcons] icon tinted with [color].
 */
@Composable
fun NorletixIcon(
    @DrawableRes icon: Int,
    color: Color,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    Icon(
        painter = painterResource(id = icon),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = color,
    )
}
