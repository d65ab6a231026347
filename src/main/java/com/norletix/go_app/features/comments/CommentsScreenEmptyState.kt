/*
 * Renders a centered placeholder: a small gray comment glyph above a gray prompt string, stretched
 * to full width and pushed 64dp down from the top.
 */
package com.norletix.go_app.features.comments

import androidx.compose.foundation.Image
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
internal fun CommentsScreenEmptyState() {
    // Full width plus CenterHorizontally centers the children across the screen;
    // Arrangement.Center only has an effect if the column is given more height than its content.
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 64.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The gray600 tint goes through a ColorFilter, so it replaces the drawable's own colors;
        // the glyph stays at a fixed 20dp.
        Image(
            painter = painterResource(R.drawable.ic_comment_alt),
            contentDescription = stringResource(R.string.comment),
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(NorletixTheme.color.gray.gray600),
        )
        Spacer(Modifier.size(10.dp))
        // The 32dp side padding keeps wrapped lines away from the edges, and TextAlign.Center
        // centers each line inside the text box, which the align modifier alone would not do.
        Text(
            modifier =
                Modifier
                    .padding(horizontal = 32.dp)
                    .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.comments_start_a_conversation),
            style = NorletixTheme.typography.body1,
            color = NorletixTheme.color.gray.gray600,
            textAlign = TextAlign.Center,
        )
    }
}
