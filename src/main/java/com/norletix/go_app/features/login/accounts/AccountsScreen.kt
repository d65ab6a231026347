/*
 * Shows the login flow's account picker. A `LaunchedEffect` turns the view model's one-shot
 * effects into calls on the screen's callbacks, while the state is observed separately and decides
 * between a loading screen and a list of accounts. `AccountsContent` renders that list from the
 * state alone and reports row clicks back through `viewModel::onEvent`, so selection goes from the
 * row to the view model, and any resulting `SelectAccount` effect comes back through the
 * collector.
 */
package com.norletix.go_app.features.login.accounts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norletix.go_app.features.login.LoadingScreen
import com.norletix.go_app.features.login.LoginContract
import com.norletix.go_app.theme.NorletixTheme
import com.fullstory.compose.fsUnmask

@Composable
fun AccountsScreen(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    viewModel: AccountsViewModel,
    onError: () -> Unit,
    onLoginEvent: (LoginContract.Event) -> Unit,
    onAccountIdSelected: (Int) -> Unit,
) {
    // Keyed on `Unit`, so the collector starts once when the screen enters composition and is not
    // restarted on recomposition; it is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is AccountsContract.Effect.SelectAccount -> {
                    // The screen does nothing with the id itself; the caller decides what happens
                    // after an account is picked.
                    onAccountIdSelected(effect.accountId)
                }
                is AccountsContract.Effect.ChangeAppLanguage -> {
                    // Language changes are passed up as a login-level event rather than being
                    // handled inside the accounts screen.
                    onLoginEvent(LoginContract.Event.ChangeAppLanguage(effect.language))
                }
                AccountsContract.Effect.Error -> {
                    onError()
                }
            }
        }
    }

    // Collection pauses while the lifecycle is below STARTED, and `state` triggers recomposition
    // whenever the flow emits.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // With exactly one account the list is not shown; the loading screen stays up instead.
    if (state.isLoading || state.list.count() == 1) {
        // The paper background and the insets padding are applied here because `LoadingScreen`
        // gets only this modifier, not `paddingValues`.
        LoadingScreen(modifier.background(NorletixTheme.color.paper).padding(paddingValues))
    } else {
        AccountsContent(modifier, paddingValues, state, viewModel::onEvent)
    }
}

@Composable
fun AccountsContent(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    state: AccountsContract.State,
    onEvent: (AccountsContract.Event) -> Unit,
) {
    // The insets are marked as consumed for descendants, and the same values become content
    // padding, so items can scroll behind the system bars while the first and last items remain
    // inset.
    LazyColumn(
        modifier = modifier.consumeWindowInsets(paddingValues),
        contentPadding = paddingValues,
    ) {
        // Each account becomes its own lazy item; no keys are given, so items are identified by
        // position.
        state.list.forEach { account ->
            item {
                val isSelected = state.selected == account.id
                // The whole row is the click target; an account whose `id` is null renders but
                // ignores clicks.
                Row(
                    modifier = Modifier
                        .selectable(
                            selected = isSelected,
                            onClick = {
                                account.id?.let { accountId ->
                                    onEvent(AccountsContract.Event.AccountSelected(accountId))
                                }
                            }
                        )
                        .fillMaxWidth()
                        .background(NorletixTheme.color.paper)
                        .fsUnmask()
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(
                        selected = isSelected,
                        onClick = null,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = NorletixTheme.color.green.core,
                            unselectedColor = NorletixTheme.color.gray.gray600,
                        )
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Column {
                        Text(
                            text = account.name ?: "",
                            color = NorletixTheme.color.gray.gray900,
                            style = NorletixTheme.typography.body1,
                        )
                        // A missing user type shows as empty text; otherwise the first letter is
                        // uppercased by the current locale, e.g. "admin" becomes "Admin".
                        Text(
                            text = account.userType?.capitalize(Locale.current) ?: "",
                            color = NorletixTheme.color.gray.gray600,
                            style = NorletixTheme.typography.body2,
                        )
                    }
                }
            }
        }

        item {
            // Adds 16dp of space after the last account, on top of the bottom content padding.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
