/*
 * Models a request's state as Loading, Success or Error; `out T` lets Loading and Error, typed
 * Nothing, stand in for any BaseResponse<T>.
 */
package com.example.bidmanagement.api.response

sealed class BaseResponse<out T> {
    data class Loading(
        val nothing: Void? = null
    ) : BaseResponse<Nothing>()

    data class Success<T>(
        val data: T? = null
    ) : BaseResponse<T>()

    data class Error(
        val msg: String?
    ) : BaseResponse<Nothing>()

}
