package ixvelio.app.remove.melvovan.screen.home.view

import android.view.View

/** The click listener the fixed-ratio template cell models hand to their views (as [EditorScreenState]). */
typealias TemplateClickListener = View.OnClickListener
