package unnamed

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The spec is nullable, so this hook can run without a spec instance.
 */
object MigrationHelper {
    // Default post-migration hook: nothing to do beyond requiring a database.
    fun checkDatabase(spec: AutoMigrationSpec?, db: SupportSQLiteDatabase) {}
}
