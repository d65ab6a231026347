/*
 * Exposes a Compose LazyListItemInfo as a LazyItemInfo by forwarding index, offset and size to the
 * wrapped item on each read.
 */
package app.lazy.snap

import androidx.compose.foundation.lazy.LazyListItemInfo

internal class LazyItemInfoAdapter(private val lazyListItem: LazyListItemInfo) : LazyItemInfo() {
  public override val index: Int
    public get() = lazyListItem.index
  public override val offset: Int
    public get() = lazyListItem.offset
  public override val size: Int
    public get() = lazyListItem.size
}
