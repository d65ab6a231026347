/*
 * Builds the pay screen's FAQ card, a Material card holding three expandable entries: what the pay
 * feature is, how it works, and where to get help. FaqsSection takes only the account from the
 * view state and passes it, with the event callback, to the private HelpBlock. HelpBlock turns a
 * tap on the organisation contact into a PayScreenEvent.CallOrgContact event, so the screen that
 * supplies onEvent handles the call.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norletix.go.common.model.Account
import com.norletix.go_app.R
import com.norletix.go_app.features.norletix_pay.pay_screen.PayScreenEvent
import com.norletix.go_app.features.norletix_pay.pay_screen.PayViewState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLExpandableInfo
import com.norletix.go_app.views.compose.FLExpandableInfoItem
import com.norletix.go_app.views.compose.table_cells.FLLabelCell

/**
 * The opt-in here satisfies the experimental marker on HelpBlock, which FaqsSection calls inside
 * the third entry's body.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FaqsSection(
    modifier: Modifier = Modifier,
    viewState: PayViewState,
    onEvent: (PayScreenEvent) -> Unit,
    backgroundColor: Color = NorletixTheme.color.paper,
) {
    // The card sets the background and elevation only, and the caller's modifier is applied here
    // rather than to the inner list.
    Card(
        modifier = modifier,
        backgroundColor = backgroundColor,
        elevation = 2.dp
    ) {
        // Collapsed and expanded padding are identical, so an entry's header keeps its position
        // when it toggles, while the body gets its own smaller top inset and larger bottom inset.
        FLExpandableInfo(
            modifier = Modifier.fillMaxWidth(),
            collapsedPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 8.dp),
            expandedPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 8.dp),
            bodyPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 16.dp),
            items = listOf(
                FLExpandableInfoItem(
                    title = {
                        FLLabelCell(
                            label = stringResource(id = R.string.norletix_pay__what_is_norletix_pay_title),
                            labelTextStyle = NorletixTheme.typography.body1.copy(fontWeight = FontWeight.Medium),
                        ) {
                            // Only the first entry shows a preview line beside its title; the
                            // other two pass an empty valueContent, so their headers show the
                            // label alone.
                            Text(
                                text = stringResource(id = R.string.norletix_pay__what_is_norletix_pay_preview),
                                style = NorletixTheme.typography.body2
                            )
                        }
                    },
                    body = {
                        Text(
                            text = stringResource(id = R.string.norletix_pay__what_is_norletix_pay_body),
                            style = NorletixTheme.typography.body2
                        )
                    }
                ),
                FLExpandableInfoItem(
                    title = {
                        FLLabelCell(
                            label = stringResource(id = R.string.norletix_pay__how_does_norletix_pay_work_title),
                            labelTextStyle = NorletixTheme.typography.body1.copy(fontWeight = FontWeight.Medium),
                            valueContent = {}
                        )
                    },
                    body = {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            // The Column's 16.dp spacing has no effect yet, since it holds a
                            // single Text.
                            Text(
                                text = stringResource(id = R.string.norletix_pay__how_does_norletix_pay_work_body),
                                style = NorletixTheme.typography.body2,
                            )
                        }
                    }
                ),
                FLExpandableInfoItem(
                    title = {
                        FLLabelCell(
                            label = stringResource(id = R.string.norletix_pay__help_title),
                            labelTextStyle = NorletixTheme.typography.body1.copy(fontWeight = FontWeight.Medium),
                            valueContent = {}
                        )
                    },
                    body = { HelpBlock(
                        account = viewState.account,
                        onEvent = onEvent
                    ) }
                ),
            ),
        )
    }
}

/**
 * Because of this marker, any caller of HelpBlock must opt in to the experimental Material API, as
 * FaqsSection does.
 */
@ExperimentalMaterialApi
@Composable
private fun HelpBlock(
    modifier: Modifier = Modifier,
    account: Account,
    onEvent: (PayScreenEvent) -> Unit
) {
    // The column fills the full width so the contact cell spans the expanded body; if there is no
    // contact phone, the column stays empty.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The contact cell is only shown when a contact phone is configured
        account.autoIntegrateSettings?.autoIntegrateContactPhone?.let {
            // The tap sends only the CallOrgContact event and not the phone number, so the event
            // handler must read the contact from its own state. The label string is formatted with
            // the account name.
            FLLabelCell(
                label = stringResource(id = R.string.norletix_pay__org_contact_label, account.name ?: ""),
                onTap = { onEvent(PayScreenEvent.CallOrgContact) },
                icon = { Icon(imageVector = Icons.Filled.Phone, contentDescription = null) },
            ) {
                // This shows the contact name if one is configured and the not-set string
                // otherwise, so a phone number with no name still shows a cell that can be tapped.
                Text(
                    text = account.autoIntegrateSettings?.autoIntegrateContactName
                        ?: stringResource(id = R.string.norletix_pay_not_set),
                    style = NorletixTheme.typography.body1,
                    color = NorletixTheme.color.gray.gray900,
                )
            }
        }
    }
}
