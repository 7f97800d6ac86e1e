package kc

/** A function reference bound to a screen's no-argument method, as the decompiled screen content casts it. */
interface e_2 : dc.a_2
