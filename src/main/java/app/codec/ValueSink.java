/*
 * Declares the sequential write side that pairs with ValueCursor: typed writes in call order,
 * flush, and sinkFor, writerFor and writerAt to switch into a scope or a slot-addressed
 * ValueWriter.
 */
package app.codec;

import panels.EditorPanelState;

import listeners.AdjustListener;

import blocks.StartProcessingBlock;

public interface ValueSink {
    void writeInt(int value);
    void writeLong(long value);
    void writeFloat(float value);
    void writeFlag(boolean value);
    void writeShort(short value);
    void writeDouble(double value);
    void writeChar(char value);
    void writeText(String value);
    void writeObject(StartProcessingBlock block, Object value);
    ValueSink sinkFor(EditorPanelState scope);
    ValueWriter writerFor(EditorPanelState scope);
    ValueWriter writerAt(EditorPanelState scope, int slot);
    void writeSlot(EditorPanelState scope, int slot);
    void writeByte(byte value);

    void flush();

    AdjustListener getListener();
}
