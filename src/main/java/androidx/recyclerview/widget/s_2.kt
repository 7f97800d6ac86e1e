package androidx.recyclerview.widget

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * RecyclerView's DividerItemDecoration (vertical lists) under the short name decompiled callers
 * use; `a` is its divider drawable.
 */
class s_2(context: Context) : DividerItemDecoration(context, VERTICAL) {
    var a: Drawable
        get() = drawable!!
        set(value) = setDrawable(value)
}
