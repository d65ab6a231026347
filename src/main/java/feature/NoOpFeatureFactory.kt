package feature

import android.content.Context
import c2.e
import c2.g

/**
 * Each createFeature call returns a new g; a and b ignore their arguments.
 */
class NoOpFeatureFactory : FeatureFactory {
    override fun createFeature(): e = g()

    override fun b(sdkCore: X0.b_2, context: Context) {
    }

    override fun a(context: Context?) {
    }

}
