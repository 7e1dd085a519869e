/*
 * Version record holding a version, URL, force-update flag and next version.
 */
package com.example.bidmanagement.models

data class AppVersions(
    val version: String,
    val url: String,
    val isForceUpdate: Boolean,
    val nextVersion: String
)
