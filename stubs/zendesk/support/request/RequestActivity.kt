// Stand-in for the Zendesk Support SDK's request form (zendesk.support.request), which Maven
// Central does not serve: it opens the help center's "submit a request" page with the tags.
package zendesk.support.request

import android.content.Context
import android.content.Intent
import android.net.Uri
import zendesk.core.Zendesk

object RequestActivity {
    @JvmStatic
    fun builder() = Builder()

    class Builder {
        private var tags: List<String> = emptyList()
        fun withTags(vararg tags: String) = apply { this.tags = tags.toList() }
        fun intent(context: Context): Intent {
            val query = if (tags.isEmpty()) "" else "?tags=" + Uri.encode(tags.joinToString(","))
            return Intent(Intent.ACTION_VIEW, Uri.parse(Zendesk.INSTANCE.zendeskUrl + "/hc/requests/new" + query))
        }
    }
}
