package logging

import android.app.Application
import app.di.LoggingEventListener
import okhttp3.Call
import okhttp3.EventListener

/** Gives each call of the backend client its own [LoggingEventListener] (DefinitionFactory kind 19). */
class LoggingEventListenerFactory(val application: Application) : EventListener.Factory {

    override fun create(call: Call): EventListener = LoggingEventListener()
}
