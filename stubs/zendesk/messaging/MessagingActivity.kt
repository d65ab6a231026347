// Stand-in for the Zendesk Messaging SDK (zendesk.messaging), which Maven Central does not serve:
// the "contact us" conversation opens the help center page of the first engine given (its web
// form) in the browser.
package zendesk.messaging

import android.content.Context
import android.content.Intent
import android.net.Uri
import zendesk.core.Zendesk

interface Engine {
    // Path of the help-center page that stands for this engine.
    val path: String
}

object MessagingActivity {
    @JvmStatic
    fun builder() = Builder()

    class Builder {
        private var engines: List<Engine> = emptyList()
        fun withEngines(vararg engines: Engine) = apply { this.engines = engines.toList() }
        fun intent(context: Context): Intent =
            Intent(Intent.ACTION_VIEW, Uri.parse(Zendesk.INSTANCE.zendeskUrl + (engines.firstOrNull()?.path ?: "/hc")))
    }
}
