package ixvelio.app.remove.screen.expression

import android.content.Context

/**
 * The expression feature's app-wide state holder: a Koin single over the application context
 * (ad definition 15), handed to the image processing service (core definition 28).
 */
class ExpressionViewModel(val context: Context)
