/*
 * Lays out one form field as a vertical stack: an optional top divider, a title row, the caller's
 * content (boxed by a rounded border when asked), a description, an error line with an icon, an
 * optional footer and an optional bottom divider. Each section is drawn only when its argument is
 * set, so a caller passing only a title and content gets just those two. The constants below tag
 * the title, the required and restricted icons, the error and the description for UI tests. A
 * preview renders the stack with a long title.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLDivider

/**
 * Passing any modifier replaces the default 16/8 dp padding rather than adding to it, so callers
 * that want the standard inset must include it themselves.
 */
@Composable
fun FormInputContainer(
    modifier: Modifier = Modifier.padding(16.dp, 8.dp, 16.dp, 8.dp),
    title: String?,
    titleColor: Color = NorletixTheme.color.black,
    actionText: String? = null,
    actionColor: Color = NorletixTheme.color.green.core,
    onActionClick: () -> Unit = { },
    description: String? = null,
    error: String? = null,
    required: Boolean = false,
    restricted: Boolean = false,
    showTopDivider: Boolean = false,
    showBottomDivider: Boolean = false,
    footer: @Composable (() -> Unit)? = null,
    color: Color? = null,
    isHidden: Boolean = false,
    showBorder: Boolean = false,
    isEditable: Boolean = true,
    hint: String? = null,
    hintColor: Color = NorletixTheme.color.green.core,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = false,
    leadingIcon: (@Composable () -> Unit)? = null,
    isDisabled: Boolean = false,
    subtitle: String? = null,
    highlighted: Boolean = false,
    content: @Composable () -> Unit
) {
    // subtitle is another name for description. A highlighted input draws its content inside a
    // border in the brand green.
    val description = description ?: subtitle
    val showBorder = showBorder || highlighted
    // A hidden input takes no space. color, when given, is the title's color. isEditable is the
    // caller's setting for its own content; the container draws the same either way, as it does
    // for enabled, readOnly and singleLine. hint is a tappable text at the end of the title row
    // (onClick), and leadingIcon sits before the title.
    if (isHidden) return
    // A disabled input shows its title in the muted gray.
    val shownTitleColor = if (isDisabled) NorletixTheme.color.gray.gray600 else color ?: titleColor
    // Everything, the dividers included, sits inside this Column, so the dividers are inset by the
    // same padding as the rest.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (showTopDivider) {
            FLDivider()
        }
        // shownTitleColor checks isDisabled first, then color, then titleColor; for example,
        // isDisabled false with color null gives titleColor. With a null title the whole row is
        // skipped, so actionText and hint appear only when a title exists.
        title?.let { nnTitle ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // weight with fill = false lets this group shrink to make room for the action or
                // hint text. A long title then wraps instead of pushing them off the row, and a
                // short one takes only its own width.
                Row(
                    modifier = Modifier
                        .padding(4.dp)
                        .weight(1f, fill = false),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    leadingIcon?.invoke()
                    // The title is weighted inside the group as well, so the required and
                    // restricted icons after it stay visible when the text wraps.
                    Text(
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .testTag(formInputContainerTitleTestTag),
                        text = nnTitle,
                        color = shownTitleColor,
                        style = NorletixTheme.typography.body1
                    )
                    // The required icon follows the title directly, while the restricted icon gets
                    // an 8 dp gap and a fixed 16 dp size.
                    if (required) {
                        RequiredIcon(modifier = Modifier.testTag(formInputContainerRequiredIconTestTag))
                    }
                    if (restricted) {
                        Spacer(modifier = Modifier.size(8.dp))
                        RestrictedIcon(modifier = Modifier
                            .size(16.dp)
                            .testTag(formInputContainerRestrictedIconTestTag))
                    }
                }
                // The action text is always clickable; with the default onActionClick a tap does
                // nothing.
                actionText?.let { nnActionText ->
                    Text(
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .padding(4.dp)
                            .clickable { onActionClick() },
                        text = nnActionText,
                        color = actionColor,
                        textAlign = TextAlign.Right,
                    )
                }
                // Click handling is switched off when onClick is null, so the hint then reads as
                // plain text.
                hint?.let { nnHint ->
                    Text(
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .padding(4.dp)
                            .clickable(enabled = onClick != null) { onClick?.invoke() },
                        text = nnHint,
                        color = hintColor,
                        textAlign = TextAlign.Right,
                    )
                }
            }
        }
        // Gray is used only when showBorder was passed true without highlighted.
        if (showBorder) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, if (highlighted) NorletixTheme.color.green.core else NorletixTheme.color.gray.gray200, RoundedCornerShape(4.dp))
            ) {
                content()
            }
        } else {
            content()
        }
        // Both a null and an empty description draw nothing.
        description?.let { nnDesc ->
            if (nnDesc.isNotEmpty()) {
                Text(
                    modifier = Modifier.testTag(formInputContainerDescriptionTestTag),
                    text = nnDesc,
                    color = NorletixTheme.color.gray.gray600,
                    style = NorletixTheme.typography.caption
                )
            }
        }
        // Any non-null error, even an empty one, draws the 4 dp spacer, the icon and the text.
        error?.let { nnError ->
            Spacer(modifier = Modifier.size(4.dp))
            Row(
                modifier = Modifier.padding(4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The content description is read from string resources through the current
                // Context, so it follows the device locale.
                Icon(
                    painter = painterResource(id = R.drawable.input_error),
                    contentDescription = LocalContext.current.getString(R.string.cd_error_icon),
                    tint = NorletixTheme.color.red.red700
                )
                Text(
                    modifier = Modifier
                        .padding(4.dp, 0.dp, 0.dp, 0.dp)
                        .testTag(formInputContainerErrorTestTag),
                    text = nnError,
                    color = NorletixTheme.color.red.red700,
                    style = NorletixTheme.typography.caption
                )
            }
        }
        // The footer comes after the error line and before the bottom divider.
        footer?.invoke()
        if (showBottomDivider) {
            FLDivider()
        }
    }
}

// region Test Tags
internal const val formInputContainerTitleTestTag = "formInputContainerTitleTestTag"
/**
 * Each constant here is applied with testTag to one element above, so changing a value changes the
 * tag that tests must look for.
 */
internal const val formInputContainerRequiredIconTestTag = "formInputContainerRequiredIconTestTag"
internal const val formInputContainerRestrictedIconTestTag = "formInputContainerRestrictedIconTestTag"
internal const val formInputContainerErrorTestTag = "formInputContainerErrorTestTag"
internal const val formInputContainerDescriptionTestTag = "formInputContainerDescriptionTestTag"
//endregion

@Preview(showBackground = true)
@Composable
fun FormInputContainerPreview() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The content lambda is empty, so the preview shows only the container's own parts. The
        // long title shows it wrapping beside the action text.
        FormInputContainer(
            title = "Email or Username Email or Username Email or Username Email or Username Email or Username",
            actionText = "Forgot Password?",
            description = "Description",
            error = "Error!",
            required = true,
            showTopDivider = true,
            showBottomDivider = true
        ) {

        }
    }
}
