package androidx.appcompat.widget

/** AppCompat's EditText (the view whose input connection hands committed keyboard content on). */
typealias w_2 = AppCompatEditText
