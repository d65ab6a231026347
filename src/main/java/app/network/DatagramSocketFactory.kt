/*
 * Supplies UDP sockets and packets through one interface so callers need not construct them
 * directly; creating a socket may throw SocketException.
 */
package app.network

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException

interface DatagramSocketFactory {

    @Throws(SocketException::class)
    fun createSocket(): DatagramSocket

    fun createReceivePacket(buffer: ByteArray): DatagramPacket

    fun createSendPacket(buffer: ByteArray, address: InetAddress, port: Int): DatagramPacket
}
