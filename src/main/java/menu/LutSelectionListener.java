/*
 * A callback for when a LUT item is chosen and for when the selection is dismissed.
 */
package menu;

import ixvelio.app.remove.network.model.LUTItem;

public interface LutSelectionListener {
    void onLutSelected(LUTItem LUTItem);
    void onDismissed();
}
