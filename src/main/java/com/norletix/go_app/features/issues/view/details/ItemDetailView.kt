/*
 * Renders one tappable detail row for an issue: an optional leading icon or remote image, a title
 * and description column, an optional label and trailing text, then an optional avatar, with
 * optional dividers above and below. The description can be cut to `maxLines`. Its layout callback
 * records whether the text was clipped, and that decides whether the title row offers "see all".
 * Tapping "see all" expands the text and swaps in "see less". The two flags are local remembered
 * state, so each row keeps its own expand state.
 */
package com.norletix.go_app.features.issues.view.details

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.wrappers.instrumentClickableEnabled
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLGlideImage
import com.fullstory.compose.fsUnmask

@Composable
fun ItemDetailView(
    modifier: Modifier = Modifier,
    title: String? = null,
    titleColor: Color = NorletixTheme.color.gray.gray600,
    description: String? = null,
    descriptionColor: Color = NorletixTheme.color.gray.gray900,
    maxLines: Int? = null,
    @DrawableRes iconRes: Int? = null,
    iconTint: Color? = null,
    imageUrl: String? = null,
    @DrawableRes placeholderRes: Int = R.drawable.all_resourceplaceholder,
    avatarTint: Color? = null,
    @DrawableRes avatarRes: Int? = null,
    avatarUrl: String? = null,
    @DrawableRes avatarPlaceholderRes: Int = R.drawable.all_resourceplaceholder,
    showDivider: Boolean = false,
    showBottomDivider: Boolean = false,
    label: String? = null,
    trailingText: String? = null,
    onClick: (() -> Unit)? = null
) {
    // Only the description's layout callback sets `isOverflowing`, while only taps set
    // `isExpanded`. With `maxLines` = 2 and a four-line description, the first layout clips, so
    // "see all" appears. A tap sets overflowing false and expanded true. The relayout is unlimited
    // and does not clip, so only "see less" shows. Tapping that restores 2 lines, the text clips
    // again, and "see all" returns.
    var isOverflowing by remember { mutableStateOf(false) }
    var isExpanded by remember { mutableStateOf(false) }

    // The spacers and dividers are emitted outside the Box, so they are never part of the
    // clickable area.
    if (showDivider) {
        FLDivider()
        Spacer(modifier = Modifier.size(16.dp))
    }
    // The tag falls back from title to description to an empty string. The caller's `modifier`
    // goes on the inner Row, not here, so caller padding sits inside the click target.
    Box(
        modifier = Modifier
            .tag(
                "issue_detail_view.detail_item",
                title ?: description ?: ""
            )
            .instrumentClickableEnabled(enabled = onClick != null, onClick = { onClick?.invoke() }),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .fsUnmask(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A local icon takes precedence over `imageUrl`; when both are given, only the icon is
            // drawn. Only the icon branch adds a 16dp gap before the text column. The tint
            // defaults to gray600 when `iconTint` is null.
            if (iconRes != null) {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp),
                    colorFilter = ColorFilter.tint(iconTint ?: NorletixTheme.color.gray.gray600)
                )
                Spacer(modifier = Modifier.width(16.dp))
            } else if (imageUrl != null) {
                // `placeholderRes` serves both when the model resolves to nothing and when loading
                // fails.
                FLGlideImage(
                    model = imageUrl,
                    modifier = Modifier.size(44.dp),
                    fallback = painterResource(id = placeholderRes),
                    error = painterResource(id = placeholderRes),
                    contentDescription = title
                )
            }

            // The weighted column takes the width left after the fixed-size images and trailing
            // text. When `label` is present it also has weight 1f, so the two split that remaining
            // width equally.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The row is also shown while either toggle is active, so "see all" or "see less"
                // stays reachable even with a null or empty title.
                if (title?.isNotEmpty() == true || isOverflowing || isExpanded) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        title?.let {
                            Text(
                                title,
                                color = titleColor,
                                style = NorletixTheme.typography.body2,
                                textAlign = TextAlign.Start,
                            )
                        }

                        // Weight 1f plus end alignment pushes the toggle to the right edge of the
                        // title row.
                        if (isOverflowing) {
                            Text(
                                text = stringResource(R.string.see_all_plain_text),
                                modifier = Modifier
                                    .weight(1f)
                                    .instrumentClickableEnabled(onClick = {
                                        isOverflowing = false
                                        isExpanded = true
                                    }),
                                color = NorletixTheme.color.green.core,
                                style = NorletixTheme.typography.body2,
                                textAlign = TextAlign.End
                            )
                        }

                        if (isExpanded) {
                            Text(
                                text = stringResource(R.string.see_less_plain_text),
                                modifier = Modifier
                                    .weight(1f)
                                    .instrumentClickableEnabled(onClick = {
                                        isExpanded = false
                                    }),
                                color = NorletixTheme.color.green.core,
                                style = NorletixTheme.typography.body2,
                                textAlign = TextAlign.End
                            )
                        }
                    }
                }
                // `maxLines` is ignored while expanded or when the caller passes null; both cases
                // use `Int.MAX_VALUE`. With no limit the text never reports overflow, so no "see
                // all" appears.
                if (description?.isNotEmpty() == true) {
                    Text(
                        description,
                        color = descriptionColor,
                        maxLines = if (isExpanded || maxLines == null) Int.MAX_VALUE else maxLines,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Start,
                        style = NorletixTheme.typography.body1,
                        onTextLayout = { textLayoutResult ->
                            isOverflowing = textLayoutResult.hasVisualOverflow
                        }
                    )
                }
            }


            // The label is always gray and end-aligned, and it shares the spare width with the
            // description column.
            label?.let {
                Text(
                    text = it,
                    modifier = Modifier.weight(1f),
                    color = NorletixTheme.color.gray.gray600,
                    style = NorletixTheme.typography.body1,
                    textAlign = TextAlign.End
                )
            }

            // The trailing text is unweighted, so it takes only its natural width and sits after
            // the label.
            trailingText?.let {
                Text(
                    text = it,
                    color = NorletixTheme.color.green.core,
                    style = NorletixTheme.typography.body1,
                    textAlign = TextAlign.End
                )
            }

            // A remote avatar takes precedence over `avatarRes`. It is clipped to a circle and
            // gets no start padding. The local avatar below gets 16dp start padding instead, and
            // with a null `avatarTint` no colour filter is applied.
            if (avatarUrl != null) {
                FLGlideImage(
                    model = avatarUrl,
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape),
                    fallback = painterResource(id = avatarPlaceholderRes),
                    error = painterResource(id = avatarPlaceholderRes),
                    contentDescription = title
                )
            } else {
                if (avatarRes != null) {
                    Image(
                        painter = painterResource(id = avatarRes),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(44.dp),
                        colorFilter = avatarTint?.let { ColorFilter.tint(it) }
                    )
                }
            }
        }
    }

    // This mirrors the top divider in reverse order, spacer first, so the gap stays between the
    // content and the line.
    if (showBottomDivider) {
        Spacer(modifier = Modifier.size(16.dp))
        FLDivider()
    }
}
