/*
 * Immutable data class pairing an integer imageResId with title and description text.
 */
package com.example.bidmanagement.models

data class MyBidsModel(
    val imageResId: Int,
    val title: String,
    val description: String
)
