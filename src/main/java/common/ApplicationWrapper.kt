package common

import android.app.Application
import android.content.ContextWrapper

/** A context wrapper over the application (ControllerFactory variant 9). */
class ApplicationWrapper(application: Application) : ContextWrapper(application)
