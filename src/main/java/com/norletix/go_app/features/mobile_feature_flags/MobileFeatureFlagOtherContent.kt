package com.norletix.go_app.features.mobile_feature_flags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PlayCircle
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.norletix.go.common.ui.views.FLSpacer
import com.norletix.go_app.R
import com.norletix.go_app.flaker.FlakerHelper
import com.norletix.go_app.theme.NorletixTheme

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
    Row(
        modifier = Modifier.padding(
            start = 24.dp,
            top = 20.dp,
            end = 24.dp,
            bottom = 8.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Section header, set apart in a lighter gray and smaller style than the row label.
        Text(
            text = stringResource(R.string.common_featureflag_other_stuff),
            color = NorletixTheme.color.gray.gray600,
            style = NorletixTheme.typography.body3
        )
    }

    val context = LocalContext.current

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // The 24 dp horizontal padding matches the header row, so the button lines up with the
        // header text. The context is read during composition: the click callback can't read it.
        Row(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
        ) {
            OutlinedIconButton(
                onClick = { FlakerHelper.openFlaker(context) },
                modifier = Modifier.size(32.dp),
                shape = IconButtonDefaults.outlinedShape,
                colors = IconButtonDefaults.outlinedIconButtonColors(
                    containerColor = NorletixTheme.color.white
                ),
            ) {
                // Decorative play icon; the label next to the button describes the action.
                Icon(
                    imageVector = Icons.Outlined.PlayCircle,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = NorletixTheme.color.green.core
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = stringResource(R.string.launch_flaker),
                color = NorletixTheme.color.gray.gray900,
                textAlign = TextAlign.Left,
                style = NorletixTheme.typography.body1
            )
        }
    }
}
