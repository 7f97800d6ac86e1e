package util;

import androidx.annotation.Nullable;
import androidx.media3.common.util.ListenerSet;

/** media3's listener event (ListenerSet.Event): one notification run against each listener. */
public interface ListenerEvent extends ListenerSet.Event<Object> {
    @Override
    void invoke(@Nullable Object listener);
}
