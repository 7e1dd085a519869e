/*
 * Immutable data class for one past bid's text fields and integer digit, point and status-icon
 * values; equality compares all nine fields.
 */
package com.example.bidmanagement.models

data class MyBidsHistoryModel(
    val myBidTitle:String,
    val myBidGameType:String,
    val myBidDigit:Int,
    val myBidPoint:Int,
    val myBidId:String,
    val myBidDate:String,
    val myBidTransactionTime:String,
    val myBidStatus:String,
    val myBidStatusIcon:Int,
)
