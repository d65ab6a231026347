/*
 * Adapts the SnackbarData-taking signature by passing each SnackbarData straight to FLSnackbar3.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import com.norletix.go.common.ui.views.FLSnackbar3

internal val NotificationsInboxScreenLambda4: @Composable (SnackbarData) -> Unit = { FLSnackbar3(it) }
