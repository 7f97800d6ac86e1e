/*
 * Continuation for the static BackgroundGenerationViewModel.generateConcepts. Its slots hold the
 * ViewModel, a Concept, two Collections, an Iterator and a BackgroundGenerationStyle across a
 * suspension.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import java.util.Collection;
import java.util.Iterator;

import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationStyle;
import ixvelio.app.remove.melvovan.data.template.Concept;

import Wb.ContinuationImpl;

public final class ConceptGenerationContinuation extends ContinuationImpl {
    public BackgroundGenerationViewModel L$0;
    public Concept L$1;
    public Collection L$2;
    public Iterator L$3;
    public BackgroundGenerationStyle L$4;
    public Collection L$5;
    public Object result;
    public final BackgroundGenerationViewModel this$0;
    public int label;

    public ConceptGenerationContinuation(BackgroundGenerationViewModel backgroundGenerationViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = backgroundGenerationViewModel;
    }

    /**
     * Sets the top bit of label and calls generateConcepts with a null argument and this object.
     * The saved Iterator lets a loop in that call continue from its current element.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BackgroundGenerationViewModel.generateConcepts(this.this$0, null, this);
    }
}
