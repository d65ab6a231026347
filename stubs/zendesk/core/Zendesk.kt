// Stand-in for the Zendesk Support SDK's zendesk.core (Zendesk, Identity, AnonymousIdentity),
// which Maven Central does not serve. It keeps the help-center address given to init and the
// identity set, for the stand-in screens of zendesk.support (which open the help center's web
// pages).
package zendesk.core

import android.content.Context

interface Identity

class AnonymousIdentity(val name: String? = null, val email: String? = null) : Identity {
    class Builder {
        private var name: String? = null
        private var email: String? = null
        fun withNameIdentifier(name: String?) = apply { this.name = name }
        fun withEmailIdentifier(email: String?) = apply { this.email = email }
        fun build(): Identity = AnonymousIdentity(name, email)
    }
}

enum class Zendesk {
    INSTANCE;

    var zendeskUrl: String = ""
        private set
    var appId: String = ""
        private set
    var clientId: String? = null
        private set
    var identity: Identity? = null
        private set

    fun init(context: Context, zendeskUrl: String, appId: String, clientId: String?) {
        this.zendeskUrl = zendeskUrl.trimEnd('/')
        this.appId = appId
        this.clientId = clientId
    }

    fun isInitialized(): Boolean = zendeskUrl.isNotEmpty()

    fun setIdentity(identity: Identity) {
        this.identity = identity
    }
}
