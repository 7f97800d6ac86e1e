/*
 * Holds the state of the mask editor: an immutable UI model with the picture and mask paths and
 * the crop, two more state holders that a save writes to, and undo and redo stacks for the brush.
 * loadData starts a session from a removal result with empty stacks. createSnapshot packs the
 * current stacks, paths and crop into an EditorParams for the layout history, and applyMaskEdit
 * writes such an entry back. Both stacks stay null until loadData or applyMaskEdit sets them.
 */
package editor;

import app.remove.premium.SubscriptionViewModel;

import app.editor.bindings.TaggedHolder;

import android.content.Context;

import app.brush.EditorParams;

import app.brush.MainEditorUiModel;

import api.AiSkinApi;

import java.util.Stack;

import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData;

import state.MutableState;
import state.FlowFactory;

import app.billing.BitmapRepository;
import app.billing.BillingManager;
import app.billing.ImageUtils;

public final class EditorViewModel extends SubscriptionViewModel {

    /**
     * Each update replaces the whole MainEditorUiModel with a new one copied from the current
     * value.
     */
    public final MutableState editorState;
    public final BitmapRepository historyCache;
    public final TaggedHolder layoutHelper;
    /**
     * During a save, SaveResultContinuation sets this to a pair of the editing path and the saved
     * file path.
     */
    public final MutableState maskState;
    public Stack redoStack;
    /**
     * A save holds an ExportErrorEvent here while it runs and sets it back to null when done.
     */
    public final MutableState selectionState;
    public Stack undoStack;

    public EditorViewModel(ImageUtils imageUtils, BillingManager billingManager, Context context, AiSkinApi galtaVikApi, BitmapRepository historyCache) {
        super(imageUtils, billingManager, context, galtaVikApi);
        this.historyCache = historyCache;
        editorState = FlowFactory.create(new MainEditorUiModel());
        selectionState = FlowFactory.create(null);
        maskState = FlowFactory.create(null);
        layoutHelper = new TaggedHolder(10);
    }

    /**
     * The kept stack is the live object, not a copy; a null one becomes a new empty stack.
     * Example: with forUndo true and redoStack null, both stacks in the result are new and empty.
     * Null paths become "".
     */
    public final EditorParams createSnapshot(boolean forUndo) {
        Stack previousRedo;
        Stack redo;
        Stack previousUndo;
        if (forUndo) {
            previousUndo = new Stack();
        } else {
            previousUndo = undoStack;
        }

        if (forUndo) {
            previousRedo = redoStack;
        } else {
            previousRedo = new Stack();
        }

        Stack undo;
        if (previousUndo == null) {
            undo = new Stack();
        } else {
            undo = previousUndo;
        }

        if (previousRedo == null) {
            redo = new Stack();
        } else {
            redo = previousRedo;
        }

        MainEditorUiModel model = (MainEditorUiModel) this.editorState.getValue();
        String path = model.getEditingBitmapPath();
        String editingPath = path;
        // An empty string is what applyMaskEdit reads as "no file", so it keeps the current path
        // rather than clearing it.
        if (path == null) {
            editingPath = "";
        }

        model = (MainEditorUiModel) this.editorState.getValue();
        String maskPath = model.getMaskBitmapPath();
        if (maskPath == null) {
            maskPath = "";
        }

        model = (MainEditorUiModel) this.editorState.getValue();
        return new EditorParams(undo, redo, editingPath, maskPath, model.getCropRect());
    }


    /**
     * Takes the picture, its mask and the crop of a background removal into the editor state;
     * the mask editor starts from that mask with empty history.
     */
    public final void loadData(RemovedImageData data) {
        MainEditorUiModel current = (MainEditorUiModel) editorState.getValue();
        // Bitmaps, brush mode, export URI and popup flag carry over. The crop becomes the origin
        // box and both paths become the string forms of the result's URIs.
        editorState.setValue(new MainEditorUiModel(
                current.getEditingBitmap(),
                current.getMaskBitmap(),
                data.getOriginBox(),
                data.getOriginUri().toString(),
                data.getMaskUri().toString(),
                current.getBrushMode(),
                current.getExportedImageUri(),
                current.getShouldShowSaveImagePopup()));
        // New stacks drop any brush history left from an earlier picture.
        undoStack = new Stack();
        redoStack = new Stack();
    }

    /**
     * Applies one history entry: its stacks become the mask brush's history and its files and
     * crop, where it has them, the picture being edited.
     */
    public final void applyMaskEdit(EditorParams params) {
        // The entry's stacks replace the view model's as they are. An entry built by
        // createSnapshot therefore brings in one empty stack.
        undoStack = params.getUndoStack();
        redoStack = params.getRedoStack();
        MainEditorUiModel current = (MainEditorUiModel) editorState.getValue();
        // An entry from the brush alone carries no files ("") and no crop: those stay as they are.
        editorState.setValue(new MainEditorUiModel(
                current.getEditingBitmap(),
                current.getMaskBitmap(),
                params.getCropRect() != null ? params.getCropRect() : current.getCropRect(),
                params.getBitmapPath().isEmpty() ? current.getEditingBitmapPath() : params.getBitmapPath(),
                params.getMaskPath().isEmpty() ? current.getMaskBitmapPath() : params.getMaskPath(),
                current.getBrushMode(),
                current.getExportedImageUri(),
                current.getShouldShowSaveImagePopup()));
    }
}
