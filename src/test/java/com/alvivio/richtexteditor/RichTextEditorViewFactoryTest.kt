/*
 * Constructs RichTextEditorViewFactory with a callback that appends each RTEEvent to events, then
 * feeds URLs to its WebViewClient as the editor page would. Each custom scheme (re-callback,
 * re-state, re-selection, re-focus) is decoded into events in the order reported. getHtml on the
 * interactor hands back the content rewritten as HTML5 for the app.
 */
package com.alvivio.richtexteditor

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rich text editor SDK: what the editor page reports, and the HTML handed back to the app. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class RichTextEditorViewFactoryTest {
    private val events = mutableListOf<RTEEvent>()
    private val factory = RichTextEditorViewFactory(ApplicationProvider.getApplicationContext(), "", null) { events += it }

    /**
     * Passes the URL straight to the view's WebViewClient; the result is true when the factory
     * consumed it.
     */
    private fun report(url: String) = factory.view.webViewClient.shouldOverrideUrlLoading(factory.view, url)

    @Test
    fun htmlCallbackUpdatesContentAndMention() {
        // The payload is URL-encoded, and %20 decodes to a space. One callback yields two events:
        // the HTML first, then the text between the mention-started tags.
        assertTrue(report("re-callback://hi%20<mention-started>@al</mention-started>"))
        assertEquals(RTEEvent.HTMLChanged("hi <mention-started>@al</mention-started>"), events[0])
        assertEquals(RTEEvent.MentionTextChanged("@al"), events[1])
        var html = ""
        factory.interactor.getHtml { html = it }
        // The mention markers are stripped and the text is wrapped in a paragraph.
        assertEquals("<p>hi @al</p>", html)
    }

    @Test
    fun stateSelectionAndFocusReports() {
        // The unknown name nope is dropped, so only bold and italic are reported, in that order.
        report("re-state://bold,italic,nope")
        // A selection containing --url-selected-- splits into link text and URL; the next one has
        // no marker and is reported as plain selected text.
        report("re-selection://Docs--url-selected--https://x.io")
        report("re-selection://plain")
        report("re-focus://yes")
        assertEquals(
            listOf(
                RTEEvent.DecorationsChanged(listOf(RTEConstants.Type.BOLD, RTEConstants.Type.ITALIC)),
                RTEEvent.LinkSelected("Docs", "https://x.io"),
                RTEEvent.TextSelected("plain"),
                RTEEvent.FocusChanged(false),
            ),
            events,
        )
    }

    @Test
    fun getHtmlConvertsToHtml5Tags() {
        // b, i and strike become strong, em and del, br becomes self-closing, and loose inline
        // content is wrapped in p.
        factory.interactor.setHtml("<b>a</b><i>b</i><strike>c</strike><br>")
        var html = ""
        factory.interactor.getHtml { html = it }
        assertEquals("<p><strong>a</strong><em>b</em><del>c</del><br/></p>", html)
        factory.interactor.setHtml("<ul><li></li></ul>")
        factory.interactor.getHtml { html = it }
        // An empty list item is filled with a non-breaking space.
        assertEquals("<ul><li>&nbsp;</li></ul>", html)
    }

    @Test
    fun unknownSchemeIsNotHandled() {
        // A scheme the factory does not know returns false, leaving the page for the WebView to
        // load.
        assertEquals(false, report("https://example.com"))
    }
}
