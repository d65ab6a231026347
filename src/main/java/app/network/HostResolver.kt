package app.network

import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Provides an interface for resolving a server request
 * to an address. Implementing classes can define this
 * themselves.
 */
interface HostResolver {

    /**
     * Resolve a String [host] to a [InetAddress].
     */
    @Throws(UnknownHostException::class)
    fun resolveHost(host: String): InetAddress

}
