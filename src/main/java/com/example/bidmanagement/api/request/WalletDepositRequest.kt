/*
 * Wraps the deposit amount as a String, unlike the Int amount in UpdatePaymentStatusRequest.
 */
package com.example.bidmanagement.api.request

data class WalletDepositRequest(val amount: String)
