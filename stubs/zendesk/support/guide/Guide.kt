// Stand-in for the Zendesk Support SDK's help-center screens (zendesk.support.guide), which Maven
// Central does not serve: they open the help center's web pages in the browser.
package zendesk.support.guide

import android.content.Context
import android.content.Intent
import android.net.Uri
import zendesk.core.Zendesk

object HelpCenterActivity {
    @JvmStatic
    fun builder() = Builder()

    class Builder {
        private var labels: List<String> = emptyList()
        fun withLabelNames(vararg labels: String) = apply { this.labels = labels.toList() }
        fun intent(context: Context): Intent {
            val query = if (labels.isEmpty()) "" else "?label_names=" + Uri.encode(labels.joinToString(","))
            return Intent(Intent.ACTION_VIEW, Uri.parse(Zendesk.INSTANCE.zendeskUrl + "/hc" + query))
        }
    }
}

object ViewArticleActivity {
    @JvmStatic
    fun builder(articleId: Long) = Builder(articleId)

    class Builder(private val articleId: Long) {
        private var contactUsButtonVisible = true
        fun withContactUsButtonVisible(visible: Boolean) = apply { contactUsButtonVisible = visible }
        fun intent(context: Context): Intent =
            Intent(Intent.ACTION_VIEW, Uri.parse(Zendesk.INSTANCE.zendeskUrl + "/hc/articles/" + articleId))
    }
}
