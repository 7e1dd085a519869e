package com.example.bidmanagement.viewmodel;

import app.coroutines.SessionManager;

import androidx.emoji2.text.p_2;
import androidx.lifecycle.d0_2;

/**
 * Exposes one history result holder backed by the repository.
 */
public final class BankChangeHistoryViewModel extends SessionManager {

    public final d0_2 historyResult;
    public final p_2 repository;

    public BankChangeHistoryViewModel(p_2 repository) {
        this.repository = repository;
        this.historyResult = new d0_2();
    }
}
