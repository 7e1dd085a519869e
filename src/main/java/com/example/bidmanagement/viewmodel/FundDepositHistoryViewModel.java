/*
 * A SessionManager subclass holding the injected repository and one depositHistory LiveData,
 * created empty; no method here posts a value to it.
 */
package com.example.bidmanagement.viewmodel;

import app.coroutines.SessionManager;

import androidx.emoji2.text.p_2;
import androidx.lifecycle.MutableLiveData;

public final class FundDepositHistoryViewModel extends SessionManager {

    public final MutableLiveData depositHistory;
    public final p_2 repository;

    public FundDepositHistoryViewModel(p_2 repository) {
        this.repository = repository;
        this.depositHistory = new MutableLiveData();
    }
}
