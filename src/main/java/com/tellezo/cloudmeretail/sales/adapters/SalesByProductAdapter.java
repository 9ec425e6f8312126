/*
 * Lists carted products from a search with name, stock, tax-less price rounded to two places, and
 * an image, and filters them by name. The adapter keeps two lists: cartedProducts is the full
 * source and filterList is what gets displayed. Binding and getItemCount read filterList, while
 * removeItemFromCart and updateCount index into cartedProducts. Tapping a row stores that product
 * in a static field, which getCurrentselectedProduct returns, and shows an
 * AddItemsByBarcodeFragment dialog for it. Removing an item whose parent id is "0" also removes
 * every item whose parent id equals its id.
 */
package com.tellezo.cloudmeretail.sales.adapters;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellezo.cloudmeretail.ItemClickListener;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.fragment.AddItemsByBarcodeFragment;
import com.tellezo.cloudmeretail.sales.models.CartedProduct;
import com.tellezo.cloudmeretail.utils.DecimalUtils;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Sales by products rendering search result in List using recycle view
 */
public class SalesByProductAdapter extends RecyclerView.Adapter<SalesByProductAdapter.ViewHolder> implements Filterable {
    Context context;
    /**
     * Both start as the same list instance. A non-empty filter points filterList at a new
     * ArrayList, and an empty query points it back at cartedProducts.
     */
    List<CartedProduct> cartedProducts , filterList;
    /**
     * Static, so it is shared by every adapter instance and still holds the last tapped product
     * after the adapter is gone.
     */
    static CartedProduct selectedProduct ;
    /**
     * @param context app context
     * @param cartedProducts products to show
     */

    public SalesByProductAdapter(Context context, List<CartedProduct> cartedProducts) {
        this.context = context;
        this.cartedProducts = cartedProducts;
        this.filterList = cartedProducts;
    }

    @Override
    public SalesByProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_by_serach, parent, false);
        return new SalesByProductAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SalesByProductAdapter.ViewHolder holder, final int position) {

        holder.name.setText(filterList.get(position).getName());
        holder.text_AED.setText("AED");
        holder.stock.setText(filterList.get(position).getStock());
        Log.d("Log",filterList.get(position).getPlu());
        // getTaxLessPrice is turned into a double, rounded to two places by DecimalUtils, and
        // concatenated into a string for display.
        holder.retailPrice.setText(""+ DecimalUtils.round(filterList.get(position).getTaxLessPrice().doubleValue(), 2));
        // The product's image path is appended to a fixed base address.
        String image_url = "http://storefront.example"+filterList.get(position).getImageUrl();
        // Picasso shows the placeholder while the image loads and also when loading fails.
        Picasso.get()
                .load(image_url)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(holder.imageView);

        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int clickedPosition, boolean isLongClick) {
                if (!isLongClick) {

                    // Uses the position captured at bind time, not clickedPosition, to choose the
                    // product from filterList.
                    selectedProduct = filterList.get(position);

                    // context must be an AppCompatActivity, or this cast throws
                    // ClassCastException.
                    FragmentManager fm = ((AppCompatActivity)context).getSupportFragmentManager();
                    AddItemsByBarcodeFragment alertDialog = AddItemsByBarcodeFragment.newInstance(selectedProduct);

                    alertDialog.show(fm, "fragment_alert");

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener , View.OnLongClickListener {
        public TextView name, retailPrice, stock;
        public ImageView imageView;
        public TextView text_AED;
        private ItemClickListener clickListener;
        public ViewHolder(View itemView) {
            super(itemView);
            name =  itemView.findViewById(R.id.text_invoice_no);
            retailPrice =  itemView.findViewById(R.id.text_price);
            text_AED =  itemView.findViewById(R.id.text_AED);
            imageView = itemView.findViewById(R.id.image_icon);
            stock = itemView.findViewById(R.id.text_stock);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        public void setClickListener(ItemClickListener ic) {
            clickListener = ic;
        }

        @Override
        public void onClick(View view) {

            clickListener.onClick(view, getPosition(), false);

        }

        @Override
        public boolean onLongClick(View view) {
            clickListener.onClick(view, getPosition(), true);
            return true;
        }
    }

    public void removeItemFromCart(int position) {

        // A parent id of "0" marks a top-level item. getParentId must not be null here, or equals
        // throws.
        if (cartedProducts.get(position).getParentId().equals("0")) {

            // The id is read before the removal so that child rows can still be matched against it
            // afterwards.
            String cartedPro_id = cartedProducts.get(position).getId();

            cartedProducts.remove(position);

            // Removing through the iterator avoids a ConcurrentModificationException. For example,
            // with [A(id 5, parent 0), B(parent 5), C(parent 0)] and position 0, A is removed,
            // then B, and C stays.
            Iterator<CartedProduct> iter = cartedProducts.iterator();
            while (iter.hasNext()) {
                String parentId = iter.next().getParentId();
                if (parentId.equals(cartedPro_id)) {
                    iter.remove();
                }
            }
            // Several rows at scattered positions may have gone, so the whole list is refreshed.
            notifyDataSetChanged();

        } else {
            // A child item is removed by itself, and its parent stays.
            cartedProducts.remove(position);
            notifyDataSetChanged();
        }
    }

    public void updateCount(int position, int count) {

        // The count is changed on the cartedProducts entry, and notifyItemChanged redraws only
        // that position.
        cartedProducts.get(position).setCount(count);

        notifyItemChanged(position);
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Matching is a case-insensitive substring match on the name; an empty query
                // restores the full list.
                // The list is built here on the filter's worker thread; filterList is set only
                // in publishResults.
                String charString = constraint.toString();
                List<CartedProduct> filteredList;
                if (charString.isEmpty()) {
                    filteredList = cartedProducts;
                } else {
                    filteredList = new ArrayList<>();
                    for (CartedProduct row : cartedProducts) {

                        // name match
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }

                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // For an empty query, values is cartedProducts itself, so that list must be an
                // ArrayList at runtime or this cast throws ClassCastException.
                filterList = (ArrayList<CartedProduct>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
    public static CartedProduct getCurrentselectedProduct(){ return selectedProduct; }
    /**
     * "#0.00" keeps at least one integer digit and exactly two decimals: 3.456 gives "3.46" and
     * 0.5 gives "0.50".
     */
    public String roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#0.00");
        return twoDForm.format(d);
    }
}
