/*
 * Builds a WebView-based RichTextEditorView, loads the editor page into it, and turns the
 * custom-scheme URLs that the page navigates to into RichEditorEvent callbacks. Construction runs
 * createEditorView first, then the init log, then builds commands around that view, because
 * property initializers run in declaration order. Once the page finishes loading,
 * EditorWebViewClient pushes initialContent through commands. If the render process crashes, a
 * fresh view replaces editorView and is handed to commands before the old one is destroyed, so
 * later commands reach the live view.
 */
package app.richedit

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.annotation.RequiresApi
import com.alvivio.richtexteditor.RichTextEditorView
import com.alvivio.richtexteditor.typesFromStates
import com.fullstory.FS
import editor.EditorHtml
import java.util.Locale

@SuppressLint("SetJavaScriptEnabled")
class RichTextEditorController(
    private val context: Context,
    val initialContent: String,
    val logListener: LogListener?,
    val onEvent: (RichEditorEvent) -> Unit
) {

    var editorView: RichTextEditorView = createEditorView()
        private set

    init {
        logListener?.onLogEvent(
            level = LogLevel.Debug,
            msg = "View created"
        )
    }

    private fun createEditorView(): RichTextEditorView {
        val mEditorView = RichTextEditorView(context)
        mEditorView.isVerticalScrollBarEnabled = true
        mEditorView.isHorizontalScrollBarEnabled = false
        mEditorView.isNestedScrollingEnabled = true
        mEditorView.settings.javaScriptEnabled = true
        mEditorView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mEditorView.webChromeClient = WebChromeClient()

        // Every navigation the page starts, including the editor's re-* callback URLs, passes
        // through EditorWebViewClient.
        FS.setWebViewClient(mEditorView, EditorWebViewClient())
        mEditorView.clearCache(true)
        // Load the editor page
        val html = EditorHtml.getEditorHtml()
        FS.trackWebView(mEditorView)
        mEditorView.loadDataWithBaseURL(
            null,
            html,
            "text/html; charset=UTF-8",
            null,
            null
        )
        mEditorView.alpha = 0.99f
        return mEditorView
    }

    /**
     * Must stay below editorView: the initializer reads that property, which is only assigned once
     * the earlier initializer has run.
     */
    val commands = RichTextCommands().apply {
        setEditorView(this@RichTextEditorController.editorView)
        setEventHandler(onEvent)
    }

    inner class EditorWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true cancels the navigation, so recognized editor messages never replace
            // the loaded page; other URLs get the default handling.
            return handleUrl(view, url) || super.shouldOverrideUrlLoading(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            return handleUrl(view, url) || super.shouldOverrideUrlLoading(view, request)
        }

        private fun handleUrl(view: WebView, url: String): Boolean {
            logListener?.onLogEvent(
                level = LogLevel.Debug,
                msg = "Request [$url]"
            )
            // The scheme is matched on the raw URL, while the payload is taken from the
            // percent-decoded form.
            val decode = Uri.decode(url)

            return when {
                // handle content changes via `re-callback://`
                0 == TextUtils.indexOf(url, "re-callback://") -> {
                    val html = decode.replaceFirst("re-callback://", "")
                    val editorView = view as RichTextEditorView
                    editorView.internalHtmlContent = html

                    onEvent(RichEditorEvent.HtmlChanged(html))

                    // For "<p><mention-started>@an</mention-started></p>" the mention text is
                    // "@an". It is empty when no started mention is present, so listeners see the
                    // mention end.
                    val textMention = if (html.contains("<mention-started>@")) {
                        html.substringAfter("<mention-started>").substringBefore("</mention-started>")
                    } else {
                        ""
                    }
                    logListener?.onLogEvent(
                        level = LogLevel.Debug,
                        msg = "Mentioned Text = $textMention"
                    )
                    onEvent(RichEditorEvent.MentionTextChanged(textMention))


                    // fetch text
                    editorView.evaluateScript("RE.getText()") {
                        onEvent(RichEditorEvent.PlainTextChanged(it))
                    }

                    editorView.evaluateScript("RE.getEditorHeight()") {
                        // Results that are not numeric emit no event. A decimal such as "120.5" is
                        // truncated to 120.
                        it.toDoubleOrNull()?.let {
                            onEvent(RichEditorEvent.HeightChanged(it.toInt()))
                        }
                    }
                    true
                }

                // handle style changes via `re-state://`
                url.startsWith("re-state://") -> {
                    // Locale.ENGLISH keeps "bold" as "BOLD" on every device locale. Names no
                    // decoration has are skipped.
                    onEvent(RichEditorEvent.DecorationsChanged(typesFromStates(decode.replaceFirst("re-state://", "").uppercase(Locale.ENGLISH))))
                    true
                }

                // handle text selection via `re-selection://`
                // format is `re-selection://selected_text--url-selected--url`
                url.startsWith("re-selection://") -> {
                    // "word" yields TextSelected("word"), and "text--url-selected--target" yields
                    // LinkSelected("text", "target"). A payload that contains the separator twice
                    // splits into three parts and emits no event.
                    val split = decode.replaceFirst("re-selection://", "").split("--url-selected--")
                    if (split.size == 1) {
                        onEvent(RichEditorEvent.TextSelected(split[0]))
                    }
                    if (split.size == 2) {
                        onEvent(RichEditorEvent.LinkSelected(split[0], split[1]))
                    }
                    true
                }

                // handle focus changes via `re-focus://`
                url.startsWith("re-focus://") -> {
                    // Only the exact string "true" counts as focused. Any other payload reports
                    // false.
                    val hasNowFocus = decode.replaceFirst("re-focus://", "").toBooleanStrictOrNull() ?: false
                    onEvent(RichEditorEvent.FocusChanged(hasNowFocus))
                    true
                }

                else -> false
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            with(view as RichTextEditorView) {
                // Marks the view ready before loading the initial HTML into it.
                ready = true
                commands.setHtml(initialContent)
                logListener?.onLogEvent(
                    level = LogLevel.Debug,
                    msg = "HTML loaded"
                )
            }
        }

        @RequiresApi(Build.VERSION_CODES.O)
        override fun onRenderProcessGone(
            view: WebView?,
            detail: RenderProcessGoneDetail?
        ): Boolean {
            // Only a reported crash triggers the rebuild. Other render-process losses fall back to
            // the default handling.
            return if (detail?.didCrash() == true) {
                Toast.makeText(context, "Resetting", Toast.LENGTH_LONG).show()
                // The crashed view is kept until the replacement has been handed to commands, and
                // is destroyed only after that.
                val crashedView = editorView
                editorView = createEditorView()
                commands.setEditorView(editorView)
                crashedView.destroy()
                return true
            } else {
                super.onRenderProcessGone(view, detail)
            }
        }
    }
}
