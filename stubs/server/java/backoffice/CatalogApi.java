/*
 * Back-office replacement (see BackOfficeServer): the item catalogue and the stock per location
 * that sales, receipts and transfers change.
 */
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class CatalogApi {

    static void register(final BackOfficeServer server) {
        // the item with this barcode (or item code), priced and stocked for the location
        server.route("get_item_detail", request -> {
            JsonArray answer = new JsonArray();
            JsonObject item = server.find("items", "barcode", request.param("code"));
            if (item == null) {
                item = server.find("items", "item_code", request.param("code"));
            }
            if (item != null) {
                JsonObject line = new JsonObject();
                line.addProperty("value", item.get("item_code").getAsString());
                line.addProperty("itemname", item.get("name").getAsString());
                line.addProperty("enar_name", item.get("name").getAsString());
                line.addProperty("an_name", item.get("arabic_name").getAsString());
                line.addProperty("Rest_Menu", item.get("category").getAsString());
                line.addProperty("item_barcode", item.get("barcode").getAsString());
                line.addProperty("uom", "PCS");
                line.addProperty("stock", stock(server, item.get("item_code").getAsString(), request.param("loccode")));
                line.addProperty("parent_flag", "0");
                line.addProperty("item_wac", item.get("cost").getAsDouble());
                line.addProperty("cost", item.get("cost").getAsDouble());
                line.addProperty("price", item.get("price").getAsDouble());
                line.addProperty("vat", item.get("vat").getAsString());
                line.addProperty("discount_status", 0);
                answer.add(line);
            }
            return answer;
        });
    }

    /** The quantity of an item at a location. */
    static double stock(BackOfficeServer server, String itemCode, String loccode) {
        JsonObject row = stockRow(server, itemCode, loccode);
        return row == null ? 0 : row.get("qty").getAsDouble();
    }

    /** Adds (or with a negative quantity removes) stock of an item at a location. */
    static void addStock(BackOfficeServer server, String itemCode, String loccode, double qty) {
        JsonObject row = stockRow(server, itemCode, loccode);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("item_code", itemCode);
            row.addProperty("loccode", loccode);
            row.addProperty("qty", 0);
            server.list("stock").add(row);
        }
        row.addProperty("qty", row.get("qty").getAsDouble() + qty);
    }

    static JsonObject stockRow(BackOfficeServer server, String itemCode, String loccode) {
        for (com.google.gson.JsonElement element : server.list("stock")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("item_code").getAsString().equals(itemCode) && row.get("loccode").getAsString().equals(loccode)) {
                return row;
            }
        }
        return null;
    }
}
