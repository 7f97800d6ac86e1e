/*
 * Implements MutableInteractionSource by delegating getInteractions, emit and tryEmit to one
 * source made by Compose's factory. Each Interactions instance is therefore an independent source.
 */
package interaction;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** A remembered interaction source (MutableInteractionSource()), built from Java by the home composables of l_2. */
public final class Interactions implements MutableInteractionSource {
    /**
     * Created once per instance, so collectors of getInteractions see whatever emit and tryEmit
     * send through this same object.
     */
    private final MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();

    @Override
    public Flow<Interaction> getInteractions() {
        return source.getInteractions();
    }

    @Override
    public Object emit(Interaction interaction, Continuation<? super Unit> continuation) {
        return source.emit(interaction, continuation);
    }

    @Override
    public boolean tryEmit(Interaction interaction) {
        // Returns the delegate's answer of whether the interaction was sent without suspending.
        return source.tryEmit(interaction);
    }
}
