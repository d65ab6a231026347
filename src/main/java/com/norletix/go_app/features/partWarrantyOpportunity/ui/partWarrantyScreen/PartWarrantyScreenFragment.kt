/*
 * Shows the part warranty selection screen as a full-screen dialog that hosts a Compose screen,
 * and hands the user's choice back through the fragment result API. onCreate sets the dialog
 * style, and onCreateView builds a ComposeView wrapping PartWarrantyScreen. Both the save and back
 * callbacks of that screen post a result under REQUEST_PART_WARRANTY and then dismiss the dialog.
 * The Compose app bar configuration is enabled in onResume and disabled in onDestroyView.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.session.tracker.delegate.FirebaseScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.setFullScreen
import com.norletix.go_app.features.partWarrantyOpportunity.ui.model.OpportunitySelectionGroup
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PartWarrantyScreenFragment :
    Hilt_PartWarrantyScreenFragment(),
    ComposeAppBar by ComposeFragmentAppBar(),
    ScreenTracker by FirebaseScreenTracker(),
    FullstoryWrapper by FullstoryWrapperDelegate() {

    /**
     * The request key under which the result is posted, and the bundle key that holds the selected
     * groups inside that result.
     */
    companion object {
        const val REQUEST_PART_WARRANTY = "request_part_warranty"
        const val RESULT_PART_WARRANTY = "result_part_warranty"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is created, since
        // DialogFragment reads it at that point.
        setStyle(STYLE_NORMAL, R.style.Theme_App_NorletixDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                GoTheme {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(NorletixTheme.color.white)
                            .safeDrawingPadding(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Back also posts a result, with no selection, so whoever waits on the
                        // request key hears back on both exits. Each callback posts the result
                        // before it calls dismiss.
                        PartWarrantyScreen(
                            onSave = { result ->
                                setResult(result)
                                dismiss()
                            },
                            onBack = {
                                setResult()
                                dismiss()
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        useComposeAppbarConfig(enabled = false)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        useComposeAppbarConfig(enabled = true)
    }

    override fun onStart() {
        super.onStart()
        setFullScreen()
    }

    /**
     * Converts the list to an array to store it in the Bundle. With the default null, the bundle
     * holds null, while saving an empty list yields an empty array, so a back press stays
     * distinguishable from an empty save.
     */
    private fun setResult(result: List<OpportunitySelectionGroup>? = null) {
        setFragmentResult(
            REQUEST_PART_WARRANTY,
            bundleOf(RESULT_PART_WARRANTY to result?.toTypedArray()),
        )
    }
}
