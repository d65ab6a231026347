/*
 * Renders one notification in the inbox as a swipeable row: a card with an unread dot, a category
 * thumbnail with a type badge, the title and time, and an optional inline comment with a reply
 * button. NotificationItem picks the card's padding style from the read and inline-comment flags.
 * It places the row body between leading and trailing action panels built by NotificationActions.
 * The composables here keep no state. Whether each panel is revealed is read from the model, and
 * every tap, swipe or action is sent out as a NotificationsInboxScreenContract event through
 * onEvent.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go.features.notifications.presentation.inbox.NotificationUiModel
import com.norletix.go.features.notifications.presentation.inbox.R
import app.ui.swipe.DestructiveAction
import app.ui.swipe.PositiveAction
import app.ui.swipe.SwipeableItemWithActions
import app.theme.ColorPalette
import app.theme.ThemeSchemes.AppTheme as FleetioTheme
import app.theme.IconSpacing
import app.theme.Spacing2 as Spacing
import app.theme.ThemeAccessor
import ui.buttons.SecondaryAltButton
import icons.IconResources

/**
 * Builds the whole row for one NotificationUiModel. The flags isRead, showInlineComment,
 * isArchived and the two revealed flags decide what is drawn, and each callback turns a gesture
 * into an event that carries this same notification.
 */
@Composable
fun NotificationItem(
    notification: NotificationUiModel,
    modifier: Modifier = Modifier,
    onEvent: (NotificationsInboxScreenContract.Event) -> Unit,
) {
    // Read state and inline comment decide the card's padding style
    val cardStyle = when {
        // Branches are tried in order and the first match wins, so a read item with an inline
        // comment never reaches the plain read style. For example, isRead=true with
        // showInlineComment=false lands on the next branch.
        notification.isRead && notification.showInlineComment -> ReadListItemStyleWithSupportingContent
        notification.isRead -> ReadListItemStyle
        // Only unread items get this far; an unread item without an inline comment falls through
        // to the else branch.
        !notification.isRead && notification.showInlineComment -> UnReadListItemStyleWithSupportingContent
        else -> UnReadListItemStyle
    }
    // The revealed flags come from the model. Expanding a panel sends a ShowHide event with true
    // and collapsing it sends one with false, so the caller's copy of the model can follow the
    // swipe.
    SwipeableItemWithActions(
        modifier = modifier,
        onClick = {
            onEvent(NotificationsInboxScreenContract.Event.OnNotificationClicked(notification))
        },
        isLeadingRevealed = notification.isLeadingRevealed,
        leadingContent = {
            NotificationActions(leading = true, notification, onEvent)
        },
        onLeadingExpanded = {
            onEvent(
                NotificationsInboxScreenContract.Event.ShowHideLeadingActions(
                    notification,
                    true
                )
            )
        },
        onLeadingCollapsed = {
            onEvent(
                NotificationsInboxScreenContract.Event.ShowHideLeadingActions(
                    notification,
                    false
                )
            )
        },
        isTrailingRevealed = notification.isTrailingRevealed,
        trailingContent = {
            NotificationActions(leading = false, notification, onEvent)
        },
        onTrailingExpanded = {
            onEvent(
                NotificationsInboxScreenContract.Event.ShowHideTrailingActions(
                    notification,
                    true
                )
            )
        },
        onTrailingCollapsed = {
            onEvent(
                NotificationsInboxScreenContract.Event.ShowHideTrailingActions(
                    notification,
                    false
                )
            )
        },
        content = {
            Row(
                modifier = Modifier
                    .background(ThemeAccessor.colors.fills.background.default.paper)
                    .padding(cardStyle.padding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The 8dp brand-coloured dot is drawn only for unread items. Read rows have no
                // dot, so the thumbnail moves to the start of the padded row.
                if (!notification.isRead) {
                    Box(
                        Modifier
                            .padding(top = Spacing.twelve)
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(ThemeAccessor.colors.roles.brand)
                    )
                }
                // The category icon fills the main circle, and the type icon and colour form the
                // small badge drawn over it.
                NotificationThumbNail(
                    notification.notificationCategory.icon,
                    notification.notificationType.icon,
                    notification.notificationType.color,
                    Modifier.padding(top = Spacing.twelve),
                )
                // Holds the title block and, when shown, the comment and reply button, set six
                // spacing units away from the thumbnail.
                Column(
                    modifier = Modifier.padding(start = Spacing.six),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // weight(1f) lets the title column take the row's remaining width, so long
                        // titles wrap instead of pushing past the edge.
                        Column(
                            modifier = Modifier
                                .padding(top = Spacing.twelve)
                                .weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {

                            Text(
                                text = notification.title,
                                style = ThemeAccessor.typography.copy.copy(
                                    color = ThemeAccessor.colors.text.copy.ink
                                ),
                            )
                            // timeAgo can be null. The spacer is inside the let, so a missing time
                            // leaves no empty gap under the title.
                            notification.timeAgo?.let { time ->
                                Spacer(modifier = Modifier.size(Spacing.four))
                                Text(
                                    text = time,
                                    style = ThemeAccessor.typography.copyAlt.copy(
                                        color = ThemeAccessor.colors.text.copy.ink
                                    )
                                )
                            }
                        }
                    }
                    // This is the same flag that chose a "WithSupportingContent" padding style
                    // above, so the padding and this extra block change together.
                    if (notification.showInlineComment) {
                        Spacer(modifier = Modifier.height(Spacing.twelve))
                        Text(text = notification.comment,
                            style = ThemeAccessor.typography.copy.copy(
                                color = ThemeAccessor.colors.text.copy.ink
                            ),
                            modifier = Modifier.padding(end = Spacing.six)
                        )
                        Spacer(modifier = Modifier.height(Spacing.eight))
                        // The reply button sends OnReplyClicked, which is separate from the
                        // OnNotificationClicked event raised by tapping the row itself.
                        SecondaryAltButton(
                            text = stringResource(R.string.features_notifications_presentation_inbox_reply_btn),
                            onClick = {
                                onEvent(
                                    NotificationsInboxScreenContract.Event.OnReplyClicked(
                                        notification
                                    )
                                )
                            },
                            modifier = Modifier
                                .padding(end = Spacing.six)
                                .fillMaxWidth()
                        )
                    }
                }
            }
        },
    )
}

/**
 * Preview of the default sample notification, with a no-op event handler.
 */
@Composable
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
private fun NotificationItemPreview() {
    FleetioTheme {
        NotificationItem(notification = NotificationSamples.createSingleNotification()) {}
    }
}

/**
 * Copies the sample with isRead and showInlineComment set, which selects
 * ReadListItemStyleWithSupportingContent and shows the comment and reply button.
 */
@Composable
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
private fun NotificationItemWithInlinePreview() {
    FleetioTheme {
        NotificationItem(notification = NotificationSamples.createSingleNotification()
            .copy(isRead = true, showInlineComment = true),
            onEvent = {})
    }
}

/**
 * Draws a 20dp icon on a tinted circle, with a second, smaller icon on a coloured circle as a
 * badge. Both resources must be drawable ids, and neither icon has a content description.
 */
@Composable
fun NotificationThumbNail(
    @DrawableRes icon: Int,
    @DrawableRes iconType: Int,
    color: Color,
    modifier: Modifier = Modifier
) {

    // Both children are stacked in this Box, so the badge Row is laid over the category circle
    // rather than beside it.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The circle drawable is painted as the background with FillBounds, so it stretches to the
        // Box size. That size comes from the icon: 20dp plus 12dp of padding on each side.
        Box(
            modifier = Modifier.paint(
                painterResource(id = R.drawable.category_circle_fill),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(
                    ThemeAccessor.colors.roles.lightGray
                )
            ), contentAlignment = Alignment.TopStart
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(Spacing.twelve)
                    .size(IconSpacing.twenty),
                tint = ThemeAccessor.colors.roles.darkGray
            )
        }
        // Type badge in the bottom-end corner of the category circle
        Row(
            modifier = Modifier.align(Alignment.BottomEnd),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // Padding is applied before background, so the coloured circle covers only the icon
            // and its four-unit padding. The fixed top and start padding moves the badge within
            // the row; it does not make the badge bigger.
            Box(
                modifier = Modifier
                    .padding(top = 30.dp, start = 34.dp)
                    .background(color, CircleShape),
                contentAlignment = Alignment.TopStart,

                ) {
                // The badge icon is tinted with the paper background colour so it contrasts with
                // the badge colour passed in.
                Icon(
                    painter = painterResource(iconType),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(Spacing.four)
                        .size(IconSpacing.sixteen),
                    tint = ThemeAccessor.colors.fills.background.default.paper
                )
            }
        }
    }
}

/**
 * Shows the thumbnail using the same drawable for both the category and the type, with a fixed
 * palette colour for the badge.
 */
@Composable
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
fun NotificationThumbNailPreview() {
    NotificationThumbNail(
        R.drawable.notification,
        R.drawable.notification,
        ColorPalette.COLOR_SLOT_7_4,
        modifier = Modifier.padding(Spacing.twelve)
    )
}

/**
 * Builds the content of one swipe panel. The leading flag picks which side is built, and each
 * action sends its event with the given notification.
 */
@Composable
private fun NotificationActions(
    leading: Boolean,
    notification: NotificationUiModel,
    onEvent: (NotificationsInboxScreenContract.Event) -> Unit
) {
    if (leading) {
        // Read notifications get no leading action, so the leading panel is empty for them.
        if (!notification.isRead) {
            PositiveAction(
                iconRes = IconResources.Mark_As_Read,
                text = stringResource(R.string.features_notifications_presentation_inbox_mark_as_read),
                contentDescription = stringResource(R.string.features_notifications_presentation_inbox_make_notification_read),
                onClick = {
                    onEvent(
                        NotificationsInboxScreenContract.Event.MarkAsReadNotification(
                            notification
                        )
                    )
                }
            )
        }
    } else {
        // Restore and Archive both send ArchiveUnArchiveNotification. The event does not change;
        // only the label, icon and action style follow isArchived.
        if (notification.isArchived) {
            PositiveAction(
                iconRes = IconResources.Mark_as_Restore,
                text = stringResource(R.string.features_notifications_presentation_inbox_restore),
                contentDescription = stringResource(R.string.features_notifications_presentation_inbox_make_notification_restore),
                onClick = {
                    onEvent(
                        NotificationsInboxScreenContract.Event.ArchiveUnArchiveNotification(
                            notification
                        )
                    )
                }
            )
        } else {
            DestructiveAction(
                iconRes = IconResources.Mark_as_Archive_Gray,
                text = stringResource(R.string.features_notifications_presentation_inbox_archive),
                contentDescription = stringResource(R.string.features_notifications_presentation_inbox_make_notification_archive),
                onClick = {
                    onEvent(
                        NotificationsInboxScreenContract.Event.ArchiveUnArchiveNotification(
                            notification
                        )
                    )
                }
            )
        }
    }
}
