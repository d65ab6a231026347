package com.norletix.go_app.core.arch.crud

import okhttp3.ResponseBody

const val UNSET_ID = -1

/**
 * Wrapper class for the result of Create, Read, Update, Delete (CRUD) operations.
 *
 * Return [Success] results on successful completion of CRUD operations and [Error] results in the
 * case of any errors.
 */
sealed class CrudResult<out D> {
    data class Success<D>(val data: D? = null) : CrudResult<D>()
    /**
     * Typed with Nothing so that, through the out variance, one Error fits any CrudResult<D>.
     */
    data class Error(val error: Throwable? = null, val errorBody: ResponseBody? = null) : CrudResult<Nothing>()
}
