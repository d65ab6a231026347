/*
 * Renders a single announcement screen: artwork chosen by session language, a centered title and
 * description, and a button. Everything stacks from the top on the theme's paper background. The
 * only interaction is the button, which calls the caller's onGotItClicked; this screen keeps no
 * state.
 */
package com.norletix.go_app.features.repairOrders.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R

import app.theme.ThemeAccessor

import ui.buttons.PrimaryButton

@Composable
fun ROAnnouncementScreen(language: SessionService.Language, onGotItClicked: () -> Unit) {

    // Announcement artwork localized for the session language
    val image: Int = when (language) {
        // The when is an expression with no else branch, so it must cover every Language value,
        // and adding a language will not compile until it has an image here.
        SessionService.Language.ENGLISH -> R.drawable.ro_notifications_img
        SessionService.Language.SPANISH -> R.drawable.ro_notifications_spanish_img
        SessionService.Language.FRENCH_CANADIAN -> R.drawable.ro_notifications_french_img
    }

    // fillMaxSize lets the paper background cover the whole screen even when the content is
    // shorter than it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeAccessor.colors.fills.background.default.paper),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // FillWidth stretches the artwork across the full width and keeps its aspect ratio, so its
        // height follows the drawable's proportions.
        Image(
            painter = painterResource(id = image),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )

        // The 24 dp vertical padding sets both the gap below the image and the gap above the
        // description.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 24.dp),
            text = stringResource(R.string.ro_announcement_title),
            color = ThemeAccessor.colors.text.copy.ink,
            textAlign = TextAlign.Center,
            style = ThemeAccessor.typography.featureHeading,
        )

        // This text has only horizontal padding, because the title's bottom padding already spaces
        // it.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            text = stringResource(R.string.ro_announcement_description),
            color = ThemeAccessor.colors.text.copy.pencilOnPaper,
            textAlign = TextAlign.Center,
            style = ThemeAccessor.typography.copy,
        )

        // The 34 dp vertical padding separates the button from the description. The click goes
        // straight to the callback.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 34.dp),
            text = stringResource(R.string.ro_announcement_got_it),
            onClick = onGotItClicked,
            shape = RoundedCornerShape(8.dp),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ROAnnouncementScreenPreview() {
    // The preview uses the English artwork and a no-op callback.
    ROAnnouncementScreen(SessionService.Language.ENGLISH, {})
}
