package app.editor.state;

import okhttp3.MultipartBody.Part;

import coroutines.BaseContinuation;

/**
 * Continuation frame for AnimeStyleRepository.processImage; the L$ fields keep the repository,
 * image part, Part factory and form key across suspension.
 */
public final class UploadCoroutine extends BaseContinuation {
    public AnimeStyleRepository L$0;
    public Part L$1;
    public Part.Companion L$2;
    public String L$3;
    public Object result;
    public int label;
    public final AnimeStyleRepository this$0;

    public UploadCoroutine(AnimeStyleRepository animeStyleRepository, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = animeStyleRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume.
        this.label |= Integer.MIN_VALUE;
        return AnimeStyleRepository.processImage(this.this$0, null, null, this);
    }
}
