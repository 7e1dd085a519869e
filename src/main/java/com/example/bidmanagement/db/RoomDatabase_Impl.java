/*
 * Concrete database wiring for two tables, "article_table" and "added_bid_table", which the
 * invalidation tracker watches for changes. createOpenHelper builds a framework SQLite open
 * helper. Its callback wraps a SchemaDelegate that points back at this database and carries schema
 * version 1. No auto-migrations or migration specs are declared. AppDao is registered with an
 * empty list of required type converters.
 */
package com.example.bidmanagement.db;

import android.content.Context;

import delegates.SchemaDelegate;

import persistence.DatabaseConfiguration;
import persistence.TableChangeTracker;
import persistence.OpenHelperCallback;

import sqlite.OpenHelper;

import sqliteframework.FrameworkOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.AppDao;

import factories.OpenHelperFactory;

import app.intrinsics.KotlinHelpers;

public final class RoomDatabase_Impl extends RoomDatabase {
    public static final int version = 0;

    @Override
    public TableChangeTracker createInvalidationTracker() {
        // Each call creates a new tracker over the two table names given as the trailing
        // arguments.
        return new TableChangeTracker(this, new HashMap(0), new HashMap(0), "article_table", "added_bid_table");
    }

    @Override
    public OpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        SchemaDelegate delegate = new SchemaDelegate();
        // The delegate needs this database reference before the callback that wraps it is built.
        delegate.database = this;
        delegate.version = 1;
        OpenHelperCallback callback = new OpenHelperCallback(configuration, delegate);
        Context context = configuration.context;
        // Fails fast if the configuration carries no context.
        KotlinHelpers.assertParamNotNull(context, "context");
        ((OpenHelperFactory) configuration.openHelperFactory).getClass();
        return new FrameworkOpenHelper(context, configuration.name, callback, false, false);
    }

    @Override
    public List getAutoMigrations(LinkedHashMap linkedHashMap) {
        // Returns a new empty list on each call, so there are no automatic migrations.
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // AppDao needs no type converters, so it maps to an empty list.
        hashMap.put(AppDao.class, Collections.emptyList());
        return hashMap;
    }
}
