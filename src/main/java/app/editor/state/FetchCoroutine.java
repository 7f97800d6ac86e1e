/*
 * Continuation frame for AnimeStyleRepository.fetchStyleId, an instance method called on this$0
 * with only this frame as argument. invokeSuspend first stores the resume value and sets the sign
 * bit of label.
 */
package app.editor.state;

import coroutines.BaseContinuation;

public final class FetchCoroutine extends BaseContinuation {
    public Object result;
    public int label;
    public final AnimeStyleRepository this$0;

    public FetchCoroutine(AnimeStyleRepository animeStyleRepository, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = animeStyleRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchStyleId(this);
    }
}
