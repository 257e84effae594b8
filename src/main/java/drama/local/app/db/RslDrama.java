/*
 * Room entity for table rslDrama: an int id key, a non-null title and an unlock count.
 */
package drama.local.app.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 本地短剧解锁记录，表 rslDrama
 */
@Entity(tableName = "rslDrama")
public class RslDrama {
    @PrimaryKey
    public int id;
    @NonNull
    public String title = "";
    public int unlockNum;
}
