package ixvelio.app.remove.melvovan.screen.home.view

import android.view.View

/** The click listener the template cell models hand to their views. */
typealias EditorScreenState = View.OnClickListener
