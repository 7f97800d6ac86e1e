/*
 * Maps a fixed kind to a tool name and, when invoked, passes that string to the stored callback
 * and returns Unit.
 */
package app.editor.compose;

import com.mbridge.msdk.playercommon.exoplayer2.analytics.Mlh.baaojYmHYlll;
import functions.ActionCallback;
import functions.ValueCallback2;

public final class EditorEventAction implements ActionCallback {
    /**
     * 0 sends enhance_image, 1 sends a constant held in another class, 2 sends anime, and every
     * other value, negatives included, sends remove_object.
     */
    public final int kind;
    public final ValueCallback2 callback;

    public EditorEventAction(int kind, ValueCallback2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke("enhance_image");
                return core.Unit.INSTANCE;
            case 1:
                this.callback.invoke(baaojYmHYlll.aYwgzjaBUhftYG);
                return core.Unit.INSTANCE;
            case 2:
                this.callback.invoke("anime");
                return core.Unit.INSTANCE;
            default:
                this.callback.invoke("remove_object");
                return core.Unit.INSTANCE;
        }
    }
}
