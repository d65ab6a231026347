/*
 * Wraps one boolean flag and its event callback so a lazy list item can draw it later; Content
 * passes both, unchanged, to Feature.
 */
package com.norletix.go_app.features.mobile_feature_flags

import com.norletix.go_app.features.mobile_feature_flags.MobileFeatureFlagViewModel.Event
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.norletix.go.common.featureflag.types.BooleanFlag

class LocalTabFeatureItem(
    private val feature: BooleanFlag,
    private val onEvent: (Event) -> Unit,
) {

    @Composable
    fun Content(scope: LazyItemScope) {
        // with makes the item scope the receiver for the Feature call.
        with(scope) {
            Feature(feature, onEvent)
        }
    }
}
