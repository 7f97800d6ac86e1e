package com.google.android.material.textfield;

/**
 * A Material text-field callback interface under its shrunk name. The app's merged listener class
 * implements it but none of its callers use a member of it, so it declares none.
 */
public interface w_2 {
}
