package com.example.bidmanagement.activity

import app.auth.callbacks.HiltInjectedActivity

/**
 * Base of the app's activities: injection and the view-model factory come from
 * HiltInjectedActivity.
 */
open class MyBaseActivity : HiltInjectedActivity()
