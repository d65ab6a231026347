/*
 * Maps a domain notification category to its UI model by looking up its key.
 */
package com.norletix.go.features.notifications.presentation.inbox

import com.norletix.go.features.notifications.domain.model.NotificationCategory

internal fun NotificationCategory.toUiModel(): NotificationCategoryUiModel = NotificationCategoryUiModel.fromKey(key = key)
