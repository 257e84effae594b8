/*
 * Room DAO interface for the drama table, declaring no query methods.
 */
package drama.local.app.db;

import androidx.room.Dao;

@Dao
public interface RslDramaDao {
}
