/*
 * Part of the backend stand-in (see Backend): the bank's API gateway in front of its hb* paths and its
 * airtime services (/airtime/1.0.0/…, /international-airtime/1.0.0/…: BankPrepaid). A
 * request to them must carry a live access token of the token endpoint ("Authorization: Bearer …",
 * Customers); an expired, revoked or unknown one is answered 401, as the gateway does, and the app
 * refreshes it (POST /token, refresh grant) and asks again; an answer carries the time it was read
 * (Last-Modified, which the dashboard shows as "As at"). The paths themselves stay with the areas
 * that answer them (Deposits: the customer's replica and balance); register this after them.
 */
package standin.backend;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

final class Bank {
    private final Customers customers;

    Bank(Customers customers) {
        this.customers = customers;
    }

    void routes(Map<String, Backend.Handler> routes) {
        routes.replaceAll((key, handler) -> key.contains(" /api/1.0.0/hb") || key.contains("airtime/1.0.0/") ? body -> {
            if (customers.caller() == null) {
                Map<String, Object> fault = new LinkedHashMap<>();
                fault.put("code", "900901");
                fault.put("message", "Invalid Credentials");
                fault.put("description", "Access token expired or invalid");
                return new Backend.Reply(401, fault);
            }
            Backend.answerHeader("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
            return handler.handle(body);
        } : handler);
    }
}
