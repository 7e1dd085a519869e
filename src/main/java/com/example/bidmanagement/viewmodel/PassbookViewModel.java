/*
 * A SessionManager subclass holding the injected repository and one passbookResult LiveData,
 * created empty; no method here writes it.
 */
package com.example.bidmanagement.viewmodel;

import app.coroutines.SessionManager;

import androidx.emoji2.text.p_2;
import androidx.lifecycle.MutableLiveData;

public final class PassbookViewModel extends SessionManager {

    public final MutableLiveData passbookResult;
    public final p_2 repository;

    public PassbookViewModel(p_2 repository) {
        this.repository = repository;
        this.passbookResult = new MutableLiveData();
    }
}
