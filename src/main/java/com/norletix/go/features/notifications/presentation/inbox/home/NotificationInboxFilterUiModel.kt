/*
 * Builds the inbox filter chips from enum constants, each pairing a string-resource title with
 * optional leading and trailing icon resources and a show flag. The composable generateFilters
 * resolves each title with the given Context and puts one FLChipOption per visible constant into a
 * map keyed by the constant's name. Entries whose show is false are left out, and the map keeps
 * declaration order because buildMap preserves insertion order.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import android.content.Context
import androidx.compose.runtime.Composable
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.features.notifications.presentation.inbox.R
import ui.chip.FLChipOption
import ui.chip.ChipIcon as chipIcon

/**
 * Icon ids left null produce no icon lambda for the chip. Because show defaults to true, every
 * constant appears unless it opts out.
 */
public enum class NotificationInboxFilterUiModel(
    public val title: UiText,
    public val leadingIcon: Int? = null,
    public val trailingIcon: Int? = null,
    public val trailingFocusedIcon: Int? = null,
    public val show: Boolean = true,
) {
    INBOX(UiText.StringResource(R.string.features_notifications_presentation_inbox_filter_inbox)),
    /**
     * Only this constant sets show = false, so generateFilters never emits a chip for it. Its
     * trailingFocusedIcon would become the trailing chip's selected icon.
     */
    CATEGORIES(
        UiText.StringResource(R.string.features_notifications_presentation_inbox_filter_categories),
        leadingIcon = R.drawable.grid_small,
        trailingIcon = R.drawable.chevron_down,
        trailingFocusedIcon = R.drawable.chevron,
        show = false,
    ),
    COMMENTS(
        UiText.StringResource(R.string.features_notifications_presentation_inbox_filter_comments),
        leadingIcon = R.drawable.comment,
    ),
    MENTIONS(
        UiText.StringResource(R.string.features_notifications_presentation_inbox_filter_mentions),
        leadingIcon = R.drawable.email,
    ),
    ARCHIVE(
        UiText.StringResource(R.string.features_notifications_presentation_inbox_filter_archive),
        leadingIcon = R.drawable.archive,
    ),
    ;

    public companion object {
        @Composable
        public fun generateFilters(context: Context): Map<String, FLChipOption> {
            return buildMap {
                // With CATEGORIES hidden, the result holds four keys in this order: INBOX,
                // COMMENTS, MENTIONS and ARCHIVE.
                NotificationInboxFilterUiModel.entries.forEach { notificationInboxFilter ->
                    if (notificationInboxFilter.show) {
                        // Resolved once; the chip shows it as its label.
                        val text = notificationInboxFilter.title.asString(context)
                        // The key is the constant's name, so valueOf can turn a key back into its
                        // entry. INBOX has no icons, so both icon arguments stay null. The leading
                        // icon passes the same id as its selected icon, so it looks the same when
                        // selected.
                        put(
                            notificationInboxFilter.name,
                            FLChipOption(
                                text = text,
                                false,
                                false,
                                leadingIcon = notificationInboxFilter.leadingIcon?.let {
                                    { chipIcon(it, selectedIcon = notificationInboxFilter.leadingIcon) }
                                },
                                trailingIcon = notificationInboxFilter.trailingIcon?.let {
                                    { chipIcon(it, selectedIcon = notificationInboxFilter.trailingFocusedIcon) }
                                },
                            ),
                        )
                    }
                }
            }
        }
    }
}
