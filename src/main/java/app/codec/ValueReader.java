/*
 * Declares slot-addressed reads, where each value is fetched by a scope and an integer slot rather
 * than in sequence. readValue and readPayload take a fallback object alongside a
 * StartProcessingBlock. readCursor turns a slot into a sequential ValueCursor, the counterpart of
 * ValueCursor.readerFor. Some reads take an EditorPanelState scope and others a
 * ScreenStateCollector.
 */
package app.codec;

import panels.EditorPanelState;

import collectors.ScreenStateCollector;

import listeners.AdjustListener;

import blocks.StartProcessingBlock;

public interface ValueReader {
    void close(EditorPanelState scope);

    int readInt(EditorPanelState scope, int slot);
    long readLong(EditorPanelState scope, int slot);
    float readFloat(EditorPanelState scope, int slot);

    boolean readBoolean(EditorPanelState scope, int slot);
    int readSize(EditorPanelState scope);
    String readString(EditorPanelState scope, int slot);
    Object readValue(EditorPanelState scope, int slot, StartProcessingBlock block, Object fallback);

    Object readPayload(EditorPanelState scope, int slot, StartProcessingBlock block, Object fallback);

    ValueCursor readCursor(ScreenStateCollector scope, int slot);

    char readChar(ScreenStateCollector scope, int slot);
    byte readByte(ScreenStateCollector scope, int slot);
    short readShort(ScreenStateCollector scope, int slot);
    double readDouble(ScreenStateCollector scope, int slot);

    AdjustListener getListener();
}
