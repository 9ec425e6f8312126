/*
 * Back-office replacement (see BackOfficeServer): held sales ("holds"), stored in the shape that
 * hold-history gives back (the app's ViewHoldModel with item_collection_detail and item_customer).
 */
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class QueueApi {

    static void register(final BackOfficeServer server) {
        // stores the posted sale as held, numbered after the last hold; answers its queue number
        server.route("hold-store", request -> {
            JsonObject hold = request.json().getAsJsonObject();
            int last = 0;
            for (JsonElement element : server.list("holds")) {
                last = Math.max(last, element.getAsJsonObject().get("Q_no").getAsInt());
            }
            hold.addProperty("Q_no", last + 1);
            hold.addProperty("invoice_no", String.valueOf(last + 1));
            hold.addProperty("Created_Date", new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
            hold.addProperty("User_id", request.user.get("user_id").getAsString());
            server.list("holds").add(hold);
            JsonObject answer = SalesApi.success();
            answer.addProperty("invoice_no", String.valueOf(last + 1));
            return answer;
        });

        // the location's holds, between from_date and to_date (dd/MM/yyyy) when both are given
        server.route("hold-history", request -> {
            Date from = day(request.param("from_date"), "dd/MM/yyyy");
            Date to = day(request.param("to_date"), "dd/MM/yyyy");
            JsonArray answer = new JsonArray();
            for (JsonElement element : server.list("holds")) {
                JsonObject hold = element.getAsJsonObject();
                Date created = day(hold.get("Created_Date").getAsString(), "dd-MM-yyyy");
                if (hold.get("Location").getAsString().equals(request.param("loccode"))
                        && (from == null || to == null || !created.before(from) && !created.after(to))) {
                    answer.add(hold);
                }
            }
            return answer;
        });
    }

    private static Date day(String text, String pattern) throws ParseException {
        return text.isEmpty() ? null : new SimpleDateFormat(pattern).parse(text);
    }
}
