/*
 * Builds a WebView-based rich text editor, loads the bundled editor HTML into it and connects it
 * to an RTEViewInteractor. The nested client turns custom-scheme navigations from the editor
 * script into RTEEvent callbacks. Once the page finishes loading, the client pushes initialContent
 * through the interactor. If the render process crashes, a fresh view takes the old one's place in
 * its parent and is handed to the interactor.
 */
package com.alvivio.richtexteditor

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.annotation.RequiresApi
import com.alvivio.richtexteditor.assets.RTE_HTML
import java.util.Locale

class RichTextEditorViewFactory(
	private val context: Context,
	override val initialContent: String,
	override val logListener: RTELogListener?,
	override val onEvent: (event: RTEEvent) -> Unit
): RichTextEditorViewFactoryInitializerInterface {

	val interactor: RTEViewInteractor
	var view: RichTextEditorView

	init {
		// initWebView also assigns view itself, but this assignment is what satisfies Kotlin's
		// definite initialization of the property.
		view = initWebView()

		logListener?.onLogEvent(RTELogLevel.Debug, "View created")

		interactor = RTEViewInteractor()
		// The view must exist before this call, which is why the view is created first in init.
		interactor.setEditorView(view)
		interactor.setEventHandler(onEvent)
	}

	private fun initWebView(): RichTextEditorView {
		val view = RichTextEditorView(context)

		view.isVerticalScrollBarEnabled = true
		view.isHorizontalScrollBarEnabled = false
		view.isNestedScrollingEnabled = true
		view.settings.javaScriptEnabled = true
		view.settings.cacheMode = WebSettings.LOAD_NO_CACHE
		view.webChromeClient = WebChromeClient()
		view.webViewClient = RTEWebViewClient()
		view.clearCache(true)
		val baseUrl: String? = null
		val content = RTE_HTML

		// Loading is asynchronous, and RTEWebViewClient.onPageFinished signals completion.
		view.loadDataWithBaseURL(baseUrl, content, "text/html; charset=UTF-8", null, null)

		view.alpha = 0.99F
		// Also needed for crash recovery, which calls this function to replace the factory's
		// current view.
		this.view = view
		return view
	}

	inner class RTEWebViewClient : WebViewClient() {
		override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
			// Only a crash is handled here; returning true tells WebView the loss was handled so
			// the app process is not killed.
			return if (detail?.didCrash() == true) {
				Toast.makeText(context, "Resetting", Toast.LENGTH_LONG).show()
				val parent = view?.parent as? ViewGroup
				// The index and layout params are captured before removal so the fresh view gets
				// the old view's slot and size.
				val index = parent?.indexOfChild(view) ?: -1
				val params = view?.layoutParams
				parent?.removeView(view)
				val fresh = this@RichTextEditorViewFactory.initWebView()
				if (parent != null) parent.addView(fresh, index, params)
				this@RichTextEditorViewFactory.interactor.setEditorView(fresh)
				// The dead view is destroyed only after it has been detached and replaced.
				view?.destroy()
				true
			} else {
				super.onRenderProcessGone(view, detail)
			}
		}

		override fun onPageFinished(view: WebView, url: String) {
			(view as RichTextEditorView).ready = true
			this@RichTextEditorViewFactory.interactor.setHtml(initialContent)

			logListener?.onLogEvent(RTELogLevel.Debug, "HTML loaded")
		}

		// The editor script reports its state through custom URL schemes
		private fun handleUrl(view: WebView?, url: String): Boolean {
			logListener?.onLogEvent(RTELogLevel.Debug,"Request [" + url + "]")
			val decode = Uri.decode(url)

			// The scheme is matched on the raw URL, while the payload is taken from the decoded
			// string.
			val callbackIndex = TextUtils.indexOf(url, "re-callback://")
			if (callbackIndex == 0) {
				val htmlContent = decode.replaceFirst("re-callback://", "")
				(view as RichTextEditorView).internalHtmlContent = htmlContent
				onEvent(RTEEvent.HTMLChanged(htmlContent))

				// For example, "<mention-started>@jo</mention-started>" yields "@jo". Without the
				// marker an empty mention is sent, so each HTML change emits a MentionTextChanged.
				if (htmlContent.contains("<mention-started>@")) {
					val mentionedText: String = htmlContent
							.substringAfter("<mention-started>")
							.substringBefore("</mention-started>")
					logListener?.onLogEvent(RTELogLevel.Debug,"Mentioned Text = $mentionedText")
					onEvent(RTEEvent.MentionTextChanged(mentionedText))

				} else {
					logListener?.onLogEvent(RTELogLevel.Debug,"Mentioned Text = ")
					onEvent(RTEEvent.MentionTextChanged(""))
				}

				// Plain text and height are fetched asynchronously, so they arrive after
				// HTMLChanged.
				view.evaluateScript("RE.getText()") { str ->
					onEvent(RTEEvent.PlainTextChanged(str))
				}

				view.evaluateScript("RE.getEditorHeight()") { str ->
					str.toIntOrNull()?.let {
						onEvent(RTEEvent.HeightChanged(it))
					}
				}

				return true

			} else if (url.startsWith("re-state://")) {
				val stateText = decode.replaceFirst("re-state://", "").uppercase(Locale.ENGLISH)

				onEvent(RTEEvent.DecorationsChanged(typesFromStates(stateText)))

				return true

			} else if (url.startsWith("re-selection://")) {
				val selectedText = decode.replaceFirst("re-selection://", "")
				// For example, "Docs--url-selected--page" gives LinkSelected("Docs", "page"), and
				// text with no separator gives TextSelected. Text with two or more separators
				// emits nothing.
				val valueList = selectedText.split("--url-selected--")
				if (valueList.size == 1)
					onEvent(RTEEvent.TextSelected(valueList[0]))
				if (valueList.size == 2)
					onEvent(RTEEvent.LinkSelected(valueList[0], valueList[1]))

				return true

			} else if (url.startsWith("re-focus://")) {
				val stateText = decode.replaceFirst("re-focus://", "")
				// Any value other than exactly "true" or "false" counts as unfocused.
				onEvent(RTEEvent.FocusChanged(stateText.toBooleanStrictOrNull() ?: false))

				return true

			} else {
				// An unrecognised URL returns false, so the caller falls back to the default
				// WebViewClient handling.
				return false
			}
		}

		override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
			return handleUrl(view, url) || super.shouldOverrideUrlLoading(view, url)
		}

		@RequiresApi(Build.VERSION_CODES.N)
		override fun shouldOverrideUrlLoading(
			view: WebView,
			request: WebResourceRequest
		): Boolean {
			return handleUrl(view, request.url.toString()) || super.shouldOverrideUrlLoading(view, request)
		}
	}
}
