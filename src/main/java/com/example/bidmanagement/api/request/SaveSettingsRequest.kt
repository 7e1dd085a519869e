/*
 * Pairs a setting name with its value; both are kept as strings.
 */
package com.example.bidmanagement.api.request

data class SaveSettingsRequest(val setting_name: String, val setting_value: String)
