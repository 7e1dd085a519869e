/*
 * Wraps one transaction id string; copy and equality work by value.
 */
package com.example.bidmanagement.api.request

data class WalletDepositStatusRequest(val transaction_id: String)
