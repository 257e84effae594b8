/*
 * Robolectric tests of RslDatabase's schema: a fresh in-memory database takes a raw rslDrama row
 * and clearAllTables empties it, and opening a file whose rslDrama table lacks unlockNum fails
 * Room's check.
 */
package com.xq.qyad.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RslDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void createdSchemaValidatesAndClears() {
        // Main-thread queries are allowed because Robolectric runs the test on the main thread.
        RslDatabase db = Room.inMemoryDatabaseBuilder(context, RslDatabase.class)
                .allowMainThreadQueries().build();
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // Inserted through raw SQL, since RslDramaDao declares no methods.
        sql.execSQL("INSERT INTO rslDrama (id, title, unlockNum) VALUES (?, ?, ?)",
                new Object[]{1, "drama", 3});
        db.clearAllTables();
        try (Cursor c = sql.query("SELECT COUNT(*) FROM rslDrama")) {
            c.moveToFirst();
            assertEquals(0, c.getInt(0));
        }
        db.close();
    }

    @Test
    public void openRejectsATableOfAnotherShape() {
        // Plain SQLite writes the file first, with a two-column rslDrama table and user version 1,
        // so Room finds an existing database instead of creating one.
        File file = context.getDatabasePath("rsl.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE rslDrama (id INTEGER PRIMARY KEY, title TEXT)");
        old.setVersion(1);
        old.close();
        RslDatabase db = Room.databaseBuilder(context, RslDatabase.class, "rsl.db")
                .allowMainThreadQueries().build();
        // Room opens lazily, so the check runs at getWritableDatabase and throws
        // IllegalStateException naming the table.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> db.getOpenHelper().getWritableDatabase());
        assertTrue(e.getMessage().contains("rslDrama"));
    }
}
