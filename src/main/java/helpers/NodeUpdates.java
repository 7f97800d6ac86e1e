package helpers;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** The out-of-line part of Updater.set for a node's composite key hash. */
public final class NodeUpdates {

    private NodeUpdates() {
    }

    /** Remembers [key] and applies [block] with [hash] to the current node. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void applyKeyHash(int key, Composer composer, int hash, Function2 block) {
        composer.updateRememberedValue(key);
        composer.apply(hash, block);
    }
}
