// Stand-in for the Zendesk Answer Bot SDK (zendesk.answerbot), which Maven Central does not serve:
// its engine stands for the help center's search page.
package zendesk.answerbot

import zendesk.core.Zendesk
import zendesk.messaging.Engine
import zendesk.support.Support

enum class AnswerBot {
    INSTANCE;

    fun init(zendesk: Zendesk, support: Support) {}
}

class AnswerBotEngine private constructor() : Engine {
    override val path: String = "/hc/search"

    companion object {
        @JvmStatic
        fun engine(): Engine = AnswerBotEngine()
    }
}
