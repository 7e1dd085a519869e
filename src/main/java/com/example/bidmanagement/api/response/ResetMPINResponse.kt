package com.example.bidmanagement.api.response

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable with a null default, so absent keys leave null and callers must
 * null-check.
 */
data class ResetMPINResponse(

	@JsonField("data")
	val data: Data? = null,

	@JsonField("meta")
	val meta: Meta? = null,

	@JsonField("errorCode")
	val errorCode: String? = null,

	@JsonField("message")
	val message: String? = null,

	@JsonField("error")
	val error: ErrorResponse? = null,

	@JsonField("status")
	val status: Boolean? = null
) {
	/**
	 * The inner key is capitalised "Message", unlike the top-level "message" field.
	 */
	data class Data (
		@JsonField("Message")
		val message: String? = null,
		val mobile: String? = null,
		val userName: String? = null,
		val refererCode: String? = null,
		val id: Int? = null
	)

	class Error

	data class Meta (
		@JsonField("serverTimeStamp")
		val serverTimeStamp: String? = null
	)
}
