package com.norletix.go_app.features.tires.presentation.list

import kotlin.jvm.internal.Lambda

/**
 * A one-argument function that ignores its argument and returns null.
 */
object NullItemKeyLambda : Lambda<Void?>(1), Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? = null
}
