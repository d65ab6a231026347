/*
 * Draws a fixed close icon for the labor sub-line-item screens. It takes no parameters and holds
 * no state, so any click handling or placement comes from its caller.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * Small gray close-circle icon (20dp).
 */
@Composable
fun CloseIconContent() {
    // The 20dp size is set inside this function, so a caller cannot resize the icon, and the tint
    // comes from the theme's gray600.
    Icon(
        painter = painterResource(R.drawable.ic_close_circle_fill),
        contentDescription = stringResource(R.string.applozic_conversation_screen_close_button),
        modifier = Modifier.size(20.dp),
        tint = NorletixTheme.color.gray.gray600,
    )
}
