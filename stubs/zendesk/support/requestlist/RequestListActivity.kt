// Stand-in for the Zendesk Support SDK's request list (zendesk.support.requestlist), which Maven
// Central does not serve: it opens the help center's "my requests" page.
package zendesk.support.requestlist

import android.content.Context
import android.content.Intent
import android.net.Uri
import zendesk.core.Zendesk

object RequestListActivity {
    @JvmStatic
    fun builder() = Builder()

    class Builder {
        fun intent(context: Context): Intent =
            Intent(Intent.ACTION_VIEW, Uri.parse(Zendesk.INSTANCE.zendeskUrl + "/hc/requests"))
    }
}
