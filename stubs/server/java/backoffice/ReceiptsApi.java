/*
 * Back-office replacement (see BackOfficeServer): purchase requests as the shop sees them, and the
 * purchase orders a shop receives. Orders ("purchase_orders") wait as "pending" until a receipt
 * ("po_receipts") is posted for them; then their stock is added at the location and they are
 * "received", listed in the history.
 */
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

class ReceiptsApi {

    static void register(final BackOfficeServer server) {
        // every purchase request of the location
        server.route("purchase/po_all_list", request -> {
            JsonArray answer = new JsonArray();
            for (JsonElement element : server.list("purchase_requests")) {
                JsonObject stored = element.getAsJsonObject();
                if (!stored.get("loccode").getAsString().equals(request.param("loccode"))) {
                    continue;
                }
                double nett = 0;
                for (JsonElement line : stored.getAsJsonArray("lines")) {
                    nett += line.getAsJsonObject().get("qty").getAsDouble() * line.getAsJsonObject().get("price").getAsDouble();
                }
                JsonObject row = new JsonObject();
                row.addProperty("Lpo_req_tran_no", stored.get("request_no").getAsString());
                row.addProperty("Lpo_req_created_dt", stored.get("date").getAsString());
                row.addProperty("Lpo_req_Location", stored.get("loccode").getAsString());
                row.addProperty("Lpo_req_supp_id", stored.get("supplier_id").getAsString());
                row.addProperty("Lpo_req_status", stored.get("status").getAsString());
                row.addProperty("LPO_req_nett", String.valueOf(nett));
                answer.add(row);
            }
            return answer;
        });

        // the lines of one purchase request
        server.route("purchase/po_all_details", request -> {
            JsonArray answer = new JsonArray();
            JsonObject stored = server.find("purchase_requests", "request_no", request.param("tran_no"));
            if (stored == null) {
                return new BackOfficeServer.Reply(404, "{\"error\":\"No such request\"}");
            }
            int sno = 0;
            for (JsonElement element : stored.getAsJsonArray("lines")) {
                JsonObject line = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("sno", String.valueOf(++sno));
                row.addProperty("Lpo_req_tran_no", stored.get("request_no").getAsString());
                row.addProperty("Lpo_req_Item_code", line.get("item_code").getAsString());
                row.addProperty("Lpo_req_Item_discription", line.get("name").getAsString());
                row.addProperty("Lpo_req_item_qty", line.get("qty").getAsString());
                row.addProperty("Lpo_req_Item_price", line.get("price").getAsString());
                row.addProperty("item_barcode", line.get("barcode").getAsString());
                answer.add(row);
            }
            return answer;
        });

        // orders still to be received at the location; suppid and the date range (on the order
        // date) narrow the list when given
        server.route("purchase/po_pending_list", request -> orders(server, request, "pending"));

        // received orders of the location; the date range applies to the receipt date
        server.route("purchase/po_history_list", request -> orders(server, request, "received"));

        // one pending order, head and lines, for receiving
        server.route("purchase/po_accept_detail", request -> {
            JsonObject order = server.find("purchase_orders", "po_no", request.param("po_id"));
            if (order == null || !order.get("loccode").getAsString().equals(request.param("loccode"))) {
                return new BackOfficeServer.Reply(404, "{\"error\":\"No such order at this location\"}");
            }
            JsonObject head = new JsonObject();
            head.addProperty("Lpo_supp_id", order.get("supplier_id").getAsString());
            head.addProperty("Supplier_name", supplierName(server, order));
            head.addProperty("Lpo_created_dt", order.get("date").getAsString());
            head.addProperty("Lpo_status", order.get("status").getAsString());
            head.addProperty("LPO_nett", String.valueOf(nett(server, order)));
            head.addProperty("Lpo_req_no", order.get("request_no").getAsString());
            head.addProperty("Lpo_Location", order.get("loccode").getAsString());
            JsonArray details = new JsonArray();
            for (JsonElement element : order.getAsJsonArray("lines")) {
                JsonObject line = element.getAsJsonObject();
                JsonObject item = server.find("items", "item_code", line.get("item_code").getAsString());
                double gross = line.get("qty").getAsInt() * line.get("price").getAsDouble();
                double vat = gross * item.get("vat").getAsDouble() / 100;
                JsonObject detail = new JsonObject();
                detail.addProperty("Lpo_no", order.get("po_no").getAsString());
                detail.addProperty("Lpo_Item_code", item.get("item_code").getAsString());
                detail.addProperty("Lpo_Item_discription", item.get("name").getAsString());
                detail.addProperty("Lpo_item_qty", line.get("qty").getAsString());
                detail.addProperty("Lpo_Item_price", line.get("price").getAsString());
                detail.addProperty("Lpo_Item_gross", String.valueOf(gross));
                detail.addProperty("item_vat", String.valueOf(vat));
                detail.addProperty("item_vat_per", item.get("vat").getAsString());
                detail.addProperty("Lpo_Item_nett", String.valueOf(gross + vat));
                detail.addProperty("item_barcode", item.get("barcode").getAsString());
                details.add(detail);
            }
            JsonObject answer = new JsonObject();
            answer.add("PoHead", head);
            answer.add("PoDetails", details);
            return answer;
        });

        // a goods receipt: {"mytable":[{"asn_receipt_head":[head],"asn_receipt_details":[lines]}]};
        // the received quantities go into the location's stock and the order moves to history
        server.route("purchase/po_received", request -> {
            JsonObject table = SalesApi.table(request);
            JsonObject head = table.getAsJsonArray("asn_receipt_head").get(0).getAsJsonObject();
            JsonObject order = server.find("purchase_orders", "po_no", head.get("Po_no").getAsString());
            if (order == null || !order.get("status").getAsString().equals("pending")) {
                return new BackOfficeServer.Reply(409, "{\"error\":\"The order is not pending\"}");
            }
            String loccode = order.get("loccode").getAsString();
            JsonObject receipt = new JsonObject();
            String receiptNo = String.valueOf(server.list("po_receipts").size() + 1);
            receipt.addProperty("receipt_no", receiptNo);
            receipt.addProperty("po_no", order.get("po_no").getAsString());
            receipt.addProperty("loccode", loccode);
            receipt.addProperty("date", head.get("Receipt_date").getAsString());
            receipt.addProperty("user", head.get("Receipt_user").getAsString());
            JsonArray lines = new JsonArray();
            for (JsonElement element : table.getAsJsonArray("asn_receipt_details")) {
                JsonObject detail = element.getAsJsonObject();
                JsonObject line = new JsonObject();
                line.addProperty("item_code", detail.get("item_code").getAsString());
                line.addProperty("po_qty", Integer.parseInt(detail.get("Po_qty").getAsString().trim()));
                line.addProperty("grn_qty", Integer.parseInt(detail.get("Grn_qty").getAsString().trim()));
                line.addProperty("excess", Integer.parseInt(detail.get("Excess").getAsString()));
                line.addProperty("shortage", Integer.parseInt(detail.get("shortage").getAsString()));
                line.addProperty("damage", Integer.parseInt(detail.get("Damage").getAsString()));
                lines.add(line);
                CatalogApi.addStock(server, line.get("item_code").getAsString(), loccode, line.get("grn_qty").getAsInt());
            }
            receipt.add("lines", lines);
            receipt.add("payload", request.json());
            server.list("po_receipts").add(receipt);
            order.addProperty("status", "received");
            order.addProperty("receipt_no", receiptNo);
            JsonObject answer = SalesApi.success();
            answer.addProperty("Receipt_no", receiptNo);
            return answer;
        });

        // the lines of one receipt (lponumber is the receipt number the history lists)
        server.route("purchase/po_accpted_history_detail", request -> {
            JsonObject receipt = server.find("po_receipts", "receipt_no", request.param("lponumber"));
            JsonArray answer = new JsonArray();
            if (receipt == null || !receipt.get("loccode").getAsString().equals(request.param("loccode"))) {
                return answer;
            }
            for (JsonElement element : receipt.getAsJsonArray("lines")) {
                JsonObject line = element.getAsJsonObject();
                JsonObject item = server.find("items", "item_code", line.get("item_code").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("Receipt_no", receipt.get("receipt_no").getAsString());
                row.addProperty("Po_no", receipt.get("po_no").getAsString());
                row.addProperty("Receipt_date", receipt.get("date").getAsString());
                row.addProperty("item_code", item.get("item_code").getAsString());
                row.addProperty("item_barcode", item.get("barcode").getAsString());
                row.addProperty("item_Description", item.get("name").getAsString());
                row.addProperty("Po_qty", line.get("po_qty").getAsString());
                row.addProperty("Grn_qty", line.get("grn_qty").getAsString());
                row.addProperty("Excess", line.get("excess").getAsString());
                row.addProperty("shortage", line.get("shortage").getAsString());
                row.addProperty("Damage", line.get("damage").getAsString());
                answer.add(row);
            }
            return answer;
        });

        server.route("purchase/po_getsuppliers", request -> {
            JsonArray answer = new JsonArray();
            for (JsonElement element : server.list("suppliers")) {
                JsonObject supplier = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("id", supplier.get("id").getAsString());
                row.addProperty("name", supplier.get("name").getAsString());
                row.addProperty("supplier_name", supplier.get("name").getAsString());
                answer.add(row);
            }
            return answer;
        });
    }

    /** The location's orders in a status, narrowed by suppid and fromdate/todate (dd-MM-yyyy). */
    private static JsonArray orders(BackOfficeServer server, BackOfficeServer.Request request, String status) throws ParseException {
        JsonArray answer = new JsonArray();
        for (JsonElement element : server.list("purchase_orders")) {
            JsonObject order = element.getAsJsonObject();
            if (!order.get("status").getAsString().equals(status)
                    || !order.get("loccode").getAsString().equals(request.param("loccode"))
                    || !request.param("suppid").isEmpty() && !order.get("supplier_id").getAsString().equals(request.param("suppid"))) {
                continue;
            }
            JsonObject receipt = status.equals("received") ? server.find("po_receipts", "receipt_no", order.get("receipt_no").getAsString()) : null;
            String date = receipt == null ? order.get("date").getAsString() : receipt.get("date").getAsString();
            if (!request.param("fromdate").isEmpty() && (day(date) < day(request.param("fromdate")) || day(date) > day(request.param("todate")))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("Lpo_no", order.get("po_no").getAsString());
            row.addProperty("Lpo_supp_id", order.get("supplier_id").getAsString());
            row.addProperty("Supplier_name", supplierName(server, order));
            row.addProperty("LPO_nett", String.valueOf(nett(server, order)));
            row.addProperty("Lpo_req_no", order.get("request_no").getAsString());
            row.addProperty("Lpo_created_dt", date);
            row.addProperty("Receipt_no", receipt == null ? "" : receipt.get("receipt_no").getAsString());
            answer.add(row);
        }
        return answer;
    }

    private static long day(String date) throws ParseException {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(date).getTime();
    }

    private static String supplierName(BackOfficeServer server, JsonObject order) {
        return server.find("suppliers", "id", order.get("supplier_id").getAsString()).get("name").getAsString();
    }

    /** The order's value with VAT: each line's quantity times its price, plus the item's VAT. */
    private static double nett(BackOfficeServer server, JsonObject order) {
        double nett = 0;
        for (JsonElement element : order.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = server.find("items", "item_code", line.get("item_code").getAsString());
            nett += line.get("qty").getAsInt() * line.get("price").getAsDouble() * (1 + item.get("vat").getAsDouble() / 100);
        }
        return Math.round(nett * 100) / 100.0;
    }
}
