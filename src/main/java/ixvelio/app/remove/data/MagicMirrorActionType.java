/*
 * Defines two action constants whose raw strings are lower-case snake case and so differ from
 * name(), so code that needs those strings must call getRawValue; getEntries returns one list
 * built once from values().
 */
package ixvelio.app.remove.data;

import util.AppContextHolder;

import model.MagicMirrorActionTypeCompanion;

import enums.EnumEntryList;

public enum MagicMirrorActionType {
    CLEAN_MIRROR("clean_mirror"),
    NO_REFLECTION("no_reflection");

    public static final MagicMirrorActionTypeCompanion Companion = new MagicMirrorActionTypeCompanion();
    private final String rawValue;

    private static final EnumEntryList<MagicMirrorActionType> entries = AppContextHolder.entriesOf(values());

    public static EnumEntryList<MagicMirrorActionType> getEntries() {
        return entries;
    }

    MagicMirrorActionType(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return this.rawValue;
    }
}
