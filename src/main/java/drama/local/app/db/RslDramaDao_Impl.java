package drama.local.app.db;

import java.util.Collections;
import java.util.List;

/**
 * Implements the empty RslDramaDao. There are no query methods to carry.
 */
public final class RslDramaDao_Impl implements RslDramaDao {
    // The DAO uses no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
