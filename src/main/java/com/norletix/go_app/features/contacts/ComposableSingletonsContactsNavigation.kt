/*
 * Holds composable lambdas as top-level vals: two icons and two uppercase button labels, each
 * tinted or colored green700 from the theme and given a fixed tag string. Since they are top-level
 * vals, each lambda object is created once and reused wherever it is passed as a slot.
 */
package com.norletix.go_app.features.contacts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.theme.NorletixTheme

/**
 * Back-arrow icon whose content description is resolved from a string resource at composition
 * time.
 */
internal val contactsBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_left),
        contentDescription = stringResource(R.string.cd_back),
        modifier = Modifier.tag("contacts_back_icon"),
        tint = NorletixTheme.color.green.green700
    )
}

internal val contactsSearchIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_search),
        contentDescription = stringResource(R.string.cd_search),
        modifier = Modifier.tag("contacts_list_view.search"),
        tint = NorletixTheme.color.green.green700
    )
}

/**
 * The RowScope receiver means this label can only be invoked from a Row-scoped slot, such as a
 * button's content.
 */
internal val contactsEditButtonText: @Composable RowScope.() -> Unit =
    @Composable {
        // Kotlin's uppercase() uses the invariant locale, so the casing does not follow the device
        // language's rules.
        Text(
            text = stringResource(R.string.menu_edit).uppercase(),
            modifier = Modifier.tag("contacts_detail_view.edit"),
            color = NorletixTheme.color.green.green700
        )
    }

internal val contactsSaveButtonText: @Composable RowScope.() -> Unit =
    @Composable {
        Text(
            text = stringResource(R.string.menu_save).uppercase(),
            modifier = Modifier.tag("contacts_form_view.save"),
            color = NorletixTheme.color.green.green700
        )
    }
