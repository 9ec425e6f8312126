/*
 * Back-office replacement (see BackOfficeServer): the customer list and adding a customer.
 */
package backoffice;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class CustomersApi {

    static void register(final BackOfficeServer server) {
        // one page holding every customer
        server.route("customers", request -> {
            JsonObject page = new JsonObject();
            page.addProperty("current_page", 1);
            page.addProperty("total", server.list("customers").size());
            page.add("data", server.list("customers"));
            return page;
        });

        // the body is a JSON array of customer forms; each becomes a customer with the next id
        server.route("add_customer", request -> {
            for (JsonElement element : request.json().getAsJsonArray()) {
                JsonObject form = element.getAsJsonObject();
                int id = 0;
                for (JsonElement customer : server.list("customers")) {
                    id = Math.max(id, customer.getAsJsonObject().get("cust_id").getAsInt());
                }
                JsonObject customer = new JsonObject();
                customer.addProperty("cust_id", id + 1);
                customer.add("cust_name", form.get("txtname"));
                customer.add("cust_add1", form.get("txtaddress"));
                customer.add("cust_trn_no", form.get("txtvatno"));
                customer.add("Telephone", form.get("txtlandno"));
                customer.add("cust_mob", form.get("txtmob"));
                customer.add("email", form.get("txtemail"));
                customer.add("cust_country", form.get("ddlcountry"));
                customer.add("Emirate", form.get("ddlstate"));
                customer.add("currency", form.get("txtcurrency"));
                customer.add("Cust_credit_limit", form.get("txtcrlimit"));
                customer.add("Cust_payment_days", form.get("txtduedays"));
                customer.add("Company_ID", form.get("ddlcompany"));
                customer.add("location", form.get("ddlLocation"));
                // a customer outside any group is billed under its own name and TRN
                customer.add("group_name", form.get("txtname"));
                customer.add("group_trn_no", form.get("txtvatno"));
                server.list("customers").add(customer);
            }
            return "Customer Added Successfully";
        });
    }
}
