/*
 * Builds ProvideAppFeedbackViewModel over the real GoAppFeedbackRepositoryImpl and mapper, with
 * FakeApi at the network edge. The navigation source and web URL reach it through
 * SavedStateHandle. collected subscribes to events in viewModelScope and idles the main looper, so
 * the collector is running before onEvent is called. idle then runs whatever that event launched.
 */
package com.norletix.go.appfeedback.presentation

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norletix.go.appfeedback.data.api.AppFeedbackChannelApi
import com.norletix.go.appfeedback.data.mapper.GoAppFeedbackMapper
import com.norletix.go.appfeedback.data.model.GoAppFeedbackDto
import com.norletix.go.appfeedback.data.repository.GoAppFeedbackRepositoryImpl
import com.norletix.go.appfeedback.presentation.navigation.NavigationFrom
import com.norletix.go.common.ui.views.UiText
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException

/** App feedback: the comment a user sends from settings or the web view, through the real repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProvideAppFeedbackViewModelTest {
    private class FakeApi(val failure: Throwable? = null) : AppFeedbackChannelApi {
        val sent = mutableListOf<GoAppFeedbackDto>()
        /**
         * Throws the given failure before recording anything, so a failed submit leaves sent
         * empty.
         */
        override suspend fun submitGoAppFeedback(feedback: GoAppFeedbackDto) {
            failure?.let { throw it }
            sent += feedback
        }
    }

    /**
     * With no saved entries the page falls back to SETTINGS, as the failure test checks.
     */
    private fun viewModel(api: FakeApi, saved: Map<String, Any?> = emptyMap()) =
        ProvideAppFeedbackViewModel(null, GoAppFeedbackRepositoryImpl(api, GoAppFeedbackMapper()), SavedStateHandle(saved))

    /**
     * Returns a live list: events emitted later are appended to it, so callers read it after
     * further idles.
     */
    private fun ProvideAppFeedbackViewModel.collected(): MutableList<ProvideAppFeedbackUiEvents> {
        val list = mutableListOf<ProvideAppFeedbackUiEvents>()
        viewModelScope.launch { events.collect { list += it } }
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun submitSendsCommentWithWebViewUrlAndPageThenLeaves() {
        val api = FakeApi()
        // WEBAPPVIEW as the source, together with web_app_url, makes the comment carry the page
        // URL.
        val vm = viewModel(api, mapOf("navigation_source_key" to "WEBAPPVIEW", "web_app_url" to "https://app/x"))
        val events = vm.collected()
        vm.onEvent(ProvideAppFeedbackScreenEvents.SubmitFeedback("Slow"))
        idle()
        // The sent text is the comment, a newline, " Webview URL: " and the URL; the source name
        // is sent as given.
        assertEquals(listOf(GoAppFeedbackDto("Slow\n Webview URL: https://app/x", "WEBAPPVIEW")), api.sent)
        // A successful submit emits exactly one event, NavigateBack(true).
        assertEquals(listOf<ProvideAppFeedbackUiEvents>(ProvideAppFeedbackUiEvents.NavigateBack(true)), events)
        // Loading is cleared once the submit finishes.
        assertFalse(vm.uiState.value.isLoading)
    }

    @Test
    fun failuresShowTheNoConnectionTextOnlyForNetworkErrors() {
        // An IOException counts as a network failure.
        val offline = viewModel(FakeApi(IOException("down")))
        val offlineEvents = offline.collected()
        offline.onEvent(ProvideAppFeedbackScreenEvents.SubmitFeedback("Hi"))
        idle()
        // This non-IO exception gets the feedback screen's own error text instead.
        val refused = viewModel(FakeApi(IllegalStateException("500")))
        val refusedEvents = refused.collected()
        refused.onEvent(ProvideAppFeedbackScreenEvents.SubmitFeedback("Hi"))
        idle()
        // single also fails if one failed submit emitted more than one event.
        val offlineText = (offlineEvents.single() as ProvideAppFeedbackUiEvents.ShowErrorMessage).message
        val refusedText = (refusedEvents.single() as ProvideAppFeedbackUiEvents.ShowErrorMessage).message
        assertEquals(UiText.StringResource(com.norletix.go.common.ui.R.string.no_internet_connection), offlineText)
        assertEquals(UiText.StringResource(R.string.provide_app_feedback_error), refusedText)
        assertEquals(NavigationFrom.SETTINGS, refused.uiState.value.page)
    }

    @Test
    fun leavingAsksBeforeDiscardingOnlyWhenSomethingWasTyped() {
        val vm = viewModel(FakeApi())
        val events = vm.collected()
        // Whitespace-only text leaves at once with NavigateBack(false) and no dialog.
        vm.onEvent(ProvideAppFeedbackScreenEvents.ShowHideDiscardFeedbackDialog(true, "  "))
        idle()
        assertEquals(listOf<ProvideAppFeedbackUiEvents>(ProvideAppFeedbackUiEvents.NavigateBack(false)), events)
        // Typed text opens the discard dialog instead, and the false event below closes it again.
        vm.onEvent(ProvideAppFeedbackScreenEvents.ShowHideDiscardFeedbackDialog(true, "half a thought"))
        assertTrue(vm.uiState.value.showDiscardDialog)
        vm.onEvent(ProvideAppFeedbackScreenEvents.ShowHideDiscardFeedbackDialog(false, "half a thought"))
        assertFalse(vm.uiState.value.showDiscardDialog)
    }
}
