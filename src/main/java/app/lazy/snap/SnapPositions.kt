package app.lazy.snap

public object SnapPositions {
  // Places the item in the middle between the start and end scroll offsets
  private val centerPosition: (LazyLayoutInfo, LazyItemInfo) -> Int = { layoutInfo, item ->
    val min = layoutInfo.startScrollOffset
    val max = layoutInfo.endScrollOffset - min - item.size
    min + max / 2
  }

  // Aligns the item with the start scroll offset
  private val startPosition: (LazyLayoutInfo, LazyItemInfo) -> Int = { layoutInfo, _ ->
    layoutInfo.startScrollOffset
  }

  // Aligns the item's end with the end scroll offset
  private val endPosition: (LazyLayoutInfo, LazyItemInfo) -> Int = { layoutInfo, item ->
    layoutInfo.endScrollOffset - item.size
  }

  /**
   * E.g. start 10, end 110, size 20: max = 110 - 10 - 20 = 80, so the offset is 10 + 40 = 50 and
   * the item spans 50..70.
   */
  public val center: (LazyLayoutInfo, LazyItemInfo) -> Int
    public get() = centerPosition
  public val start: (LazyLayoutInfo, LazyItemInfo) -> Int
    public get() = startPosition
}
