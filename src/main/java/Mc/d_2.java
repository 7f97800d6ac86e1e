/*
 * Declares the operations an implementation performs on a request and its response, including
 * cancelling them. The interface itself defines no behaviour.
 */
package Mc;

import Hc.L_2;
import Hc.P_2;
import Hc.Q_2;

import Lc.l_2;

import Wc.H_2;
import Wc.J_2;

public interface d_2 {
    void a();

    J_2 b(Q_2 response);

    l_2 c();

    void cancel();

    long d(Q_2 response);

    P_2 e(boolean flag);

    void f();

    H_2 g(L_2 request, long contentLength);

    void h(L_2 request);
}
