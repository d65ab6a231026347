package com.norletix.go_app.repositories

import com.norletix.go_app.models.RemotePagedListing

@Deprecated("")
interface SearchableRepository<T : Any> {
    /**
     * Results come back paged, and vehicleId is nullable.
     */
    fun search(query: String, vehicleId: Int?): RemotePagedListing<T>
}
