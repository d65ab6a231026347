/*
 * Renders the content of a sheet shown when an account cannot be used. It shows a title chosen
 * from the account state, a fixed explanatory message, a log-out button and an optional
 * switch-account link. It holds no state: each action goes back to the caller through the onLogout
 * and onSwitchAccount callbacks, so the caller decides what logging out or switching actually
 * does.
 */
package com.norletix.go_app.features.home.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.wrappers.instrumentClickable
import com.norletix.go_app.R
import com.norletix.go_app.features.home.usecases.AccountState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLButton

/**
 * showSwitchAccountOption defaults to false, so callers that omit it get no switch link, and
 * onSwitchAccount is then never invoked from this sheet.
 */
@Composable
fun AccountInactiveSheet(
    accountState: AccountState,
    showSwitchAccountOption: Boolean = false,
    onLogout: () -> Unit,
    onSwitchAccount: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = when (accountState) {
                // Only TrialEnded gets its own title; every other AccountState value falls through
                // to the generic inactive title.
                AccountState.TrialEnded -> stringResource(R.string.account_trial_ended_title)
                else -> stringResource(R.string.account_inactive_title)
            },
            color = NorletixTheme.color.gray.gray900,
            textAlign = TextAlign.Center,
            style = NorletixTheme.typography.title2
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.account_inactive_msg),
            color = NorletixTheme.color.lightMode600,
            textAlign = TextAlign.Center,
            style = NorletixTheme.typography.body1
        )
        Spacer(modifier = Modifier.size(32.dp))

        FLButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.log_out_plain_text),
            onClick = onLogout,
            buttonColor = NorletixTheme.color.green.core,
            textStyle = NorletixTheme.typography.body1
        )
        Spacer(modifier = Modifier.size(16.dp))
        // When the flag is false the link is left out of composition entirely rather than hidden,
        // leaving only the 16dp spacer below the button as trailing space.
        if (showSwitchAccountOption) {
            // The switch option is a clickable Text rather than a button; the lambda given to
            // instrumentClickable forwards the tap to onSwitchAccount.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .instrumentClickable { onSwitchAccount() },
                text = stringResource(R.string.account_inactive_switch),
                color = NorletixTheme.color.green.core,
                textAlign = TextAlign.Center,
                style = NorletixTheme.typography.callout1
            )
        }
    }
}
