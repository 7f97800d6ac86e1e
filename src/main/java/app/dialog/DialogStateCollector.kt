package app.dialog

/** A RecyclerView adapter, under the name SwitchRunnable's data-set-changed branch casts its target to. */
typealias DialogStateCollector = androidx.recyclerview.widget.RecyclerView.Adapter<*>
