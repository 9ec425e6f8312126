/*
 * Back-office replacement (see BackOfficeServer): login and device registration.
 */
package backoffice;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class LoginApi {

    static void register(final BackOfficeServer server) {
        server.route("login", request -> {
            JsonObject credentials = request.json().getAsJsonObject();
            JsonObject user = server.find("users", "email", credentials.get("email").getAsString());
            if (user == null || !user.get("password").getAsString().equals(credentials.get("password").getAsString())) {
                return new BackOfficeServer.Reply(401, "{\"error\":\"Unauthorised\"}");
            }
            String deviceId = request.param("device_id");
            if (!deviceId.isEmpty()) {
                JsonObject device = server.find("devices", "device_id", deviceId);
                if (device == null) {
                    device = new JsonObject();
                    device.addProperty("device_id", deviceId);
                    device.addProperty("device_code", "D" + (server.list("devices").size() + 1));
                    server.list("devices").add(device);
                }
                user.addProperty("device_code", device.get("device_code").getAsString());
            }
            JsonObject company = server.db.getAsJsonObject("company");
            JsonObject success = new JsonObject();
            success.addProperty("token", server.newSession(user));
            success.addProperty("user_id", user.get("user_id").getAsString());
            success.addProperty("company_code", company.get("company_code").getAsString());
            success.addProperty("location_code", user.get("location_code").getAsString());
            success.addProperty("device_code", user.has("device_code") ? user.get("device_code").getAsString() : "");
            success.addProperty("username", user.get("username").getAsString());
            success.addProperty("sale_person_name", user.get("sale_person_name").getAsString());
            success.addProperty("last_invoice_no", lastInvoiceNo(server));
            JsonObject details = new JsonObject();
            for (String key : new String[]{"Company_name", "Tel_no", "Email", "com_address", "trn_no"}) {
                details.add(key, company.get(key));
            }
            success.add("company_details", details);
            JsonObject answer = new JsonObject();
            answer.add("success", success);
            return answer;
        });
    }

    /** The number of the newest invoice held, or 0 when there is none. */
    static int lastInvoiceNo(BackOfficeServer server) {
        int last = 0;
        for (JsonElement invoice : server.list("invoices")) {
            last = Math.max(last, invoice.getAsJsonObject().get("invoice_no").getAsInt());
        }
        return last;
    }
}
