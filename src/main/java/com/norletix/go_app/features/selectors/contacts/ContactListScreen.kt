/*
 * Shows a fixed list of contacts under a top bar that holds a title, a subtitle and a back button.
 * The caller supplies the whole list and the back action, and the screen keeps no state of its
 * own. Tapping the arrow only calls navigateBack. Each contact becomes one lazy-list item made of
 * a contact row followed by a divider.
 */
package com.norletix.go_app.features.selectors.contacts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLContact
import com.norletix.go_app.views.compose.FLDivider

@Composable
fun ContactListScreen(
    title: String,
    subTitle: String,
    contacts: List<Contact>,
    navigateBack: () -> Unit
) {
    // The Scaffold passes innerPadding to the body Column, so the list starts below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title sits above the subtitle, both in black, and they differ only
                        // in text style.
                        Text(
                            text = title,
                            color = NorletixTheme.color.black,
                            style = NorletixTheme.typography.callout1
                        )
                        Text(
                            text = subTitle,
                            color = NorletixTheme.color.black,
                            style = NorletixTheme.typography.caption
                        )
                    }
                },
                navigationIcon = {
                    IconButton(onClick = { navigateBack() }) {
                        // The content description "backIcon" is the label that accessibility
                        // services announce for the arrow.
                        Icon(Icons.AutoMirrored.Default.ArrowBack, "backIcon")
                    }
                },
                backgroundColor = NorletixTheme.color.white,
                elevation = 0.dp
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Material3LazyColumnCsWrapper {
                // Contacts are added one item each, in list order and without a key, so an empty
                // list renders only the top bar.
                contacts.forEach { contact ->
                    item {
                        FLContact(
                            avatarUrl = contact.imageUrl,
                            name = contact.fullName,
                            group = contact.groupName,
                            email = contact.email
                        )
                        // The divider is inside the same item, so every contact, including the
                        // last, is followed by one.
                        FLDivider()
                    }
                }
            }
        }
    }
}
