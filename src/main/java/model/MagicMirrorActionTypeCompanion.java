package model;

/** The companion object of {@link ixvelio.app.remove.data.MagicMirrorActionType}. */
public final class MagicMirrorActionTypeCompanion {
}
