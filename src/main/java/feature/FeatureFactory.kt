package feature

import c2.e
import q2.l_2

/**
 * Implementations also supply q2.l_2's members, as NoOpFeatureFactory does with a and b.
 */
interface FeatureFactory : q2.l_2 {
    fun createFeature(): e
}
