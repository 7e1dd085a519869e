/*
 * Models the app settings reply as plain data: an outer envelope holding a status flag, message,
 * error code, error details and meta, with the settings themselves nested in Data.
 */
package com.example.bidmanagement.api.response

/**
 * Every property is non-nullable and has no default, so any code constructing this type must
 * supply a value for each one; data and error are both present together rather than one replacing
 * the other.
 */
data class  AppSettingsResponse(
    val data: Data,
    val error: ErrorResponse,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
) {
    /**
     * Each setting, including flags such as IS_BID_PLACE_ACTIVE and limits such as
     * MINIMUM_DEPOSIT_LIMIT, is typed as String, so callers must convert it to a boolean, number
     * or time themselves and handle text that does not parse.
     */
    data class Data(
        val ACTIVE_BANK_VERIFICATION_PG: String,
        val ACTIVE_PAYIN_GATEWAY: String,
        val ACTIVE_PAYOUT_GATEWAY: String,
        val APP_PACKAGE_NAME: String,
        val APP_VERSIONS: String,
        val APP_VERSIONS_TEST: String,
        val BANK_ACCOUNT_CHANGE_CHARGE: String,
        val GAME_RATE: String,
        val HOME_SCREEN_TOP_TEXT_MESSAGE: String,
        val IS_BID_PLACE_ACTIVE: String,
        val IS_NEW_REGISTRATION_ACTIVE: String,
        val IS_WALLET_DEPOSIT_ACTIVE: String,
        val IS_WALLET_WITHDRAW_ACTIVE: String,
        val MAXIMUM_DEPOSIT_LIMIT: String,
        val MAXIMUM_FIRST_TIME_DEPOSIT: String,
        val MINIMUM_DEPOSIT_LIMIT: String,
        val MINIMUM_WITHDRAW_LIMIT: String,
        val NOTICE_BOARD: String,
        val REFERER_EARNING_BONUS: String,
        val SUPPORT_NUMBER: String,
        val WELCOME_BONUS: String,
        val WITHDRAW_AMOUNT_MANUAL_VERIFICATION: String,
        val WITHDRAW_CLOSE_TIME: String,
        val WITHDRAW_OPEN_TIME: String,
        val WITHDRAW_RULES: String,
        val DP_APP_CASHBONUS_BANNER_VISIBLE: String,
        val RANI_APP_CASHBONUS_BANNER_VISIBLE: String,
        val SHOULD_REDIRECT_TO_WHATSAPP: String,
        val SHOULD_REDIRECT_TO_TELEGRAM: String,
        val WITHDRAW_URL: String,
        val DEPOSIT_URL: String,
        val AUTH_TOKEN_EXPIRY_TIME_IN_MINUTE: String,
        val IS_BANK_VERIFICATION_SERVICE_UP: String,
        val IS_OTP_SEND_SERVICE_DOWN: String,
        val CHART_URL: String
    )




    /**
     * Declares no properties, so an instance carries no data beyond its type.
     */
    class Error

    /**
     * serverTimeStamp is kept as raw text; no parsing or time zone handling happens here.
     */
    data class Meta(
        val serverTimeStamp: String
    )
}
