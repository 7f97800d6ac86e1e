/*
 * Declares a sequential read cursor over typed values, text and block-decoded objects, with
 * scope-based seeking that returns a repositioned cursor or a slot-indexed ValueReader.
 */
package app.codec;

import panels.EditorPanelState;

import listeners.AdjustListener;

import blocks.StartProcessingBlock;

public interface ValueCursor {
    boolean hasNext();
    int readInt();
    long readLong();
    float readFloat();
    boolean isEmpty();
    double readDouble();
    short readShort();
    char readChar();
    String readText();
    Object readObject(StartProcessingBlock block);
    int indexOf(EditorPanelState scope);
    ValueCursor seek(EditorPanelState scope);
    ValueReader readerFor(EditorPanelState scope);
    byte readByte();

    AdjustListener getListener();
}
