/*
 * Forwards each invoke to the wrapped producer and returns whatever ViewModelStoreOwner that
 * producer gives.
 */
package com.norletix.go_app.features.issues.view

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

public class IssuesFragmentOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
  public override operator fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
