/*
 * Back-office replacement (see BackOfficeServer): an item's stock per location, per variant
 * (colour and size) and the colour, size and location masters the stock check filters offer.
 * Variants of an item are the items that share its supplier_item_code. A filter id that is
 * empty, absent or "0" means all. Only locations where the item has a stock row are listed.
 */
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class StockCheckApi {

    static void register(final BackOfficeServer server) {
        server.route("get-item-stock", request -> {
            JsonObject item = item(server, request.param("item_code"));
            if (item == null) {
                return new BackOfficeServer.Reply(404, "{\"error\":\"Item not found\"}");
            }
            JsonObject answer = head(item);
            answer.addProperty("supplier_item_code", item.get("supplier_item_code").getAsString());
            answer.add("prices", prices(server, item, ""));
            return answer;
        });

        server.route("get-item-stock-single-array", request -> {
            JsonObject item = item(server, request.param("item_code"));
            if (item == null) {
                return new BackOfficeServer.Reply(404, "{\"error\":\"Item not found\"}");
            }
            String location = request.param("location");
            JsonObject normal = head(item);
            normal.add("prices", prices(server, item, location));
            JsonArray variant = new JsonArray();
            List<JsonObject> variants = variants(server, item);
            for (JsonObject each : variants.size() > 1 ? variants : new ArrayList<JsonObject>()) {
                if (!matches(request.param("color"), each.get("color")) || !matches(request.param("size"), each.get("size"))) {
                    continue;
                }
                for (JsonElement price : prices(server, each, location)) {
                    JsonObject stock = price.getAsJsonObject();
                    JsonObject row = head(each);
                    row.addProperty("item_colour", each.get("color").getAsString());
                    row.addProperty("item_size", each.get("size").getAsString());
                    row.addProperty("colour_name", name(server, "colors", each.get("color")));
                    row.addProperty("size_name", name(server, "sizes", each.get("size")));
                    row.add("stock_on_hand", stock.get("stock_on_hand"));
                    row.add("retl_price", stock.get("retl_price"));
                    row.add("ITPR_BRAN_CODE", stock.get("ITPR_BRAN_CODE"));
                    row.add("LOCCODE", stock.get("ITPR_BRAN_CODE"));
                    row.add("location_name", stock.getAsJsonObject("location").get("location_name"));
                    variant.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("normal", normal);
            answer.add("variant", variant);
            return answer;
        });

        server.route("get-item-variant-stock", request -> {
            JsonArray answer = new JsonArray();
            JsonObject item = item(server, request.param("item_code"));
            if (item == null) {
                return answer;
            }
            for (JsonObject each : variants(server, item)) {
                if (!matches(request.param("color"), each.get("color")) || !matches(request.param("size"), each.get("size"))) {
                    continue;
                }
                JsonArray prices = new JsonArray();
                for (JsonElement price : prices(server, each, request.param("location"))) {
                    JsonObject stock = price.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.add("LOCCODE", stock.get("ITPR_BRAN_CODE"));
                    row.add("location_name", stock.getAsJsonObject("location").get("location_name"));
                    row.add("stock_on_hand", stock.get("stock_on_hand"));
                    prices.add(row);
                }
                if (prices.size() == 0) {
                    continue;
                }
                JsonObject row = head(each);
                row.add("prices", prices);
                row.add("size", master(server, "sizes", each.get("size"), "name"));
                row.add("color", master(server, "colors", each.get("color"), "color_name"));
                answer.add(row);
            }
            return answer;
        });

        server.route("size-color-masters", request -> {
            JsonObject item = item(server, request.param("supplier_item_code"));
            if (item == null) {
                return new BackOfficeServer.Reply(404, "{\"error\":\"Item not found\"}");
            }
            JsonArray sizes = new JsonArray();
            JsonArray colours = new JsonArray();
            for (JsonObject each : variants(server, item)) {
                JsonObject size = master(server, "sizes", each.get("size"), "name");
                if (!sizes.contains(size)) {
                    sizes.add(size);
                }
                JsonObject colour = master(server, "colors", each.get("color"), "color_name");
                if (!colours.contains(colour)) {
                    colours.add(colour);
                }
            }
            JsonArray locations = new JsonArray();
            for (JsonElement element : server.list("locations")) {
                JsonObject location = new JsonObject();
                location.add("id", element.getAsJsonObject().get("loccode"));
                location.add("name", element.getAsJsonObject().get("locname"));
                locations.add(location);
            }
            JsonObject answer = new JsonObject();
            answer.add("size_master", sizes);
            answer.add("colour_master", colours);
            answer.add("locations", locations);
            return answer;
        });
    }

    /** The item with this item code, barcode or supplier item code. */
    static JsonObject item(BackOfficeServer server, String code) {
        for (String key : new String[]{"item_code", "barcode", "supplier_item_code"}) {
            JsonObject item = server.find("items", key, code);
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    private static List<JsonObject> variants(BackOfficeServer server, JsonObject item) {
        List<JsonObject> variants = new ArrayList<>();
        for (JsonElement element : server.list("items")) {
            if (element.getAsJsonObject().get("supplier_item_code").equals(item.get("supplier_item_code"))) {
                variants.add(element.getAsJsonObject());
            }
        }
        return variants;
    }

    private static boolean matches(String filter, JsonElement value) {
        return filter.isEmpty() || filter.equals("0") || filter.equals(value.getAsString());
    }

    private static JsonObject head(JsonObject item) {
        JsonObject head = new JsonObject();
        head.add("Item_code", item.get("item_code"));
        head.add("item_name", item.get("name"));
        head.add("Item_barcode", item.get("barcode"));
        return head;
    }

    /** The item's stock and price at each location where it has stock (or at the one asked). */
    private static JsonArray prices(BackOfficeServer server, JsonObject item, String location) {
        JsonArray prices = new JsonArray();
        for (JsonElement element : server.list("locations")) {
            JsonObject loc = element.getAsJsonObject();
            String loccode = loc.get("loccode").getAsString();
            if (!matches(location, loc.get("loccode")) || CatalogApi.stockRow(server, item.get("item_code").getAsString(), loccode) == null) {
                continue;
            }
            JsonObject place = new JsonObject();
            place.addProperty("LOCCODE", loccode);
            place.add("location_name", loc.get("locname"));
            JsonObject price = new JsonObject();
            price.addProperty("ITPR_ITEM_CODE", item.get("item_code").getAsInt());
            price.addProperty("stock_on_hand", CatalogApi.stock(server, item.get("item_code").getAsString(), loccode));
            price.add("retl_price", item.get("price"));
            price.addProperty("ITPR_BRAN_CODE", loccode);
            price.add("location", place);
            prices.add(price);
        }
        return prices;
    }

    private static String name(BackOfficeServer server, String list, JsonElement id) {
        JsonObject master = server.find(list, "id", id.getAsString());
        return master == null ? "" : master.get("name").getAsString();
    }

    /** A colour or size as the app reads it: its id and its name under the given key. */
    private static JsonObject master(BackOfficeServer server, String list, JsonElement id, String nameKey) {
        JsonObject master = new JsonObject();
        master.add("id", id);
        master.addProperty(nameKey, name(server, list, id));
        return master;
    }
}
