/*
 * Lists the addons of one Subproduct as tappable rows and turns the product plus its selected
 * addons into CartedProduct entries for a stock request. Selection is kept in each Addon's
 * addonSelected flag, not in the adapter. onBindViewHolder reads that flag to show or hide the
 * icon, and the click listener flips it. addAll swaps in another Subproduct and clearAll puts an
 * empty one in its place. getSelectedProduct reads whichever Subproduct is current, together with
 * SharedStockData.count.
 */
package com.tellezo.cloudmeretail.stockRequest.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.models.Addon;
import com.tellezo.cloudmeretail.sales.models.CartedProduct;
import com.tellezo.cloudmeretail.sales.models.Subproduct;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StockAddonAdapter extends RecyclerView.Adapter<StockAddonAdapter.RecyclerViewHolder> {

    Context context;
    LayoutInflater inflater;
    Subproduct subproducts;
    /**
     * Each getSelectedProduct call starts a new list, since a returned list may become the shared
     * request list.
     */
    ArrayList<CartedProduct> cartedProducts = new ArrayList<>();

    public StockAddonAdapter(Context context, Subproduct products) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // products and its addon list must not be null, because getItemCount calls
        // getAddons().size() on them.
        subproducts=products;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recycler, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        holder.tv.setText(subproducts.getAddons().get(position).getItemDescription());
        holder.tv.setTag(holder);
        // A tap writes the flag straight to the Addon and updates only this holder's icon, so no
        // notify call is needed; the flag stays on the model after the row is recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subproducts.getAddons().get(position).getAddonSelected()) {
                    subproducts.getAddons().get(position).setAddonSelected(false);
                    unhighlightView(holder);
                } else {
                    subproducts.getAddons().get(position).setAddonSelected(true);
                    highlightView(holder);
                }
            }
        });
        // The icon is set on every bind from the model's flag, because a recycled holder could
        // otherwise keep the icon state of the row it showed before.
        if (subproducts.getAddons().get(position).getAddonSelected()) {
            highlightView(holder);
        } else {
            unhighlightView(holder);
        }
    }

    private void highlightView(RecyclerViewHolder holder) {

        holder.icon.setVisibility(View.VISIBLE);
    }

    private void unhighlightView(RecyclerViewHolder holder) {

        holder.icon.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return subproducts.getAddons().size();
    }

    public void addAll(Subproduct s) {
        // Clears the list shown; the previous Subproduct keeps its addons for its other holders.
        clearAll(false);
        subproducts = s;
        notifyDataSetChanged();
    }

    public void clearAll(boolean shouldUpdateUI) {
        // The old addon list is not emptied; a new empty Subproduct takes its place, so
        // getItemCount returns 0 and the previous Subproduct keeps its addons and flags. When
        // shouldUpdateUI is false the caller must notify the view, which addAll does after
        // swapping.
        subproducts = new Subproduct();
        subproducts.setAddons(new ArrayList<Addon>());
        if (shouldUpdateUI) {
            notifyDataSetChanged();
        }
    }

    public void clearSelected() {
        notifyDataSetChanged();
    }

    public void selectAll() {
        notifyDataSetChanged();
    }

    /**
     * The parent product gets parentId "0" and SharedStockData.count. Each selected addon gets the
     * parent's item code as its parentId and the same count.
     */
    public ArrayList<CartedProduct> getSelectedProduct() {
        cartedProducts = new ArrayList<>();
        CartedProduct cartedProduct = new CartedProduct();
        cartedProduct.setId(subproducts.getItemCode());
        cartedProduct.setParentId("0");
        cartedProduct.setName(subproducts.getItemDescription());
        cartedProduct.setCount(SharedStockData.count);
        cartedProduct.setBarcode(subproducts.getItemBarcode());
        cartedProducts.add(cartedProduct);
        List<Addon> addons=subproducts.getAddons();
         // With no addons the result holds only the parent entry. Example: a product with three
         // addons, two of them selected, gives three entries, the parent first and then the two
         // selected addons in list order.
         if (!addons.isEmpty()){
             for (Addon addon:addons){
                Log.d("TAG ouTER",addon.getItemDescription()+addon.getAddonSelected());
                 if (addon.getAddonSelected()){
                     Log.d("TAG iner",addon.getItemDescription()+addon.getAddonSelected());
                     CartedProduct addonProduct = new CartedProduct();
                     addonProduct.setId(addon.getAddonItem());
                     addonProduct.setParentId(subproducts.getItemCode());
                     // Each addon entry carries the parent's barcode rather than its own, and its
                     // id comes from getAddonItem.
                     addonProduct.setBarcode(subproducts.getItemBarcode());
                     addonProduct.setName(addon.getItemDescription());
                     addonProduct.setCount(SharedStockData.count);
                     cartedProducts.add(addonProduct);
                 }
             }
         }
        return cartedProducts;
    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView tv;
        AppCompatImageView icon;

        public RecyclerViewHolder(View v) {
            super(v);
            tv = (TextView) v.findViewById(R.id.tv);
            icon = (AppCompatImageView) v.findViewById(R.id.icon);
        }
    }

    double roundDecimals(double value) {
        DecimalFormat df2 = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // Example: 2.345 formats to "2.35" (HALF_EVEN), then parses back to 2.35, with a decimal
        // point whatever the device's language.
        return Double.valueOf(df2.format(value));
    }

    /**
     * Unlike roundDecimals, this uses the device's default locale, so the decimal separator may be
     * a comma; the result is display text, for example 2.5 becomes "2.50".
     */
    public String roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#0.00");
        return twoDForm.format(d);
    }
}
