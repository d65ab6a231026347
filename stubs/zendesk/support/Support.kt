// Stand-in for the Zendesk Support SDK's zendesk.support (Support, SupportEngine), which Maven
// Central does not serve.
package zendesk.support

import zendesk.core.Zendesk
import zendesk.messaging.Engine

enum class Support {
    INSTANCE;

    var zendesk: Zendesk? = null
        private set

    fun init(zendesk: Zendesk) {
        this.zendesk = zendesk
    }
}

class SupportEngine private constructor() : Engine {
    override val path: String = "/hc/requests/new"

    companion object {
        @JvmStatic
        fun engine(): Engine = SupportEngine()
    }
}
