/*
 * Models the MPIN reset reply; unlike the other replies, every field is nullable with a null
 * default, so any absent JSON key reads as null.
 */
package com.example.bidmanagement.api.response

import com.google.gson.annotations.SerializedName

data class ResetMPINResponse(

	@SerializedName("data")
	val data: Data? = null,

	@SerializedName("meta")
	val meta: Meta? = null,

	@SerializedName("errorCode")
	val errorCode: String? = null,

	@SerializedName("message")
	val message: String? = null,

	@SerializedName("error")
	val error: ErrorResponse? = null,

	@SerializedName("status")
	val status: Boolean? = null
) {
	data class Data (
		@SerializedName("Message")
		val message: String? = null,
		val mobile: String? = null,
		val userName: String? = null,
		val refererCode: String? = null,
		val id: Int? = null
	)

	class Error

	data class Meta (
		@SerializedName("serverTimeStamp")
		val serverTimeStamp: String? = null
	)
}
