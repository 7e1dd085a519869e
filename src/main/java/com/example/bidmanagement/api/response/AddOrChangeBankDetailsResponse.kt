/*
 * Response envelope pairing a status flag, message and error fields with nested bank-detail data
 * and meta.
 */
package com.example.bidmanagement.api.response

data class AddOrChangeBankDetailsResponse(
    val data: Data,
    val error: ErrorResponse,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
) {
    /**
     * createdAt and updatedAt are typed Any, so readers must check their type before use.
     */
    data class Data(
        val account: String,
        val active: Boolean,
        val createdAt: Any,
        val id: Int,
        val ifsc: String,
        val name: String,
        val updatedAt: Any,
        val userId: Int,
        val bankName: String
    )
    class Error

    data class Meta(
        val serverTimeStamp: String
    )
}
