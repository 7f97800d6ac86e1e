package R3

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/** Room's database builder. */
typealias DatabaseBuilder = RoomDatabase.Builder<RoomDatabase>

/** `Room.databaseBuilder(context, databaseClass, name)` for a class known only at run time. */
@Suppress("UNCHECKED_CAST")
fun DatabaseBuilder(context: Context, databaseClass: Class<*>, name: String): DatabaseBuilder =
    Room.databaseBuilder(context, databaseClass as Class<RoomDatabase>, name)
