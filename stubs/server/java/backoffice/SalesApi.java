/*
 * Back-office replacement (see BackOfficeServer): the sales menu of a location, and the sales,
 * consignments and returns the app posts. Each is stored in "invoices" and moves the stock.
 */
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class SalesApi {

    static void register(final BackOfficeServer server) {
        // the categories with their items, priced (with and without VAT) and stocked for the location
        server.route("restaurant-menu", request -> {
            JsonArray menu = new JsonArray();
            for (JsonElement category : server.list("categories")) {
                JsonArray subproducts = new JsonArray();
                for (JsonElement element : server.list("items")) {
                    JsonObject item = element.getAsJsonObject();
                    if (!item.get("category").getAsString().equals(category.getAsString())) {
                        continue;
                    }
                    JsonObject product = new JsonObject();
                    product.addProperty("article", item.get("supplier_item_code").getAsString());
                    product.addProperty("Item_barcode", item.get("barcode").getAsString());
                    product.addProperty("Item_code", item.get("item_code").getAsString());
                    product.addProperty("wac", item.get("cost").getAsString());
                    product.addProperty("vat", item.get("vat").getAsString());
                    product.addProperty("Arabic_name", item.get("arabic_name").getAsString());
                    product.addProperty("item_Description", item.get("name").getAsString());
                    String retail = withVat(item.get("price").getAsDouble(), item.get("vat").getAsDouble());
                    product.addProperty("ITPR_RETL_PRICE", retail);
                    product.addProperty("ITPR_RETL_PRICE_default", retail);
                    product.addProperty("ITPR_RETL_PRICE_ex", item.get("price").getAsString());
                    product.addProperty("plu", item.get("plu").getAsString());
                    product.addProperty("stock_on_hand", String.valueOf(CatalogApi.stock(server, item.get("item_code").getAsString(), request.param("loccode"))));
                    product.addProperty("Rest_Menu", category.getAsString());
                    product.addProperty("Rest_Image", "items/" + item.get("item_code").getAsString() + ".png");
                    JsonArray addons = new JsonArray();
                    for (JsonElement a : item.getAsJsonArray("addons")) {
                        JsonObject addon = a.getAsJsonObject();
                        JsonObject choice = new JsonObject();
                        choice.addProperty("addon_item", addon.get("item_code").getAsString());
                        choice.addProperty("ITPR_RETL_PRICE", withVat(addon.get("price").getAsDouble(), addon.get("vat").getAsDouble()));
                        choice.addProperty("item_Description", addon.get("name").getAsString());
                        choice.addProperty("vat", addon.get("vat").getAsString());
                        choice.addProperty("Item_barcode", addon.get("barcode").getAsString());
                        addons.add(choice);
                    }
                    product.add("addons", addons);
                    subproducts.add(product);
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("name", category.getAsString());
                entry.add("subproducts", subproducts);
                menu.add(entry);
            }
            return menu;
        });

        server.route("invoice_entry", request -> sale(server, request, "sale"));
        server.route("consignment_entry", request -> sale(server, request, "consignment"));

        // {"mytable":[{"returnhead":[..],"returndetails":[..]}]}: the goods come back into stock
        server.route("sales_return", request -> {
            JsonObject table = table(request);
            JsonObject head = table.getAsJsonArray("returnhead").get(0).getAsJsonObject();
            String loccode = head.get("Return_Location").getAsString();
            JsonObject invoice = invoice(server, "sales_return", "Cash", date(text(head, "Return_date")), loccode, request.body);
            invoice.addProperty("cust_id", "");
            invoice.addProperty("cust_name", "");
            invoice.addProperty("return_type", text(head, "Return_type"));
            invoice.addProperty("ref_no", text(head, "Customer_Ref_no"));
            double gross = 0, vat = 0;
            for (JsonElement element : table.getAsJsonArray("returndetails")) {
                JsonObject detail = element.getAsJsonObject();
                double qty = number(detail, "Qty ");
                double price = number(detail, "unitpriceExvat ");
                double vatAmount = number(detail, "ret_item_vat ");
                invoice.getAsJsonArray("lines").add(line(server, text(detail, "Item_code"), text(detail, "item_description"),
                        qty, price, number(detail, "ret_item_vat_PER "), vatAmount, 0, price * qty + vatAmount));
                CatalogApi.addStock(server, text(detail, "Item_code"), loccode, qty);
                gross += price * qty;
                vat += vatAmount;
            }
            totals(invoice, gross, 0, vat);
            return success();
        });

        // {"mytable":[{"returnhead":[..],"returndetails":[..],"returnperforma":[..]}]} of a credit customer
        server.route("consignment_return", request -> {
            JsonObject table = table(request);
            JsonObject head = table.getAsJsonArray("returnhead").get(0).getAsJsonObject();
            String loccode = head.get("StockLocationNormalModel").getAsString();
            JsonObject invoice = invoice(server, "consignment_return", "Consignment", date(text(head, "Invoice_business_dt")), loccode, request.body);
            customer(server, invoice, text(head, "cust_id"));
            invoice.addProperty("return_type", text(head, "return_type"));
            invoice.addProperty("ref_no", text(head, "grv_ref_no"));
            for (JsonElement element : table.getAsJsonArray("returndetails")) {
                JsonObject detail = element.getAsJsonObject();
                double qty = number(detail, "Invoice_item_qty");
                double price = number(detail, "unitpriceExvat");
                double vatAmount = number(detail, "item_vat");
                invoice.getAsJsonArray("lines").add(line(server, text(detail, "ItemCode"), text(detail, "ItemDescription"),
                        qty, price, number(detail, "vat_per"), vatAmount, number(detail, "discount"), price * qty + vatAmount));
                CatalogApi.addStock(server, text(detail, "ItemCode"), loccode, qty);
            }
            totals(invoice, number(head, "Invoice_gross"), number(head, "Invoice_discount"), number(head, "invoice_vat"));
            return success();
        });
    }

    /**
     * A sale or consignment: {"mytable":[{"invoicehead":[..],"invoicedetails":[..],
     * "invoicepayment":[..]}]}, one detail per item with its add-ons folded in (their codes in
     * addon_code). The items and add-ons leave the location's stock.
     */
    private static Object sale(BackOfficeServer server, BackOfficeServer.Request request, String kind) {
        JsonObject table = table(request);
        JsonObject head = table.getAsJsonArray("invoicehead").get(0).getAsJsonObject();
        JsonObject payment = table.getAsJsonArray("invoicepayment").get(0).getAsJsonObject();
        String loccode = text(head, "Invoice_Location");
        String payType = text(payment, "Pay_type");
        JsonObject invoice = invoice(server, kind, payType.isEmpty() ? "Cash" : Character.toUpperCase(payType.charAt(0)) + payType.substring(1),
                date(text(head, "Invoice_created_dt")), loccode, request.body);
        // the device numbers its sales: the transaction no is its device code and the sale number
        String deviceCode = request.user.has("device_code") ? request.user.get("device_code").getAsString() : "";
        String tranNo = text(head, "Invoice_tran_no");
        if (!deviceCode.isEmpty() && tranNo.startsWith(deviceCode) && tranNo.length() > deviceCode.length()) {
            invoice.addProperty("invoice_no", Integer.parseInt(tranNo.substring(deviceCode.length())));
        }
        customer(server, invoice, text(head, "Invoice_Cust_id"));
        if (invoice.get("cust_name").getAsString().isEmpty()) {
            invoice.addProperty("cust_name", text(head, "cust_name"));
        }
        invoice.addProperty("return_type", "");
        invoice.addProperty("ref_no", text(payment, "Pay_card_cheq_vo_no"));
        for (JsonElement element : table.getAsJsonArray("invoicedetails")) {
            JsonObject detail = element.getAsJsonObject();
            String itemCode = text(detail, "Invoice_Item_code");
            double qty = number(detail, "Invoice_item_qty");
            JsonObject item = server.find("items", "item_code", itemCode);
            invoice.getAsJsonArray("lines").add(line(server, itemCode, item == null ? text(detail, "Invoice_Item_discription") : item.get("name").getAsString(),
                    qty, number(detail, "unitpriceExvat"), number(detail, "invoice_item_vat_PER"), number(detail, "invoice_item_vat"),
                    number(detail, "Invoice_Item_disount"), number(detail, "Invoice_Item_nett")));
            CatalogApi.addStock(server, itemCode, loccode, -qty);
            for (String addon : text(detail, "addon_code").split(",")) {
                if (!addon.trim().isEmpty()) {
                    CatalogApi.addStock(server, addon.trim(), loccode, -qty);
                }
            }
        }
        totals(invoice, number(head, "Invoice_gross"), number(head, "Invoice_discount"), number(head, "invoice_vat"));
        JsonObject answer = success();
        answer.add("invoice_no", invoice.get("invoice_no"));
        return answer;
    }

    static JsonObject table(BackOfficeServer.Request request) {
        return request.json().getAsJsonObject().getAsJsonArray("mytable").get(0).getAsJsonObject();
    }

    /** A new record of "invoices", numbered after the newest one held. */
    private static JsonObject invoice(BackOfficeServer server, String kind, String payType, String date, String loccode, String payload) {
        JsonObject invoice = new JsonObject();
        invoice.addProperty("invoice_no", LoginApi.lastInvoiceNo(server) + 1);
        invoice.addProperty("kind", kind);
        invoice.addProperty("pay_type", payType);
        invoice.addProperty("date", date);
        invoice.addProperty("loccode", loccode);
        invoice.addProperty("cust_id", "");
        invoice.addProperty("cust_name", "");
        invoice.add("lines", new JsonArray());
        invoice.addProperty("payload", payload);
        server.list("invoices").add(invoice);
        return invoice;
    }

    private static void customer(BackOfficeServer server, JsonObject invoice, String custId) {
        JsonObject customer = server.find("customers", "cust_id", custId);
        invoice.addProperty("cust_id", custId);
        invoice.addProperty("cust_name", customer == null ? "" : customer.get("cust_name").getAsString());
    }

    private static JsonObject line(BackOfficeServer server, String itemCode, String name, double qty, double price,
                                   double vat, double vatAmount, double discount, double total) {
        JsonObject item = server.find("items", "item_code", itemCode);
        JsonObject line = new JsonObject();
        line.addProperty("item_code", itemCode);
        line.addProperty("barcode", item == null ? "" : item.get("barcode").getAsString());
        line.addProperty("name", name);
        line.addProperty("qty", qty);
        line.addProperty("price", price);
        line.addProperty("vat", vat);
        line.addProperty("vat_amount", vatAmount);
        line.addProperty("discount", discount);
        line.addProperty("total", total);
        return line;
    }

    private static void totals(JsonObject invoice, double gross, double discount, double vat) {
        invoice.addProperty("gross", gross);
        invoice.addProperty("discount", discount);
        invoice.addProperty("taxable", gross - discount);
        invoice.addProperty("vat", vat);
        invoice.addProperty("nett", gross - discount + vat);
    }

    static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        return answer;
    }

    private static String withVat(double price, double vat) {
        return String.format("%.2f", price * (1 + vat / 100));
    }

    /** A value of the posted JSON as text; a missing or null one is "". */
    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    /** A value of the posted JSON as a number; a missing, empty or non-numeric one is 0. */
    private static double number(JsonObject object, String key) {
        try {
            return Double.parseDouble(text(object, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The app's date (dd/MM/yyyy or yyyy-MM-dd ...) as dd-MM-yyyy; today when it sends none. */
    private static String date(String posted) {
        if (posted.matches("\\d{2}/\\d{2}/\\d{4}.*")) {
            return posted.substring(0, 10).replace('/', '-');
        }
        if (posted.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            return posted.substring(8, 10) + "-" + posted.substring(5, 7) + "-" + posted.substring(0, 4);
        }
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    }
}
