package com.norletix.go_app.features.parts.part_work_order_form

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasOne(private val extrasProducer: (() -> CreationExtras)?,private val ownerDelegate: Lazy<ViewModelStoreOwner>):Lambda<CreationExtras>(0),()->CreationExtras{
  // Uses the supplied extras if any, else the owner's defaults, else empty extras
  public override fun invoke() : CreationExtras =extrasProducer?.let {
    // Supplied extras replace the owner's defaults entirely rather than merging with them.
    it()
  }?:ownerDelegate.let{
    {
      // This is only reached when extrasProducer is null, and it forces the lazy owner.
      it.value
    }
  }().let {
    (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
  }?:CreationExtras.Empty
}
