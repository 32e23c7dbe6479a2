/*
 * Declares the Room database: five entity tables, type converters shared by all of its DAOs, and
 * accessors for the connection, setting, account and widget DAOs.
 */
package com.pelrafen.an4.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Each schema step from 1 to 5 has an auto migration, so raising the version needs another entry
 * here.
 */
@Database(
    entities = [ConnectionEntity::class, CloudAccountEntity::class,
        ServerSettingEntity::class, CameraSettingEntity::class, WidgetEntity::class],
    version = 5,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 3, to = 4),
        AutoMigration(from = 4, to = 5)]
)
@TypeConverters(StringListConverter::class,
    CameraItemsListConverter::class, MapConverter::class)
abstract class RoomDB : RoomDatabase(){
    abstract fun servers(): ConnectionsDao
    abstract fun serverSettings(): ServerSettingsDao
    abstract fun accounts(): CloudAccountDao
    abstract fun widgets(): WidgetsDao
}
