/*
 * Defines two constants, person and other, that carry no extra data; getEntries returns one list
 * built once from values().
 */
package ixvelio.app.remove.network.model;

import util.AppContextHolder;

import enums.EnumEntryList;

public enum ObjectType {
    person,
    other;

    private static final EnumEntryList<ObjectType> entries = AppContextHolder.entriesOf(values());

    public static EnumEntryList<ObjectType> getEntries() {
        return entries;
    }
}
