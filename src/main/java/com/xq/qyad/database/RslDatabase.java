/*
 * Declares a Room database at schema version 1 whose only entity is RslDrama; Companion is an
 * empty holder.
 */
package com.xq.qyad.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import drama.local.app.db.RslDrama;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Database(entities = {RslDrama.class}, version = 1)
public abstract class RslDatabase extends RoomDatabase {

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {

        }

        /**
         * Ignores the marker and delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
