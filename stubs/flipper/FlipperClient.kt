// Stand-in for Flipper's client (com.facebook.flipper.core.FlipperClient, the desktop debugging
// bridge), which the app's release FlipperInitializer only names as a parameter type.
package flipper

interface FlipperClient {
    fun start()
    fun stop()
}
