/*
 * Builds a form row for a table cell: a title (with an optional padlock), a gray subtitle and an
 * optional red error line stack on the left, while a borderless text field sits over the right
 * side of the same Box. The caller owns the text state: it passes `value` in and gets edits back
 * through `onValueChange`, so typed text only shows once the caller stores it and passes the new
 * value back. An optional void marker sits in the bottom-right corner, and a divider follows the
 * row. Each piece carries a test tag so UI tests can find it.
 */
package com.norletix.go_app.views.compose.table_cells

import android.annotation.SuppressLint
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
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.compose.elements.IndentDivider
import com.norletix.go_app.views.compose.elements.MarkedAsVoid

/**
 * These tags are attached with `testTag` so that UI tests can find each node by its constant
 * rather than by its text.
 */
const val itemFormInlineCancelImageTestTag = "itemFormInlineCancelImageTestTag"
const val itemFormInlineTextFieldTestTag = "itemFormInlineTextFieldTestTag"
const val itemFormInlineErrorTextTestTag = "itemFormInlineErrorTextTestTag"
const val itemFormInlineSubtitleTextTestTag = "itemFormInlineSubtitleTextTestTag"
const val itemListTitleRowTestTag = "itemListTitleRowTestTag"
const val itemListTitleTextTestTag = "itemListTitleTextTestTag"
const val itemListTitleImageTestTag = "itemListTitleImageTestTag"

@Composable
fun FLItemFormInline(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: TextFieldValue = TextFieldValue(),
    isLocked: Boolean = false,
    errorText: String? = null,
    onValueChange: (TextFieldValue) -> Unit = {},
    trailingIcon: @Composable (() -> Unit)? = null,
    isVoid: Boolean = false,
    focusRequester: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions {}
) {
    // The Box lets the text field overlap the text column: the column's height sets the row's
    // height, and the field is centered vertically against the right edge. This Box takes a fresh
    // Modifier, so the caller's `modifier` only affects the text field.
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column {
            FLItemListTitle(title = title, isLocked = isLocked)

            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 0.dp,
                        top = 2.dp,
                        bottom = 2.dp
                    )
                    .testTag(itemFormInlineSubtitleTextTestTag),
                style = NorletixTheme.typography.callout2,
                color = NorletixTheme.color.gray.gray400
            )

            // `isNullOrEmpty` hides the line both for null and for "", so an empty string adds no
            // padded blank row. The check also smart-casts `errorText` to a non-null String for
            // `Text`.
            if (!errorText.isNullOrEmpty()) {
                Text(
                    text = errorText,
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            end = 0.dp,
                            top = 2.dp,
                            bottom = 4.dp
                        )
                        .testTag(itemFormInlineErrorTextTestTag),
                    style = NorletixTheme.typography.callout2,
                    color = NorletixTheme.color.red.red400,
                    textAlign = TextAlign.End
                )
            }
        }

        // The caller's modifier comes first in this chain, so any size the caller sets applies to
        // the field itself, before alignment and padding. To move focus here from code, the caller
        // must pass its own FocusRequester and call `requestFocus` on that same object.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier
                .align(Alignment.CenterEnd)
                .padding(
                    start = 8.dp,
                    end = 4.dp,
                    top = 8.dp,
                    bottom = 8.dp,
                )
                .focusRequester(focusRequester)
                .testTag(itemFormInlineTextFieldTestTag),
            textStyle = LocalTextStyle.current.copy(
                fontSize = 16.sp,
                color = NorletixTheme.color.gray.gray400,
                textDecoration = TextDecoration.None,
                textAlign = TextAlign.End
            ),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            trailingIcon = trailingIcon
        )

        // A Box draws later children on top, so the void marker is drawn over the text field where
        // the two meet at the bottom-right corner.
        if (isVoid) {
            MarkedAsVoid(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(0.dp, 0.dp, 4.dp, 0.dp)
            )
        }
    }

    // The divider is emitted outside the Box, as its sibling in whatever layout the caller uses.
    // Below the row in a Column, it would sit beside it in a Row.
    IndentDivider()
}

@Composable
fun FLItemListTitle(title: String, isLocked: Boolean) {
    Row(
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 0.dp,
                top = 12.dp,
                bottom = 0.dp
            )
            .testTag(itemListTitleRowTestTag),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = title,
            modifier = Modifier
                .testTag(itemListTitleTextTestTag),
            style = NorletixTheme.typography.callout1
        )
        // `isLocked` only controls this icon; it is not passed to the text field. When locked, a
        // 4dp gap and a 16dp padlock tinted gray400 follow the title. A null contentDescription
        // means screen readers skip the icon.
        if (isLocked) {
            Spacer(modifier = Modifier.width(4.dp))

            Image(
                painter = painterResource(id = R.drawable.ic_padlock),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .testTag(itemListTitleImageTestTag),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(NorletixTheme.color.gray.gray400)
            )
        }
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
@Preview
fun PreviewFLItemFormInline() {
    GoTheme {
    }
}
