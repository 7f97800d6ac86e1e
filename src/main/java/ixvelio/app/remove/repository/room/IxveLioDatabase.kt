package ixvelio.app.remove.repository.room

import androidx.room.Database
import androidx.room.RoomDatabase
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.network.model.LUTItem

/** The app's Room database `ixvelio-database`: video-enhancement tasks and cached LUT filters. */
@Database(entities = [EnhanceVideoTask::class, LUTItem::class], version = 3, exportSchema = false)
abstract class IxveLioDatabase : RoomDatabase() {

    abstract fun enhanceVideoTaskDao(): EnhanceVideoTaskDao

    abstract fun lutItemDao(): LUTItemDao
}
