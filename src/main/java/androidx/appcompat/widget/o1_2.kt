package androidx.appcompat.widget

/** The item click listener a Toolbar gives its ActionMenuView (ActionMenuView.OnMenuItemClickListener). */
typealias o1_2 = ActionMenuView.OnMenuItemClickListener
