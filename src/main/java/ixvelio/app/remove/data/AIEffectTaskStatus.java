/*
 * Enumerates six task states, each holding a raw string identical to its constant name and read
 * through getRawValue; getEntries returns one list built at class initialization from values(),
 * and Companion is a shared static instance.
 */
package ixvelio.app.remove.data;

import util.AppContextHolder;

import model.AIEffectTaskStatusCompanion;

import enums.EnumEntryList;

public enum AIEffectTaskStatus {
    UPLOAD("UPLOAD"),
    CREATED("CREATED"),
    PROCESSING("PROCESSING"),
    COMPLETED("COMPLETED"),
    FAILED("FAILED"),
    DOWNLOADING("DOWNLOADING");

    public static final AIEffectTaskStatusCompanion Companion = new AIEffectTaskStatusCompanion();
    private final String rawValue;

    private static final EnumEntryList<AIEffectTaskStatus> entries = AppContextHolder.entriesOf(values());

    public static EnumEntryList<AIEffectTaskStatus> getEntries() {
        return entries;
    }

    AIEffectTaskStatus(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return this.rawValue;
    }
}
