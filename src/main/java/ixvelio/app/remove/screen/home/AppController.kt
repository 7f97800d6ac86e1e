package ixvelio.app.remove.screen.home

import android.content.Context

/** App-wide helper the home screen holds for its lifetime; built once over the application context. */
class AppController(val context: Context)
