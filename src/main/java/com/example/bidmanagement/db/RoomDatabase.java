/*
 * Abstract database base exposing a static volatile instance slot and a shared lock object.
 */
package com.example.bidmanagement.db;

import persistence.BaseDatabase;

public abstract class RoomDatabase extends BaseDatabase {
    public static volatile RoomDatabase instance;
    public static final Object lock = new Object();
}
