package appcontext

import android.content.Context
import ixvelio.app.remove.IxveLioApplication

/** Hands out the application context. */
object AppContextHolder {
    @JvmStatic
    fun getContext(): Context = IxveLioApplication.appContext()

    /** The application context, as a property. */
    @JvmStatic
    val context: Context
        @JvmName("contextValue") get() = IxveLioApplication.appContext()

    @JvmStatic
    fun appContext(): Context = IxveLioApplication.appContext()

    @JvmStatic
    fun getInstance(): IxveLioApplication = IxveLioApplication.instance

    @JvmStatic
    fun get(): Context = IxveLioApplication.appContext()

    @JvmStatic
    fun getAppContext(): Context = IxveLioApplication.appContext()

    /** The application itself, for the definitions that are built over it. */
    @JvmStatic
    fun getApplication(): IxveLioApplication = IxveLioApplication.instance

    /** The application, under the property name Kotlin callers use. */
    val application: IxveLioApplication
        @JvmName("application") get() = IxveLioApplication.instance
}
