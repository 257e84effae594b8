/*
 * Room's concrete RslDatabase, built around the single rslDrama table. createOpenHelper hands Room
 * a delegate that creates the table on first use and checks the on-disk schema against the
 * expected columns. The delegate also forwards create, open and destructive-migration events to
 * any registered callbacks. clearAllTables empties the table, and the invalidation tracker watches
 * it for changes. The identity hash inserted into room_master_table is the same string passed to
 * RoomOpenHelper, and the two must stay in step.
 */
package com.xq.qyad.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import drama.local.app.db.RslDramaDao;
import drama.local.app.db.RslDramaDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class RslDatabase_Impl extends RslDatabase {

    /**
     * Deletes all rows inside a transaction, then checkpoints the WAL and vacuums to return freed
     * space to the file.
     */
    @Override
    public void clearAllTables() {
        // Fails fast on the main thread, since the delete, checkpoint and VACUUM all block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `rslDrama`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so the checkpoint happens even if the delete threw; the cursor is
            // closed at once because only the side effect is wanted.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer one is
            // still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Watches only rslDrama; the empty maps mean no shadow tables or views are tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "rslDrama");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Delegate version 1 matches the version in the @Database annotation.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `rslDrama` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `unlockNum` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room reads this stored hash on open and compares it with the identity hash given
                // to RoomOpenHelper, so the two strings must change together.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '292907beb0b5a56711a4330373993463')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `rslDrama`");
                // mCallbacks is null when no callbacks were registered, hence the check before
                // each loop.
                if (RslDatabase_Impl.this.mCallbacks != null) {
                    int size = RslDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        RslDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (RslDatabase_Impl.this.mCallbacks != null) {
                    int size = RslDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        RslDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Stores the database and initialises the tracker before user callbacks run, so
                // those callbacks see a ready database.
                RslDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                RslDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (RslDatabase_Impl.this.mCallbacks != null) {
                    int size = RslDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        RslDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes FTS sync triggers before any migration; this schema declares no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Expected columns: id is a non-null INTEGER and primary key position 1, title is
                // non-null TEXT, and unlockNum is a non-null INTEGER.
                HashMap columns = new HashMap(3);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("unlockNum", new TableInfo.Column("unlockNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The empty sets mean no foreign keys and no indices are expected.
                TableInfo tableInfo = new TableInfo("rslDrama", columns, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(supportSQLiteDatabase, "rslDrama");
                // Passes only on an exact match; otherwise the message shows the expected and
                // found table for diagnosis.
                if (tableInfo.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "rslDrama(com.xq.qyad.database.RslDrama).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
            }
        }, "292907beb0b5a56711a4330373993463", "6f74bcdc90a612a5d2fdf288d4c4c0b2")).build());
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps the DAO class to the type converters it needs, so Room can supply them when the DAO
        // is created.
        HashMap converters = new HashMap();
        converters.put(RslDramaDao.class, RslDramaDao_Impl.getRequiredConverters());
        return converters;
    }
}
