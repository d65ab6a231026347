package tallador

/**
 * Decides, per completed resource, whether it counts toward a view's network settled metric.
 */
interface ResourceFilter {
    /**
     * Indicates whether the resource should be taken into account for the network settled metric.
     *
     * @param context information about the completed resource
     * @return <code>true</code> to indicate that the resource should be taken into account,
     * <code>false</code> otherwise
     */
    fun accept(context: NetworkSettledResourceContext): Boolean
}
