/*
 * Holds the state of the background-removal editor. This covers editorState with its bitmaps,
 * paths and crop rect, a history of snapshots, the brush undo and redo stacks of the current step,
 * a status flow and a pending-path flow. Coroutine bodies elsewhere in the package write these
 * flows with compareAndSet loops. createSnapshot turns the current state into an EditorParams
 * entry that is pushed onto history. Error dialogs go through a buffered channel that the screen
 * reads as the errors flow.
 */
package app.brush;

import app.remove.premium.SubscriptionViewModel;

import app.editor.bindings.TaggedHolder;

import android.content.Context;

import java.util.Stack;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import screenstate.ErrorState;

import app.billing.BitmapRepository;
import app.billing.BillingManager;
import app.billing.ImageUtils;

import app.api.GaltaVikApi;

import events.ExportErrorEvent;

public final class RemoveBgViewModel extends SubscriptionViewModel {
    public final MutableStateFlow<MainEditorUiModel> editorState;

    /**
     * Built with 10. Its first and second fields are cast to Stack and cleared when history is
     * reset.
     */
    public final TaggedHolder history = new TaggedHolder(10);

    /**
     * Null until the brush view hands a stack over, and set back to null after each history push
     * or reset. createSnapshot substitutes an empty Stack for null.
     */
    public Stack undo;

    public Stack redo;

    /** The brush stacks of the step being edited, as the brush view hands them over. */
    public final Stack getUndoStack() {
        return this.undo;
    }

    public final void setUndoStack(Stack undoStack) {
        this.undo = undoStack;
    }

    public final Stack getRedoStack() {
        return this.redo;
    }

    public final void setRedoStack(Stack redoStack) {
        this.redo = redoStack;
    }

    public final BitmapRepository saver;

    /**
     * Starts as null and is set back to null by the mask-path handler once crop navigation has
     * been attempted.
     */
    public final MutableStateFlow<String> pendingPath;

    public String savedPath;

    /**
     * Starts as null, becomes ExportErrorEvent(0) during a temporary save, and otherwise holds
     * whatever status a panel update copies in.
     */
    public final MutableStateFlow<ExportErrorEvent> status;

    /** Error dialogs for the screen (sendEvent queues them); buffered, so a failure before the screen collects is kept. */
    public final Channel<ErrorState> errorChannel = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);

    public final Flow<ErrorState> errors = FlowKt.receiveAsFlow(errorChannel);

    public RemoveBgViewModel(ImageUtils imageUtils, BillingManager billingManager, Context context, GaltaVikApi galtaVikApi, BitmapRepository bitmapRepository) {
        super(imageUtils, billingManager, context, galtaVikApi);
        this.saver = bitmapRepository;
        this.editorState = StateFlowKt.MutableStateFlow(new MainEditorUiModel());
        this.status = StateFlowKt.MutableStateFlow(null);
        this.pendingPath = StateFlowKt.MutableStateFlow(null);
    }

    /**
     * Retries compareAndSet until it succeeds, so a concurrent write is not lost to a stale read;
     * the final value is null.
     */
    public static final void clearStatus(RemoveBgViewModel removeBgViewModel) {
        MutableStateFlow<ExportErrorEvent> mutableState;
        ExportErrorEvent value;
        do {
            mutableState = removeBgViewModel.status;
            value = mutableState.getValue();
        } while (!mutableState.compareAndSet(value, null));
    }

    /**
     * Same loop as clearStatus, but it installs a new ExportErrorEvent(0) on each attempt.
     */
    public static void resetStatus(RemoveBgViewModel removeBgViewModel) {
        MutableStateFlow<ExportErrorEvent> mutableState;
        ExportErrorEvent value;
        do {
            mutableState = removeBgViewModel.status;
            value = mutableState.getValue();
        } while (!mutableState.compareAndSet(value, new ExportErrorEvent(0)));
    }

    // Builds a history entry from the current editor state; the stack not being kept is replaced by an empty one.
    public final EditorParams createSnapshot(boolean forRedo) {
        Stack undoStack;
        // Example: forRedo=false keeps undo (or an empty Stack if undo is null) and pairs it with
        // a fresh empty redo; forRedo=true keeps redo (or an empty one) and pairs it with a fresh
        // empty undo.
        if (forRedo) {
            undoStack = new Stack();
        } else {
            undoStack = this.undo;
        }
        Stack redoStack;
        if (forRedo) {
            redoStack = this.redo;
        } else {
            redoStack = new Stack();
        }
        Stack undoOrEmpty = new Stack();
        String bitmapPath;
        String maskPath;
        if (undoStack != null) {
            undoOrEmpty = undoStack;
        }
        if (redoStack == null) {
            redoStack = new Stack();
        }
        String editingPath = ((MainEditorUiModel) this.editorState.getValue()).getEditingBitmapPath();
        // Missing paths become empty strings, so EditorParams never gets a null path. The crop
        // rect is passed as it is, null included.
        if (editingPath == null) {
            bitmapPath = "";
        } else {
            bitmapPath = editingPath;
        }
        String currentMaskPath = ((MainEditorUiModel) this.editorState.getValue()).getMaskBitmapPath();
        if (currentMaskPath == null) {
            maskPath = "";
        } else {
            maskPath = currentMaskPath;
        }
        return new EditorParams(undoOrEmpty, redoStack, bitmapPath, maskPath, ((MainEditorUiModel) this.editorState.getValue()).getCropRect());
    }
}
