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
    private final int id;
    @NonNull
    private final String title;
    private final int unlockNum;

    public RslDrama(int id, @NonNull String title, int unlockNum) {
        this.id = id;
        this.title = title;
        this.unlockNum = unlockNum;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public int getUnlockNum() {
        return unlockNum;
    }
}
