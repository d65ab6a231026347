/*
 * Builds plain java.net sockets and packets. Each packet covers the whole buffer, so its length is
 * always buffer.size.
 */
package app.network

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException

class DatagramSocketFactoryImpl : DatagramSocketFactory {

    @Throws(SocketException::class)
    override fun createSocket(): DatagramSocket {
        // The no-argument constructor binds to any free local port.
        return DatagramSocket()
    }

    override fun createReceivePacket(buffer: ByteArray): DatagramPacket {
        return DatagramPacket(buffer, buffer.size)
    }

    override fun createSendPacket(
        buffer: ByteArray,
        address: InetAddress,
        port: Int
    ): DatagramPacket {
        return DatagramPacket(buffer, buffer.size, address, port)
    }
}
