/*
 * Shows the account picker by branching on the current AccountListState from AccountListViewModel.
 * Loading and Error states show shared full-screen views, and Error's reload calls loadAccounts
 * again. A Single state passes its one account straight to the shared view model reached through
 * the shim, with no list drawn. A List state draws one radio row per account. Tapping a row
 * updates the local model's selection first, then hands the chosen Account to the shared view
 * model and marks the account as changed.
 */
package com.norletix.go_app.features.accounts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norletix.go_app.R
import com.norletix.go_app.features.login.LoadingScreen
import com.norletix.go.common.model.Account
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLAppBar
import com.norletix.go_app.views.compose.NoInternetConnectionScreen
import com.fullstory.compose.fsUnmask

/**
 * The model defaults to the instance hiltViewModel() supplies for the current ViewModelStoreOwner,
 * so callers normally pass only the shim.
 */
@Composable
fun AccountListScreen(
    shim: AccountListShim,
    model: AccountListViewModel = hiltViewModel(),
) {
    // State is read from the Compose State value inside this content lambda, so a new state from
    // the model recomposes it. The outer padding is applied only in the List branch.
    Scaffold { paddingValues ->
        val state = model.state.value

        // Binding the state to s lets each branch smart-cast it and read that state's own fields,
        // such as selected and list.
        when (val s = state) {
            is AccountListState.Loading -> LoadingScreen()
            is AccountListState.Single -> {
                // This call runs during composition whenever this branch is composed. Here
                // selected is an Account object, whereas in the List state it is compared with
                // account ids.
                shim.sharedViewModel.selectAccount(s.selected)
            }

            is AccountListState.List -> {
                // The Box carries the outer Scaffold's padding so the inner Scaffold and its app
                // bar sit inside it.
                Box(
                    modifier = Modifier
                        .padding(paddingValues),
                ) {
                    // The back arrow is passed only when the screen was reached from settings;
                    // otherwise takeIf yields null for backIcon.
                    Scaffold(
                        topBar = {
                            FLAppBar(
                                title = stringResource(id = R.string.fragment_account_list_action_bar_title),
                                backIcon = Icons.Filled.ArrowBack.takeIf { shim.sharedViewModel.getNavigateFromSettings() },
                                onBackClick = { shim.onBackFromCompose() },
                                backgroundColor = NorletixTheme.color.green.core,
                                contentColor = NorletixTheme.color.gray.gray900,
                                elevation = 0.dp
                            )
                        },
                    ) {
                        LazyColumn {
                            // Each account becomes its own lazy item, in list order, with no
                            // explicit key.
                            s.list.forEach { account ->
                                item {
                                    // The whole row is the click target. On a tap,
                                    // updateAccountSelection gets the full list and the tapped id,
                                    // or -1 if the id is null. Then the shared view model receives
                                    // the Account, and its changed flag is set to true.
                                    Row(
                                        modifier = Modifier
                                            .selectable(
                                                selected = (s.selected == account.id),
                                                onClick = {
                                                    // Re-tapping the current account from settings changes nothing
                                                    if (shim.sharedViewModel.getNavigateFromSettings() &&
                                                        s.selected == account.id
                                                    ) {
                                                        // The labeled return leaves only the click lambda.
                                                        // For example, from settings with id 5 selected,
                                                        // tapping id 5 does nothing. Outside settings, the
                                                        // same tap repeats the whole selection.
                                                        return@selectable
                                                    }
                                                    model.updateAccountSelection(s.list, account.id ?: -1)
                                                    shim.sharedViewModel.selectAccount(account)
                                                    shim.sharedViewModel.setAccountChanged(true)
                                                },
                                            )
                                            .fillMaxWidth()
                                            .fsUnmask()
                                            .padding(16.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // A null onClick leaves clicks to the row's selectable
                                        // modifier, so one tap is never handled twice.
                                        RadioButton(
                                            selected = (s.selected == account.id),
                                            onClick = null,
                                            colors = RadioButtonDefaults.colors(
                                                selectedColor = NorletixTheme.color.green.core,
                                                unselectedColor = NorletixTheme.color.gray.gray600,
                                            ),
                                        )
                                        // The spacer puts a fixed 16dp gap between the radio
                                        // button and the text column.
                                        Spacer(Modifier.width(16.dp))
                                        Column {
                                            // A null name renders as an empty line instead of
                                            // failing.
                                            Text(
                                                text = account.name.orEmpty(),
                                                color = NorletixTheme.color.gray.gray900,
                                                style = NorletixTheme.typography.body1,
                                            )
                                            // userType is capitalized for the current locale, so
                                            // "admin" shows as "Admin"; a null userType skips
                                            // capitalize and shows an empty string.
                                            Text(
                                                text = account.userType?.capitalize(Locale.current).orEmpty(),
                                                color = NorletixTheme.color.gray.gray600,
                                                style = NorletixTheme.typography.body2,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            is AccountListState.Error -> NoInternetConnectionScreen(reloadEvent = model::loadAccounts)
        }
    }
}
