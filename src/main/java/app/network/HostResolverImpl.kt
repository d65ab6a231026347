package app.network

import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Default implementation of [HostResolver] that uses [InetAddress.getByName].
 */
class HostResolverImpl : HostResolver {
    /**
     * A literal IP string is only parsed; a host name may block on lookup.
     */
    @Throws(UnknownHostException::class)
    override fun resolveHost(host: String): InetAddress = InetAddress.getByName(host)
}
