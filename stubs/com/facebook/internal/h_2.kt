// Stand-in for the Facebook SDK's CallbackManagerImpl.RequestCodeOffset (com.facebook.internal.h_2).
package com.facebook.internal

/** The activity request codes the SDK's features use, from the SDK's base offset. */
enum class h_2(private val offset: Int) {
    Login(0);

    /** The request code (toRequestCode). */
    fun a(): Int = 0xface + offset
}
