// Stand-in for androidx.room:room-paging 2.6.1 (Maven Central serves only room-paging 2.8.4, which
// needs room-runtime 2.8): a PagingSource that pages a Room query with LIMIT/OFFSET and invalidates
// itself when one of the observed tables changes.
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {

    constructor(
        supportSQLiteQuery: SupportSQLiteQuery,
        db: RoomDatabase,
        vararg tables: String,
    ) : this(RoomSQLiteQuery.copyFrom(supportSQLiteQuery), db, *tables)

    private val itemCount = AtomicInteger(INITIAL_ITEM_COUNT)
    private val registered = AtomicBoolean(false)
    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        return withContext(db.queryExecutor.asCoroutineDispatcher()) {
            if (registered.compareAndSet(false, true)) {
                db.invalidationTracker.addWeakObserver(observer)
            }
            val tempCount = itemCount.get()
            if (tempCount == INITIAL_ITEM_COUNT) {
                db.withTransaction {
                    val count = queryItemCount()
                    itemCount.set(count)
                    queryDatabase(params, count)
                }
            } else {
                val result = queryDatabase(params, tempCount)
                db.invalidationTracker.refreshVersionsSync()
                if (invalid) LoadResult.Invalid() else result
            }
        }
    }

    protected abstract fun convertRows(cursor: Cursor): List<Value>

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? {
        val initialLoadSize = state.config.initialLoadSize
        return when {
            state.anchorPosition == null -> null
            else -> maxOf(0, state.anchorPosition!! - (initialLoadSize / 2))
        }
    }

    override val jumpingSupported: Boolean
        get() = true

    private fun queryItemCount(): Int {
        val countQuery = "SELECT COUNT(*) FROM ( ${sourceQuery.sql} )"
        val sqLiteQuery = RoomSQLiteQuery.acquire(countQuery, sourceQuery.argCount)
        sqLiteQuery.copyArgumentsFrom(sourceQuery)
        val cursor = db.query(sqLiteQuery)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            sqLiteQuery.release()
        }
    }

    private fun queryDatabase(params: LoadParams<Int>, count: Int): LoadResult<Int, Value> {
        val key = params.key ?: 0
        val limit = when (params) {
            is LoadParams.Prepend -> if (key < params.loadSize) key else params.loadSize
            else -> params.loadSize
        }
        val offset = when (params) {
            is LoadParams.Prepend -> if (key < params.loadSize) 0 else key - params.loadSize
            is LoadParams.Append -> key
            is LoadParams.Refresh -> if (key >= count) maxOf(0, count - params.loadSize) else key
        }
        val limitOffsetQuery = "SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $limit OFFSET $offset"
        val sqLiteQuery = RoomSQLiteQuery.acquire(limitOffsetQuery, sourceQuery.argCount)
        sqLiteQuery.copyArgumentsFrom(sourceQuery)
        val cursor = db.query(sqLiteQuery)
        val data: List<Value>
        try {
            data = convertRows(cursor)
        } finally {
            cursor.close()
            sqLiteQuery.release()
        }
        val nextPosToLoad = offset + data.size
        val nextKey = if (data.isEmpty() || data.size < limit || nextPosToLoad >= count) null else nextPosToLoad
        val prevKey = if (offset <= 0 || data.isEmpty()) null else offset
        return LoadResult.Page(
            data = data,
            prevKey = prevKey,
            nextKey = nextKey,
            itemsBefore = offset,
            itemsAfter = maxOf(0, count - nextPosToLoad),
        )
    }

    private companion object {
        const val INITIAL_ITEM_COUNT = -1
    }
}
