// Stands in for the account backend's payment-update call (api.AiSkinApi.getUpdatePaymentUrl): the
// page where a web subscriber updates the payment method, on this same loopback server.
package stubs.backend;

import static stubs.backend.BackendServer.send;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The account routes of {@link BackendServer}. */
final class AccountRoutes {

    private AccountRoutes() {
    }

    // GET with X-Id-Token (the web subscription) -> {update_payment_method: the page of that subscription}.
    static void updatePaymentUrl(HttpExchange ex) throws IOException {
        String subscription = ex.getRequestHeaders().getFirst("X-Id-Token");
        if (!"GET".equals(ex.getRequestMethod())) {
            send(ex, 405, "{\"error_code\":405000,\"message\":\"method not allowed\"}");
        } else if (subscription == null || subscription.isEmpty()) {
            send(ex, 401, "{\"error_code\":401003,\"message\":\"missing subscription\"}");
        } else {
            String page = "http://" + ex.getRequestHeaders().getFirst("Host") + "/billing/update-payment?subscription="
                    + URLEncoder.encode(subscription, StandardCharsets.UTF_8);
            send(ex, 200, "{\"update_payment_method\":\"" + page + "\"}");
        }
    }
}
