/*
 * Empty type with no methods, implemented by BlurBgActivityHolder.
 */
package ixvelio.app.remove.screen.blurbg;

public interface BlurBgCallbacks {
}
