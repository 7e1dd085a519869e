package com.example.bidmanagement.api.response

data class ErrorResponse(
    val error: Error,
    val errorCode: String
) {
    /** The first field error of the payload, as the handlers show it. */
    fun getFirstError(): String = error.errorsPayload.errors[0]

    data class Error(
        val code: String,
        val errorsPayload: ErrorsPayload
    ) {
        data class ErrorsPayload(
            val errors: List<String>
        )
    }
}
