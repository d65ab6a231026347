/*
 * Shows the card-activation terms in three stacked parts: a top bar with a close action, a web
 * view of the terms filling the middle, and a footer with an acceptance checkbox and an activation
 * button. Acceptance is local state owned here. The caller supplies only the URL, the in-progress
 * flag and the two callbacks. The button's enabled flag follows the checkbox, while the close
 * action is offered regardless of it.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen.components

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.FLWebView

@Composable
fun NorletixPayTermsSheet(
    activationInProgress: Boolean,
    termsUrl: String,
    onActivate: () -> Unit,
    onClose: () -> Unit
) {
    // This is held with remember rather than rememberSaveable, so acceptance starts false each
    // time the sheet enters composition and is lost on a configuration change.
    var acceptedTerms by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .background(NorletixTheme.color.paper)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Surface(shadowElevation = 2.dp) {
            Row(
                modifier = Modifier.padding(16.dp)
            ) {
                // The weighted spacer takes the row's free width, which pushes the close button to
                // the trailing edge.
                Spacer(modifier = Modifier.weight(1f))
                IconButton(
                    onClick = onClose
                ) {
                }
            }
        }

        // Terms uses weight(1f), so the web view gets whatever height the top bar and footer
        // leave, which keeps the footer at the bottom.
        Terms(
            termsUrl = termsUrl
        )

        Surface(shadowElevation = 2.dp) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Checkbox(
                        checked = acceptedTerms,
                        onCheckedChange = { acceptedTerms = it },
                        colors = CheckboxDefaults.colors(
                            checkedColor = NorletixTheme.color.green.core
                        )
                    )
                    Text(text = "Accept Terms and Conditions")
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Enabled tracks the checkbox. The loading state comes from the caller's
                // activationInProgress rather than from this sheet.
                FLButton(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    text = "Activate Card",
                    onClick = onActivate,
                    enabled = acceptedTerms,
                    isLoading = activationInProgress,
                    backgroundColor = NorletixTheme.color.green.core,
                )
            }
        }
    }
}

/**
 * The ColumnScope receiver is what allows weight inside, so this can only be called from within a
 * Column.
 */
@Composable
private fun ColumnScope.Terms(
    termsUrl: String
) {
    // Uri.parse does no validation, so a malformed termsUrl reaches the web view unchanged.
    FLWebView(
        url = Uri.parse(termsUrl),
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
    )
}
