/*
 * Back-office replacement (see BackOfficeServer): the invoice history of a location, built from
 * the "invoices" records that sales, returns and consignments write, and the details a reprint
 * reads.
 */
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static backoffice.SalesApi.text;

class InvoicesApi {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    static void register(final BackOfficeServer server) {
        // sales and sales returns, newest first
        server.route("invoice-list", request -> {
            JsonArray answer = new JsonArray();
            for (JsonObject invoice : held(server, request, "sale", "sales_return")) {
                JsonObject row = new JsonObject();
                row.addProperty("invoice_no", text(invoice, "invoice_no"));
                row.addProperty("cust_id", text(invoice, "cust_id"));
                row.addProperty("cust_name", text(invoice, "cust_name"));
                row.addProperty("invoice_business_dt_1", text(invoice, "date"));
                row.addProperty("Invoice_nett", text(invoice, "nett"));
                row.addProperty("Pay_type", text(invoice, "pay_type"));
                row.addProperty("balance_amount", "Credit".equals(text(invoice, "pay_type")) ? text(invoice, "nett") : "0");
                row.addProperty("typename", kind(invoice).equals("sale") ? "sales" : "sales_return");
                answer.add(row);
            }
            return answer;
        });
        // consignments ("create") and their returns ("return"), newest first
        server.route("consignment-list", request -> {
            JsonArray answer = new JsonArray();
            for (JsonObject invoice : held(server, request, "consignment", "consignment_return")) {
                JsonObject row = new JsonObject();
                row.addProperty("invoice_no", text(invoice, "invoice_no"));
                row.addProperty("cust_name", text(invoice, "cust_name"));
                row.addProperty("invoice_business_dt_1", text(invoice, "date"));
                row.addProperty("Invoice_nett", text(invoice, "nett"));
                row.addProperty("Pay_Type", text(invoice, "pay_type"));
                row.addProperty("form_name", kind(invoice).equals("consignment") ? "create" : "return");
                row.addProperty("return_type", text(invoice, "return_type"));
                answer.add(row);
            }
            return answer;
        });
        server.route("invoice-detail", request -> {
            String kind = request.param("type").equals("sales_return") ? "sales_return" : "sale";
            JsonObject invoice = one(server, request, kind, kind);
            if (invoice == null || !(request.param("cust_id").isEmpty() || request.param("cust_id").equals(text(invoice, "cust_id")))) {
                return new BackOfficeServer.Reply(404, "{\"error\":\"No such invoice\"}");
            }
            JsonObject head = new JsonObject();
            head.addProperty("Invoice_no", text(invoice, "invoice_no"));
            head.addProperty("Invoice_business_dt", text(invoice, "date"));
            head.addProperty("Invoice_Cust_id", text(invoice, "cust_id"));
            head.addProperty("Customer_name", text(invoice, "cust_name"));
            head.addProperty("cust_name", text(invoice, "cust_name"));
            head.addProperty("cust_mob", "");
            head.addProperty("cust_add1", "");
            head.addProperty("trn_number", "");
            head.addProperty("Invoice_gross", text(invoice, "gross"));
            head.addProperty("Invoice_discount", text(invoice, "discount"));
            head.addProperty("invoice_vat", text(invoice, "vat"));
            head.addProperty("Invoice_nett", text(invoice, "nett"));
            JsonArray details = new JsonArray();
            for (JsonElement element : invoice.getAsJsonArray("lines")) {
                JsonObject line = element.getAsJsonObject();
                JsonObject detail = new JsonObject();
                detail.addProperty("invoice_item_code", text(line, "item_code"));
                detail.addProperty("invoice_item_discription", text(line, "name"));
                detail.addProperty("invoice_item_qty", String.valueOf(line.get("qty").getAsInt()));
                detail.addProperty("unitpriceexvat", text(line, "price"));
                detail.addProperty("invoice_item_vat", text(line, "vat_amount"));
                detail.addProperty("invoice_item_vat_per", text(line, "vat"));
                detail.addProperty("Invoice_Item_disount", text(line, "discount"));
                detail.addProperty("invoice_item_nett", text(line, "total"));
                detail.addProperty("plu", plu(server, line));
                detail.addProperty("Barcode", text(line, "barcode"));
                details.add(detail);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("groupname", text(invoice, "cust_name"));
            answer.add("head", head);
            answer.add("details", details);
            return answer;
        });
        server.route("consignment-detail", request -> {
            JsonObject invoice = one(server, request, "consignment", "consignment_return");
            if (invoice == null) {
                return new BackOfficeServer.Reply(404, "{\"error\":\"No such consignment\"}");
            }
            JsonObject head = new JsonObject();
            head.addProperty("Q_no", text(invoice, "invoice_no"));
            head.addProperty("cust_id", text(invoice, "cust_id"));
            head.addProperty("Customer_name", text(invoice, "cust_name"));
            head.addProperty("cust_add1", "");
            head.addProperty("trn_number", "");
            head.addProperty("grv_ref_no", text(invoice, "ref_no"));
            head.addProperty("Invoice_gross", text(invoice, "gross"));
            head.addProperty("Invoice_discount", text(invoice, "discount"));
            head.addProperty("invoice_vat", text(invoice, "vat"));
            head.addProperty("Invoice_nett", text(invoice, "nett"));
            JsonArray details = new JsonArray();
            for (JsonElement element : invoice.getAsJsonArray("lines")) {
                JsonObject line = element.getAsJsonObject();
                JsonObject detail = new JsonObject();
                detail.addProperty("ItemCode", text(line, "item_code"));
                detail.addProperty("ItemDescription", text(line, "name"));
                detail.addProperty("Quantity", String.valueOf(line.get("qty").getAsInt()));
                detail.addProperty("unitpriceExvat", text(line, "price"));
                detail.addProperty("item_vat", text(line, "vat_amount"));
                detail.addProperty("vat_per", text(line, "vat"));
                detail.addProperty("discount", text(line, "discount"));
                detail.addProperty("TotalPrice", text(line, "total"));
                detail.addProperty("plu", plu(server, line));
                detail.addProperty("Barcode", text(line, "barcode"));
                details.add(detail);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("groupname", text(invoice, "cust_name"));
            answer.add("head", head);
            answer.add("details", details);
            return answer;
        });
    }

    /** The location's records of the two kinds, newest first, between from_date and to_date when given. */
    private static List<JsonObject> held(BackOfficeServer server, BackOfficeServer.Request request, String kind, String otherKind) {
        List<JsonObject> found = new ArrayList<>();
        String from = request.param("from_date");
        String to = request.param("to_date");
        for (JsonElement element : server.list("invoices")) {
            JsonObject invoice = element.getAsJsonObject();
            if (!(kind(invoice).equals(kind) || kind(invoice).equals(otherKind))
                    || !text(invoice, "loccode").equals(request.param("ddlLocation"))) {
                continue;
            }
            LocalDate date = LocalDate.parse(text(invoice, "date"), DATE);
            if ((!from.isEmpty() && date.isBefore(LocalDate.parse(from, DATE)))
                    || (!to.isEmpty() && date.isAfter(LocalDate.parse(to, DATE)))) {
                continue;
            }
            found.add(0, invoice);
        }
        return found;
    }

    /** The location's record of one of the two kinds with the asked number, or null. */
    private static JsonObject one(BackOfficeServer server, BackOfficeServer.Request request, String kind, String otherKind) {
        for (JsonElement element : server.list("invoices")) {
            JsonObject invoice = element.getAsJsonObject();
            if ((kind(invoice).equals(kind) || kind(invoice).equals(otherKind))
                    && text(invoice, "loccode").equals(request.param("loccode"))
                    && text(invoice, "invoice_no").equals(request.param("invoice_no"))) {
                return invoice;
            }
        }
        return null;
    }

    private static String kind(JsonObject invoice) {
        return text(invoice, "kind");
    }

    private static String plu(BackOfficeServer server, JsonObject line) {
        JsonObject item = server.find("items", "item_code", text(line, "item_code"));
        return item == null ? "" : text(item, "plu");
    }
}
