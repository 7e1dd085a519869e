/*
 * A SessionManager subclass adding no fields or methods of its own.
 */
package com.example.bidmanagement.viewmodel;

import app.coroutines.SessionManager;

public final class WalletViewModel extends SessionManager {
}
