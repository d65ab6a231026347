/*
 * Shows a full-screen alert that introduces the Norletix Pay card once the view model holds one,
 * with its issue date, spend limit and an action to activate it or add it to Google Pay. The outer
 * composable binds the view model: it sends the card from the given status, turns one-shot effects
 * into toasts or caller callbacks, and hands state, the event sink and the effect flow to the
 * content. The content draws a fixed two-tone background, lays the text and buttons over it, and
 * owns a local flag for the slide-up terms sheet. Button taps become events for the view model,
 * apart from opening and closing the terms sheet, which stay local.
 */
package com.norletix.go_app.views.compose.feature_alerts

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.displayText
import com.norletix.go_app.extensions.gradientBackground
import com.norletix.go_app.features.norletix_pay.pay_screen.components.NorletixPayTermsSheet
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.norletix_pay.feature_alert.NorletixPayFeatureAlertContract
import com.norletix.go_app.view_models.norletix_pay.feature_alert.NorletixPayFeatureAlertViewModel
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.norletix_pay.NorletixPayCard
import kotlinx.coroutines.flow.Flow
import app.theme.ThemeColorsProvider

@Composable
fun NorletixPayFeatureAlert(
    model: NorletixPayFeatureAlertViewModel = hiltViewModel(),
    status: CardWalletStatus,
    onAddToGooglePayClicked: () -> Unit,
    onDismissClicked: (() -> Unit)? = null,
) {
    // The context is read here, during composition, so the effect collector below can use it for
    // toasts and for resolving effect text.
    val context = LocalContext.current
    // The state is collected only while the lifecycle is at least STARTED, and each new value
    // recomposes this function and the content below.
    val state by model.state.collectAsStateWithLifecycle()
    // Keyed on status.card, so SetCard is sent on first composition and again only when
    // status.card changes.
    LaunchedEffect(status.card) {
        model.onEvent(NorletixPayFeatureAlertContract.Event.SetCard(status.card))
    }

    // The effect collector starts once and runs while this composable stays composed, so it keeps
    // the onDismissClicked and onAddToGooglePayClicked lambdas from the first composition even if
    // the caller later passes new ones.
    LaunchedEffect(Unit) {
        model.effect.collect { effect ->
            when (effect) {
                is NorletixPayFeatureAlertContract.Effect.ShowToast -> {
                    // The effect carries text that is resolved against the context only at display
                    // time.
                    Toast.makeText(context, effect.text.asString(context), Toast.LENGTH_LONG).show()
                }
                is NorletixPayFeatureAlertContract.Effect.Dismiss -> onDismissClicked?.invoke()
                is NorletixPayFeatureAlertContract.Effect.AddToGooglePay -> onAddToGooglePayClicked()
                else -> Unit // Handled in NorletixPayFeatureAlertContent
            }
        }
    }

    // The same effect flow is passed down so the content can react to DismissTermsSheet, which
    // this collector ignores.
    NorletixPayFeatureAlertContent(state, model::onEvent, model.effect)
}

@Composable
internal fun NorletixPayFeatureAlertContent(
    state: NorletixPayFeatureAlertContract.State,
    onEvent: (NorletixPayFeatureAlertContract.Event) -> Unit,
    effect: Flow<NorletixPayFeatureAlertContract.Effect>,
) {
    // The terms-sheet flag lives only in this composable, not in the view model, and since it uses
    // remember rather than rememberSaveable it resets to hidden after a configuration change or
    // when the alert leaves composition.
    var showTerms by remember { mutableStateOf(false) }
    // The theme picked from the system dark-mode setting is used only for the background of the
    // Google Pay button.
    val theme = if (isSystemInDarkTheme()) {
        ThemeColorsProvider.darkColors
    } else {
        ThemeColorsProvider.lightColors
    }
    // Both composables collect the same effect flow, and each one ignores through its else branch
    // the cases the other one handles.
    LaunchedEffect(Unit) {
        effect.collect { effect ->
            when (effect) {
                is NorletixPayFeatureAlertContract.Effect.DismissTermsSheet -> showTerms = false
                else -> Unit // Handled in NorletixPayFeatureAlert
            }
        }
    }
    // Nothing is drawn while the state has no card, so the alert appears only after the view model
    // has stored one in response to SetCard.
    state.card?.let { card ->
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // isLarge is true for heights up to 640dp and isSmall for heights up to 480dp, so
            // isSmall implies isLarge; at a height of 560dp, for example, isLarge is true and
            // isSmall is false, which gives a 16dp top gap and still shows the card image.
            val isLarge = maxHeight <= 640.dp
            val isSmall = maxHeight <= 480.dp

            // This column only paints the background: with weights 3 and 6, the gradient takes a
            // third of the height and paper takes the rest, so a 900dp screen gets 300dp of
            // gradient and 600dp of paper.
            Column(
                modifier = Modifier
            ) {
                // The gradient is applied before statusBarsPadding, so it is drawn across the
                // whole box, including the area under the status bar.
                Box(
                    modifier = Modifier
                        .gradientBackground(
                            listOf(
                                Color(0xFF00572E),
                                Color(0xFF01A254),
                            ),
                            angle = -45f,
                        )
                        .fillMaxWidth()
                        .weight(3f)
                        .statusBarsPadding()
                )
                Box(
                    modifier = Modifier
                        .background(color = NorletixTheme.color.paper)
                        .fillMaxWidth()
                        .weight(6f),
                )
            }

            // This column is drawn on top of the background column, since both are stacked
            // children of the same box.
            Column(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .statusBarsPadding(),
                ) {
                    // Shorter screens, where isLarge is true, get a 16dp gap instead of 32dp.
                    Spacer(modifier = Modifier.height(if (isLarge) 16.dp else 32.dp))
                    Text(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = stringResource(R.string.norletix_pay_introducing),
                        style = NorletixTheme.typography.headline1,
                        color = NorletixTheme.color.white,
                        textAlign = TextAlign.Center,
                    )
                    Image(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .height(height = 33.dp)
                            .align(alignment = Alignment.CenterHorizontally),
                        painter = painterResource(id = R.drawable.norletix_pay_title),
                        contentDescription = stringResource(id = R.string.cd_norletix_pay),
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                }
                // The card image is left out on screens 480dp tall or less so that the text and
                // buttons still fit.
                if (!isSmall) {
                    NorletixPayCard(
                        modifier = Modifier
                            .width(400.dp)
                            .padding(horizontal = 16.dp)
                            .align(Alignment.CenterHorizontally),
                        issuedCard = state.card,
                        elevation = 4.dp,
                    )
                }
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = 16.dp),
                        text = stringResource(R.string.feature_launch_norletix_pay_home_screen_title),
                        style = NorletixTheme.typography.title2,
                        color = NorletixTheme.color.gray.gray900,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = 16.dp),
                        text = stringResource(R.string.feature_launch_norletix_pay_home_screen_body),
                        style = NorletixTheme.typography.body2,
                        color = NorletixTheme.color.gray.gray900,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // IntrinsicSize.Min sets the row to the height of its tallest column, which
                    // lets the 1dp divider's fillMaxHeight match that height rather than expanding
                    // without limit.
                    Row(
                        modifier = Modifier
                            .height(IntrinsicSize.Min)
                            .fillMaxWidth(),
                    ) {
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = stringResource(R.string.norletix_pay_issued_on),
                                style = NorletixTheme.typography.caption,
                                color = NorletixTheme.color.gray.gray600,
                            )
                            // When the timestamp does not parse, the parse call returns null and
                            // the not-available string is shown in place of a date.
                            Text(
                                text = card.createdAt.parseTimeStamp()?.formatToMonthDayYear()
                                    ?: stringResource(R.string.fragment_issue_details_not_available),
                                style = NorletixTheme.typography.body1,
                                color = NorletixTheme.color.gray.gray900,
                            )
                        }
                        Spacer(
                            modifier = Modifier
                                .width(1.dp)
                                .fillMaxHeight()
                                .background(color = NorletixTheme.color.gray.gray100)
                        )
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            val ctx = LocalContext.current
                            Text(
                                text = stringResource(R.string.norletix_pay_spend_limit),
                                style = NorletixTheme.typography.caption,
                                color = NorletixTheme.color.gray.gray600,
                            )
                            // When displayText returns null for the spending controls, the same
                            // not-available fallback is shown.
                            Text(
                                text = card.spendingControls.displayText(
                                    context = ctx,
                                    currencySymbol = state.account.currencySymbol,
                                )
                                    ?: stringResource(R.string.fragment_issue_details_not_available),
                                style = NorletixTheme.typography.body1,
                                color = NorletixTheme.color.gray.gray900,
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // This weighted spacer takes up the height that is left, which pushes the
                    // action buttons toward the bottom of the screen.
                    Spacer(modifier = Modifier.weight(1f))
                    // Once the terms are accepted, the button sends AddToGooglePayClicked to the
                    // view model, and the outer collector calls onAddToGooglePayClicked only if
                    // the view model answers with an AddToGooglePay effect.
                    if (card.acceptedTerms) {
                        IconButton(
                            onClick = { onEvent(NorletixPayFeatureAlertContract.Event.AddToGooglePayClicked) },
                            modifier = Modifier
                                .padding(horizontal = 24.dp)
                                .background(theme.fills.ink, CircleShape)
                                .align(Alignment.CenterHorizontally)
                                .height(50.dp),
                            content = {},
                        )
                    } else {
                        // Before the terms are accepted, tapping this button only opens the terms
                        // sheet locally; activation itself is requested from inside the sheet.
                        FLButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            title = stringResource(R.string.activate_card),
                            onClickHandler = { showTerms = true },
                            backgroundColor = NorletixTheme.color.green.core,
                        )
                    }
                    // Dismissing goes through the view model as DismissClicked, and the caller's
                    // onDismissClicked runs only when a Dismiss effect comes back and the callback
                    // is not null.
                    TextButton(
                        onClick = { onEvent(NorletixPayFeatureAlertContract.Event.DismissClicked) },
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    ) {
                    }
                    Spacer(modifier = Modifier.height(32.dp))
                    // The 32dp gap is followed by a spacer as tall as the system-bar inset, which
                    // keeps the buttons clear of the navigation bar.
                    Spacer(
                        modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars),
                    )
                }
            }
            // The slide lambdas receive the content's full height, so multiplying by 2 makes the
            // sheet enter from, and leave to, two heights below its resting place.
            AnimatedVisibility(
                visible = showTerms,
                enter = slideInVertically { orientation -> orientation * 2 },
                exit = slideOutVertically { orientation -> orientation * 2 },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                    .systemBarsPadding(),
            ) {
                // Activation is sent as ActivateCard with the card being shown; the sheet closes
                // either on its own close action or when the view model emits DismissTermsSheet,
                // and activationInProgress comes from the view model.
                NorletixPayTermsSheet(
                    activationInProgress = state.activationInProgress,
                    termsUrl = state.termsUrl,
                    onActivate = { onEvent(NorletixPayFeatureAlertContract.Event.ActivateCard(card)) },
                    onClose = { showTerms = false },
                )
            }
        }
    }
}

@Composable
@Preview
@Preview(device = "id:Nexus 5")
@Preview(device = "id:Nexus 5X")
@Preview(device = "id:Nexus 6")
@Preview(device = "id:Nexus 6P")
@Preview(device = "id:Nexus 7")
@Preview(device = "id:Nexus 9")
@Preview(device = "name:Nexus 10")
@Preview(device = "id:pixel")
@Preview(device = "id:pixel_2")
@Preview(device = "id:pixel_3")
@Preview(device = "id:pixel_2_xl")
@Preview(device = "id:pixel_4")
@Preview(device = "id:pixel_3a")
@Preview(device = "id:pixel_c")
private fun NorletixPayFeatureAlertPreview() {
    GoTheme {
    }
}
