/*
 * Back-office replacement (see BackOfficeServer): customers' stock requests and the purchase
 * requests a shop sends (stored as "purchase_requests", which the receipts part lists).
 */
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class StockRequestsApi {

    static void register(final BackOfficeServer server) {
        // a customer asks the shop for items it lacks: {cust_id, cust_name, items: [{item_code, qty}]}
        server.route("sales_stock_request", request -> {
            JsonObject body = request.json().getAsJsonObject();
            for (JsonElement element : body.getAsJsonArray("items")) {
                JsonObject item = element.getAsJsonObject();
                JsonObject open = new JsonObject();
                open.addProperty("request_no", server.list("sales_stock_requests").size() + 1);
                open.addProperty("loccode", request.user.get("location_code").getAsString());
                open.addProperty("cust_id", body.get("cust_id").getAsString());
                open.addProperty("cust_name", body.get("cust_name").getAsString());
                open.addProperty("item_code", item.get("item_code").getAsString());
                open.addProperty("qty", item.get("qty").getAsInt());
                open.addProperty("status", "open");
                server.list("sales_stock_requests").add(open);
            }
            return SalesApi.success();
        });

        // the open customer requests of the user's shop, one entry per item with its customers
        server.route("sales_req_list_summary", request -> {
            Map<String, JsonObject> byItem = new LinkedHashMap<>();
            for (JsonElement element : server.list("sales_stock_requests")) {
                JsonObject open = element.getAsJsonObject();
                if (!open.get("status").getAsString().equals("open")
                        || !open.get("loccode").getAsString().equals(request.user.get("location_code").getAsString())) {
                    continue;
                }
                String code = open.get("item_code").getAsString();
                JsonObject entry = byItem.get(code);
                if (entry == null) {
                    entry = new JsonObject();
                    entry.addProperty("itemcode", code);
                    entry.addProperty("item_description", server.find("items", "item_code", code).get("name").getAsString());
                    entry.addProperty("qty", "0");
                    entry.add("customers", new JsonArray());
                    byItem.put(code, entry);
                }
                int qty = open.get("qty").getAsInt();
                entry.addProperty("qty", String.valueOf(Integer.parseInt(entry.get("qty").getAsString()) + qty));
                JsonObject customer = new JsonObject();
                customer.addProperty("cust_name", open.get("cust_name").getAsString());
                customer.addProperty("qty", String.valueOf(qty));
                entry.getAsJsonArray("customers").add(customer);
            }
            return byItem.values();
        });

        // a purchase request: {"mytable":[{"po_req_head":[head],"po_req_details":[lines]}]}; the
        // customers' open requests for its items at its shop are now on order
        server.route("purchase/po_request", request -> {
            JsonObject table = SalesApi.table(request);
            JsonObject head = table.getAsJsonArray("po_req_head").get(0).getAsJsonObject();
            JsonArray details = table.getAsJsonArray("po_req_details");
            String loccode = head.get("Lpo_req_Location").getAsString();
            JsonObject stored = new JsonObject();
            stored.addProperty("request_no", server.list("purchase_requests").size() + 1);
            stored.addProperty("loccode", loccode);
            stored.addProperty("date", head.get("Lpo_req_created_dt").getAsString().split(" ")[0]);
            stored.addProperty("supplier_id", head.get("Lpo_req_supp_id").getAsString());
            stored.addProperty("status", head.get("Lpo_req_status").getAsString());
            JsonArray lines = new JsonArray();
            for (JsonElement element : details) {
                JsonObject detail = element.getAsJsonObject();
                String code = detail.get("Lpo_req_Item_code").getAsString();
                JsonObject item = server.find("items", "item_code", code);
                String price = detail.get("Lpo_req_Item_price").getAsString();
                JsonObject line = new JsonObject();
                line.addProperty("item_code", code);
                line.addProperty("barcode", item == null ? detail.get("item_barcode").getAsString() : item.get("barcode").getAsString());
                line.addProperty("name", detail.get("Lpo_req_Item_discription").getAsString());
                line.addProperty("qty", Integer.parseInt(detail.get("Lpo_req_item_qty").getAsString()));
                line.addProperty("price", price.isEmpty() ? (item == null ? 0 : item.get("cost").getAsDouble()) : Double.parseDouble(price));
                lines.add(line);
                for (JsonElement open : server.list("sales_stock_requests")) {
                    JsonObject customerRequest = open.getAsJsonObject();
                    if (customerRequest.get("item_code").getAsString().equals(code) && customerRequest.get("loccode").getAsString().equals(loccode)) {
                        customerRequest.addProperty("status", "requested");
                    }
                }
            }
            stored.add("lines", lines);
            stored.add("payload", request.json());
            server.list("purchase_requests").add(stored);
            return SalesApi.success();
        });
    }
}
