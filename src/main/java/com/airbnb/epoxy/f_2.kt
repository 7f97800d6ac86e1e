package com.airbnb.epoxy

/** A marker interface the multi-role holders declare; it adds no members of its own. */
interface f_2
