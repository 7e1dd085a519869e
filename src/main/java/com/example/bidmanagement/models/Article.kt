/*
 * Serializable article record; source is a var, so unlike the other fields it can be replaced
 * after construction.
 */
package com.example.bidmanagement.models

import java.io.Serializable
import news.NewsSource

data class Article(
    val id: Int,
    val author: String,
    val content: String,
    val description: String,
    val publishedAt: String,
    var source: NewsSource,
    val title: String,
    val url: String,
    val urlToImage: String
) : Serializable
