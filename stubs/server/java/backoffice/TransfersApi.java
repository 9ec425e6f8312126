/*
 * Back-office replacement (see BackOfficeServer): stock transfers between the company's
 * locations. A request is sent from one location to another, listed at the target while it is
 * pending, and accepting it moves the counted stock from its source to its target.
 */
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class TransfersApi {

    static void register(final BackOfficeServer server) {
        // the company's locations
        server.route("all-location", request -> {
            JsonArray answer = new JsonArray();
            if (server.db.getAsJsonObject("company").get("company_code").getAsString().equals(request.param("comcode"))) {
                for (JsonElement element : server.list("locations")) {
                    JsonObject location = new JsonObject();
                    location.add("loccode", element.getAsJsonObject().get("loccode"));
                    location.add("name", element.getAsJsonObject().get("locname"));
                    answer.add(location);
                }
            }
            return answer;
        });

        // the pending requests addressed to a location, each line carrying its transfer's keys
        server.route("transfer/get_request", request -> {
            JsonArray answer = new JsonArray();
            for (JsonElement element : server.list("transfers")) {
                JsonObject transfer = element.getAsJsonObject();
                if (!transfer.get("to_loc").getAsString().equals(request.param("ddlLocation"))
                        || !transfer.get("status").getAsString().equals("pending")) {
                    continue;
                }
                JsonObject copy = transfer.deepCopy();
                for (JsonElement line : copy.getAsJsonArray("detailtransfer")) {
                    line.getAsJsonObject().add("Transfer_no", transfer.get("Transfer_no"));
                    line.getAsJsonObject().add("from_loc", transfer.get("from_loc"));
                    line.getAsJsonObject().add("to_loc", transfer.get("to_loc"));
                }
                answer.add(copy);
            }
            return answer;
        });

        // stores a new pending request from one location to another
        server.route("transfer/send_request", request -> {
            JsonObject head = transferRequest(request);
            JsonObject transfer = new JsonObject();
            int number = 0;
            for (JsonElement element : server.list("transfers")) {
                number = Math.max(number, element.getAsJsonObject().get("Transfer_no").getAsInt());
            }
            transfer.addProperty("Transfer_no", number + 1);
            transfer.add("Transfer_date", head.get("date"));
            transfer.add("from_loc", head.get("from_location"));
            transfer.add("to_loc", head.get("to_location"));
            transfer.addProperty("status", "pending");
            transfer.add("created_user", head.get("created_user"));
            JsonArray lines = new JsonArray();
            for (JsonElement element : head.getAsJsonArray("transferdetail")) {
                JsonObject sent = element.getAsJsonObject();
                JsonObject line = new JsonObject();
                line.addProperty("detl_row_id", lines.size() + 1);
                line.addProperty("item_code", sent.get("itemcode").getAsInt());
                line.add("Bar_code", sent.get("barcode"));
                line.add("item_description", sent.get("item_description"));
                line.add("Transfer_qty", sent.get("qty"));
                line.add("wac", sent.get("wac"));
                lines.add(line);
            }
            if (lines.size() == 0) {
                return status("failed", "No items to transfer");
            }
            transfer.add("detailtransfer", lines);
            server.list("transfers").add(transfer);
            return status("success", "Transfer request " + (number + 1) + " sent");
        });

        // moves the counted quantities from the request's source to its target and closes it
        server.route("transfer/accept_request", request -> {
            JsonObject head = transferRequest(request);
            JsonObject transfer = server.find("transfers", "Transfer_no", head.get("trans_id").getAsString());
            if (transfer == null || !transfer.get("status").getAsString().equals("pending")) {
                return status("failed", "No such pending transfer");
            }
            String from = transfer.get("from_loc").getAsString();
            String to = transfer.get("to_loc").getAsString();
            for (JsonElement element : head.getAsJsonArray("transferdetail")) {
                JsonObject line = element.getAsJsonObject();
                double qty = line.get("qty").getAsDouble();
                CatalogApi.addStock(server, line.get("itemcode").getAsString(), from, -qty);
                CatalogApi.addStock(server, line.get("itemcode").getAsString(), to, qty);
            }
            transfer.addProperty("status", "accepted");
            transfer.add("accepted_lines", head.getAsJsonArray("transferdetail"));
            transfer.add("accepted_user", head.get("created_user"));
            return status("success", "Transfer accepted");
        });
    }

    /** The one transfer object of {"transfer_request":[{...}]}. */
    private static JsonObject transferRequest(BackOfficeServer.Request request) {
        return request.json().getAsJsonObject().getAsJsonArray("transfer_request").get(0).getAsJsonObject();
    }

    private static JsonObject status(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }
}
