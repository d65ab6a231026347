/*
 * Filter that leaves every completed resource out of the network settled metric.
 */
package tallador

class RejectAllResourceFilter : ResourceFilter {
    override fun accept(context: NetworkSettledResourceContext): Boolean {
        return false
    }
}
