package androidx.appcompat.app

import androidx.appcompat.widget.ActionBarContainer

/** AppCompat's window decor action bar (WindowDecorActionBar), whose animation update listener the code copies. */
typealias N_2 = WindowDecorActionBar

/** The view that holds the action bar (its `mContainerView`). */
val WindowDecorActionBar.j_3: ActionBarContainer
    get() = ActionBarFields.containerView(this)
