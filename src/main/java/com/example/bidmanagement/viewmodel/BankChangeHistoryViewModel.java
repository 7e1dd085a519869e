/*
 * A SessionManager subclass holding the injected repository and one historyResult LiveData, which
 * starts empty and is never written by this class.
 */
package com.example.bidmanagement.viewmodel;

import app.coroutines.SessionManager;

import androidx.emoji2.text.p_2;
import androidx.lifecycle.MutableLiveData;

public final class BankChangeHistoryViewModel extends SessionManager {

    public final MutableLiveData historyResult;
    public final p_2 repository;

    public BankChangeHistoryViewModel(p_2 repository) {
        this.repository = repository;
        this.historyResult = new MutableLiveData();
    }
}
