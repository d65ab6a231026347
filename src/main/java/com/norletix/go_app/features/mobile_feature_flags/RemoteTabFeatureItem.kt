/*
 * Wraps one remote boolean flag as a lazy-list item, passing the flag and the event callback to
 * the shared Feature composable.
 */
package com.norletix.go_app.features.mobile_feature_flags

import com.norletix.go_app.features.mobile_feature_flags.MobileFeatureFlagViewModel.Event
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norletix.go.common.featureflag.types.BooleanFlag

class RemoteTabFeatureItem(
    private val feature: BooleanFlag,
    private val onEvent: (Event) -> Unit,
) {

    @Composable
    fun LazyItemScope.Content() {
        Feature(flag = feature, onEvent = onEvent)
    }
}
