/*
 * Wraps a descriptor, keeping its name and appending a Flutter segment to its path; for example,
 * path "a/b" with bridge path "x" gives "a/b|flutter|x".
 */
package app.analytics

internal class FlutterDescriptor(descriptor: TargetDescriptor, eventBridgeTargetPath: String) : TargetDescriptor {
    private val baseName: String = descriptor.name()
    private val fullPath: String = descriptor.path() + "|flutter|" + eventBridgeTargetPath

    override fun path(): String = fullPath

    override fun name(): String = baseName
}
