/*
 * Groups an integer amount with status, transaction id and request id strings.
 */
package com.example.bidmanagement.api.request

data class UpdatePaymentStatusRequest(val amount: Int,
                                      val status: String,
                                      val transaction_id: String,
                                      val request_id: String)
