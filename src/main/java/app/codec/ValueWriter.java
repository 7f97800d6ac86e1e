/*
 * Declares slot-addressed writes, the counterpart of ValueReader, where each value goes to a scope
 * and a slot. beginSink turns a slot into a sequential ValueSink, as ValueReader.readCursor does
 * for reads. writeRef takes its two slots before the scope, unlike every other method here, so
 * check argument order at call sites.
 */
package app.codec;

import panels.EditorPanelState;

import collectors.ScreenStateCollector;

import blocks.StartProcessingBlock;

public interface ValueWriter {
    void writeLong(EditorPanelState scope, int slot, long value);
    void writeDouble(ScreenStateCollector scope, int slot, double value);
    void writeFloat(EditorPanelState scope, int slot, float value);
    void writeBoolean(EditorPanelState scope, int slot, boolean value);
    void writeByte(ScreenStateCollector scope, int slot, byte value);
    void writeShort(ScreenStateCollector scope, int slot, short value);
    void writeString(EditorPanelState scope, int slot, String value);

    void writeValue(EditorPanelState scope, int slot, StartProcessingBlock block, Object value);

    void writePayload(EditorPanelState scope, int slot, StartProcessingBlock block, Object value);

    ValueSink beginSink(ScreenStateCollector scope, int slot);
    void writeChar(ScreenStateCollector scope, int slot, char value);

    boolean isNull(EditorPanelState scope);

    void writeRef(int slot, int refSlot, EditorPanelState scope);

    void close(EditorPanelState scope);
}
