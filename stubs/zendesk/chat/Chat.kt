// Stand-in for the Zendesk Chat SDK (zendesk.chat), which Maven Central does not serve: chat is
// not available, so its engine stands for the help center's request form.
package zendesk.chat

import android.content.Context
import zendesk.messaging.Engine

enum class Chat {
    INSTANCE;

    var accountKey: String? = null
        private set

    fun init(context: Context, accountKey: String) {
        this.accountKey = accountKey
    }
}

class ChatEngine private constructor() : Engine {
    override val path: String = "/hc/requests/new"

    companion object {
        @JvmStatic
        fun engine(): Engine = ChatEngine()
    }
}
