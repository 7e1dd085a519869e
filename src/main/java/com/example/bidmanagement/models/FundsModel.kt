/*
 * Groups an image reference with title and description text, all required.
 */
package com.example.bidmanagement.models

data class FundsModel(
    val imageResId: Int,        // Image resource ID
    val title: String,
    val description: String
)
