package listener

import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.c0_2

/** A generated model's click listener: Epoxy's wrapped model click listener, set on the item view. */
open class ClickAdapter(listener: OnModelClickListener<*, *>) : c0_2(listener)
