package clicks

import com.airbnb.epoxy.OnModelClickListener

/** The generated models' click listener under its other package name; the same as [listener.ClickAdapter]. */
class ClickAdapter(listener: OnModelClickListener<*, *>) : listener.ClickAdapter(listener)
