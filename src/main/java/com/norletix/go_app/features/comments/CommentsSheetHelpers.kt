/*
 * Compose pieces for the comments editor sheet. One is a modifier that draws the sheet's fading
 * top border. The other is a row in the paged mention suggestions that shows a contact's avatar
 * and name, and marks contacts without access. Tapping a loaded row sends an
 * InsertMentionCompleted event through onEvent.
 */
package com.norletix.go_app.features.comments

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.compose.wrappers.instrumentClickableEnabled
import app.theme.Spacing2
import com.norletix.go.common.model.MentionableContact
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.avatar.FLAvatar

/**
 * Outline of the editor sheet: a 1dp border in the given colour along its rounded top edge, fading
 * out towards the bottom.
 */
internal fun Modifier.borderGradient(color: Color): Modifier = border(
    width = 1.dp,
    brush = Brush.verticalGradient(listOf(color, Color.Transparent)),
    shape = RoundedCornerShape(topStart = Spacing2.twentyFour, topEnd = Spacing2.twentyFour),
)

/**
 * One row of the mention suggestions: the contact at index, tapping it inserts the mention (the
 * same row as MentionableItemContent draws).
 */
@Composable
internal fun LazyItemScope.CommentsMentionItem(
    mentionables: LazyPagingItems<MentionableContact>?,
    onEvent: (CommentsScreenContract.Event) -> Unit,
    index: Int,
) {
    // With no paging items, the row emits nothing, not even its padding.
    mentionables ?: return
    // Indexing LazyPagingItems gives null for a placeholder that has not loaded. Reading it also
    // tells the pager this position is shown, which can start loading the next page.
    val item = mentionables[index]
    Column(
        modifier = Modifier
            .padding(16.dp),
    ) {
        Row(
            modifier = Modifier.instrumentClickableEnabled(
                onClick = {
                    item?.let {
                        // A tap on a placeholder row does nothing; only a loaded contact is sent.
                        onEvent.invoke(CommentsScreenContract.Event.InsertMentionCompleted(item))
                    }
                }
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            FLAvatar(
                modifier = Modifier.size(32.dp),
                url = item?.defaultImage?.secureFileUrl
            )
            Spacer(modifier = Modifier.width(10.dp))
            // Weight 1 makes the text column fill the width left over, which pushes the padlock to
            // the row's end.
            Column(modifier = Modifier.weight(1f)) {
                // A placeholder row shows an empty name.
                Text(
                    text = item?.fullName ?: "",
                    style = NorletixTheme.typography.callout1
                )
                // Only an explicit false shows the note. True hides it, and so does a placeholder,
                // because null == false is false.
                if (item?.canWatchWatchable == false) {
                    Text(
                        text = stringResource(id = R.string.mention_no_access),
                        style = NorletixTheme.typography.caption,
                        color = NorletixTheme.color.gray.gray600
                    )
                }
            }
            // Same test as the caption, so the no-access text and the padlock appear together.
            if (item?.canWatchWatchable == false) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_padlock),
                    contentDescription = stringResource(id = R.string.cd_watchable),
                    tint = NorletixTheme.color.gray.gray600
                )
            }
        }
    }
}
