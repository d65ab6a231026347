package com.norletix.go_app.features.mobile_feature_flags

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.norletix.go.common.ui.views.FLSpacer

/**
 * The fragment's scaffold body: the feature flag screen; a test action opens the required-update
 * dialog that the fragment shows.
 */
@Composable
internal fun ScaffoldContent(
    context: Fragment,
    composeView: ComposeView,
    showRequiredUpdate: MutableState<Boolean>,
) {
    MobileFeatureFlagScreen { event ->
        if (event is MobileFeatureFlagViewModel.Event.TestActionsClicked) {
            showRequiredUpdate.value = true
        }
    }
}

/** Build details of the "other" tab. */
@Composable
internal fun LazyItemScope.contentOtherStatus(uiState: MobileFeatureFlagViewModel.UiState) {
    OtherTabInfoItem(
        UiState(
            buildVersion = uiState.buildVersion.orEmpty(),
            buildTime = uiState.buildTimeStamp.orEmpty(),
        ),
    ).Content(this)
}

/** Test actions of the "other" tab; each one is reported as TestActionsClicked. */
@Composable
internal fun LazyItemScope.contentOtherReset(onEvent: (MobileFeatureFlagViewModel.Event) -> Unit) {
    with(OtherTabItemContent { onEvent(MobileFeatureFlagViewModel.Event.TestActionsClicked) }) {
        Content()
    }
}

@Composable
internal fun LazyItemScope.Separator() {
    FLSpacer()
}

/** The "other stuff" section with the Flaker button. */
@Composable
internal fun LazyItemScope.contentOtherHeader() {
    `ComposableSingletons$MobileFeatureFlagScreenKt`.`lambda-4`(this)
}
