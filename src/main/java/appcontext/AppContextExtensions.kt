package appcontext

import android.app.Application
import android.content.Context

/** The application's context, as callers that hold the application ask for it. */
fun Application.appContext(): Context = applicationContext
