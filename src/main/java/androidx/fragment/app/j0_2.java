package androidx.fragment.app;

import android.os.Bundle;

/** FragmentResultListener under its shrunk name: {@code f} receives the result bundle and the request key. */
public interface j0_2 extends FragmentResultListener {
    void f(Bundle bundle, String requestKey);

    @Override
    default void onFragmentResult(String requestKey, Bundle result) {
        f(result, requestKey);
    }
}
