package platform

/** Holds a [pending] value until it is taken or cleared. */
interface PendingHolder {
    var pending: Any?
}
