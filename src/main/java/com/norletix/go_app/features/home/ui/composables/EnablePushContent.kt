/*
 * Renders a card prompting the user to enable push notifications, with a close icon, a title, a
 * message and an enable button. Every user action becomes a HomeScreenContract.Event passed to
 * onEvent, so this composable keeps no state. Whoever owns onEvent decides how dismissing and
 * enabling are carried out, including removing the card. The preferences list affects only the
 * message text.
 */
package com.norletix.go_app.features.home.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.wrappers.instrumentClickable
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.views.FLSpacer
import com.norletix.go_app.R
import com.norletix.go_app.features.home.HomeScreenContract
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLButton

/**
 * preferences is applied to the message string only; the title and the button label are shown
 * exactly as their resources read.
 */
@Composable
fun EnablePushContent(
    onEvent: (HomeScreenContract.Event) -> Unit,
    preferences: List<Preference<String>>,
) {
    Column(
        modifier = Modifier
            .background(color = NorletixTheme.color.paper)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The column aligns children to Start, so the close icon is pushed to the End edge here,
        // while the texts and the button each centre themselves with their own align modifier.
        Icon(
            modifier = Modifier.align(alignment = Alignment.End)
                .instrumentClickable {
                    // Dismissal emits an event instead of hiding the card locally; the card stays
                    // on screen until the caller stops composing it.
                    onEvent(HomeScreenContract.Event.DismissPushNotificationsPrompt)
                },
            painter = painterResource(id = R.drawable.ic_close_circle_outlined_18),
            contentDescription = stringResource(id = R.string.fl_dismiss),
            tint = NorletixTheme.color.gray.gray900
        )
        Text(
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            text = stringResource(R.string.fragment_home_enable_notifications),
            color = NorletixTheme.color.gray.gray900,
            textAlign = TextAlign.Center,
            style = NorletixTheme.typography.headline1
        )
        // The message resource is passed through applyPreferences with the given list before
        // display, so its final wording depends on what the caller supplies.
        Text(
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            text = stringResource(R.string.fragment_home_enable_notifications_message).applyPreferences(preferences),
            color = NorletixTheme.color.gray.gray900,
            textAlign = TextAlign.Center,
            style = NorletixTheme.typography.body1
        )
        FLSpacer(size = 16.dp)
        // The enable button emits EnablePushNotifications. Its leading notifications icon has a
        // null content description, so accessibility services announce only the button text.
        FLButton(
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally),
            text = stringResource(R.string.fragment_home_enable_push_notifications),
            onClick = {
                onEvent(HomeScreenContract.Event.EnablePushNotifications)
            },
            buttonColor = NorletixTheme.color.gray.gray900,
            shape = CircleShape,
            leadingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_notifications),
                    contentDescription = null,
                    tint = NorletixTheme.color.white
                )
            }
        )
    }
}
