/*
 * A SessionManager subclass holding the injected repository and one bankResult LiveData, created
 * empty; no method of this class posts to it.
 */
package com.example.bidmanagement.viewmodel;

import app.coroutines.SessionManager;

import androidx.emoji2.text.p_2;

import androidx.lifecycle.MutableLiveData;

public final class ChangeBankDetailsViewModel extends SessionManager {

    public final MutableLiveData bankResult;
    public final p_2 repository;

    public ChangeBankDetailsViewModel(p_2 repository) {
        this.repository = repository;
        this.bankResult = new MutableLiveData();
    }
}
