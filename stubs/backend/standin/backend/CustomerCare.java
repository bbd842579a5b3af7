/*
 * Part of the backend stand-in (see Backend): customer care for the app's history, settings and help
 * screens: the call-back requests customers send from the FAQ screen (SARB/v2/callme), kept in the
 * order they came, for the call centre to ring the customer back.
 */
package standin.backend;

import static standin.backend.Backend.field;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CustomerCare {

    private final Customers customers;
    private final List<String> callBacks = new ArrayList<>();

    CustomerCare(Customers customers) {
        this.customers = customers;
    }

    void routes(Map<String, Backend.Handler> routes) {
        routes.put("POST /SARB/v2/callme", this::callMe);
    }

    /** The msisdns that asked to be called back, oldest first. */
    public synchronized List<String> callBacks() {
        return new ArrayList<>(callBacks);
    }

    /** POST SARB/v2/callme: a customer of the stand-in asks to be called back ("TRUE"); anyone else is refused. */
    private synchronized Backend.Reply callMe(JsonObject body) {
        String msisdn = field(body, "msisdn");
        Map<String, Object> reply = new LinkedHashMap<>();
        if (msisdn == null || customers.byMsisdn(msisdn) == null) {
            reply.put("ResponseCode", "404");
            reply.put("ResponseDetail", "FALSE");
        } else {
            callBacks.add(msisdn);
            reply.put("ResponseCode", "200");
            reply.put("ResponseDetail", "TRUE");
        }
        return new Backend.Reply(200, reply);
    }
}
