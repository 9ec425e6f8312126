/*
 * Shows a subproduct's addons as a tappable list and turns the chosen ones into cart lines.
 * Tapping a row flips the selected flag stored on the Addon object itself, so the choice lives in
 * the Subproduct and survives rebinding; the row's icon only mirrors that flag. addAll and
 * clearAll swap which Subproduct is read. getSelectedProduct reads the current Subproduct's flags
 * and builds a parent line plus one child line per selected addon.
 */
package com.tellezo.cloudmeretail.sales.adapters;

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
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;

import java.util.ArrayList;
import java.util.List;

public class AddonsAdapter extends RecyclerView.Adapter<AddonsAdapter.RecyclerViewHolder> {
Context context;
    LayoutInflater inflater;
    /**
     * The subproduct whose addons are listed; every row, the item count and every cart line are
     * read from it, so its addons list must not be null.
     */
    Subproduct subproducts;
    /**
     * Holds the result of the most recent getSelectedProduct call and is replaced on each call.
     */
    ArrayList<CartedProduct> cartedProducts=new ArrayList<>();

    public AddonsAdapter(Context context, Subproduct subproducts) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
      this.subproducts=subproducts;

    }

    @Override
    public AddonsAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recycler, parent, false);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        holder.tv.setText(subproducts.getAddons().get(position).getItemDescription());
        holder.tv.setTag(holder);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the model and updates only this row's icon, without notifying
                // the adapter.
                if (subproducts.getAddons().get(position).getAddonSelected()){
                    subproducts.getAddons().get(position).setAddonSelected(false);
                    unhighlightView(holder);
                }else {
                    subproducts.getAddons().get(position).setAddonSelected(true);
                    highlightView(holder);
                }
            }
        });
        // Both branches are needed because holders are recycled: a holder that showed a selected
        // addon would otherwise keep its icon when bound to an unselected one.
        if (subproducts.getAddons().get(position).getAddonSelected()){
          highlightView(holder);
        }
        else{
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

    /**
     * Clears the list before swapping in the new subproduct; the previous subproduct keeps its
     * addons.
     */
    public void addAll(Subproduct subproduct) {
        clearAll(false);
        subproducts =subproduct;
        notifyDataSetChanged();
    }

    /**
     * Empties the list shown, leaving the subproduct's own addons as they are; pass false when a
     * full refresh follows anyway.
     */
    public void clearAll(boolean notify) {
        subproducts = new Subproduct();
        // An empty list rather than null keeps getItemCount at 0 in the cleared state.
        subproducts.setAddons(new ArrayList<Addon>());
        if (notify) {
            notifyDataSetChanged();
        }
    }
    public void clearSelected() {
        notifyDataSetChanged();
    }

    public void selectAll() {
        notifyDataSetChanged();
    }

    public ArrayList<CartedProduct> getSelectedProduct() {
        // The parent line uses parentId "0", the marker the cart adapters test to tell top-level
        // lines from addon lines, and its pre-tax price comes straight from the subproduct rather
        // than being computed.
        CartedProduct parentProduct=new CartedProduct();
        parentProduct.setId(subproducts.getItemCode());
        parentProduct.setParentId("0");
        parentProduct.setName(subproducts.getItemDescription());
        // The parent and every selected addon take the same count from SharedData.
        parentProduct.setCount(SharedData.getCount());
        parentProduct.setBarcode(subproducts.getItemBarcode());
        parentProduct.setPlu(subproducts.getPlu());
        parentProduct.setStock(subproducts.getStock());
        // Double.parseDouble throws NumberFormatException for text that is not a number and
        // NullPointerException for null, so the subproduct's price and VAT strings must be
        // numeric.
        parentProduct.setPrice(Double.parseDouble(subproducts.getITPRRETLPRICE()));
        parentProduct.setVat(Double.parseDouble(subproducts.getVat()));
        parentProduct.setTaxLessPrice(Double.parseDouble(subproducts.getiTPRRETLPRICEEx()));

        // Each call starts a new list, so lines from earlier calls (which the cart may hold) are
        // not returned again.
        cartedProducts = new ArrayList<>();
        cartedProducts.add(parentProduct);

        final List<Addon> addons = subproducts.getAddons();
        // With no addons, or none selected, the list holds only the parent line.
        if (!addons.isEmpty()){
            for (Addon addon : addons) {
                Log.d("TAG ouTER",addon.getItemDescription()+addon.getAddonSelected());

                if (addon.getAddonSelected()){
                    Log.d("TAG iner",addon.getItemDescription()+addon.getAddonSelected());

                    CartedProduct childProduct=new CartedProduct();
                    childProduct.setId(addon.getAddonItem());
                    // Linking the child to the parent's item code lets removeItemFromCart in the
                    // cart adapters drop it together with its parent.
                    childProduct.setParentId(subproducts.getItemCode());
                    childProduct.setPrice(Double.parseDouble(addon.getITPRRETLPRICE()));
                    childProduct.setName(addon.getItemDescription());
                    childProduct.setCount(SharedData.getCount());
                    childProduct.setVat(Double.parseDouble(addon.getVat()));
                    // Price without VAT: gross price divided by (1 + vat%)
                    if (Double.parseDouble(addon.getVat())>0){
                        // Example: price 11.5 with VAT 15 gives 11.5 / (0.15 + 1) = 10.0; a VAT of
                        // 0 or below keeps the price as it is.
                        childProduct.setTaxLessPrice(Double.parseDouble(addon.getITPRRETLPRICE())/ ((Double.parseDouble(addon.getVat())/100)+1));
                    }else {
                        childProduct.setTaxLessPrice(Double.parseDouble(addon.getITPRRETLPRICE()));

                    }

                    cartedProducts.add(childProduct);

                }
            }
        }

        return cartedProducts;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        AppCompatImageView icon;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);
            icon=itemView.findViewById(R.id.icon);

        }
    }
}
