package com.example.bidmanagement.viewmodel;

import app.coroutines.SessionManager;

import androidx.emoji2.text.p_2;
import androidx.lifecycle.d0_2;

/**
 * Exposes one deposit history result holder backed by the repository.
 */
public final class FundDepositHistoryViewModel extends SessionManager {

    public final d0_2 depositHistory;
    public final p_2 repository;

    public FundDepositHistoryViewModel(p_2 repository) {
        this.repository = repository;
        this.depositHistory = new d0_2();
    }
}
