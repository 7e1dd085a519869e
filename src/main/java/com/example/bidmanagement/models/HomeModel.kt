/*
 * Bundles a list of Article items with a status string and result count.
 */
package com.example.bidmanagement.models

/**
 * Every parameter has a default, so HomeModel() gives no articles, empty status and zero total.
 */
data class HomeModel(
    val articles: ArrayList<Article> = ArrayList(),
    val status: String="",
    val totalResults: Int=0
)
