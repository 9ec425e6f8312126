/*
 * Shows products from a cart list in a RecyclerView with name and image, filters them by name, and
 * opens AddItemStockByBarcodeFragment for a tapped product. cartedProducts is the full list and
 * filterList holds the rows on screen. Both start as the very list object passed in, and the
 * filter replaces filterList. selectedProduct is static, so the last product tapped is shared by
 * every instance and is read back through getCurrentselectedProduct. removeItemFromCart deletes a
 * parent together with its addons, or a single addon, from the full list and then trims the shown
 * list to match.
 */
package com.tellezo.cloudmeretail.stockRequest.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellezo.cloudmeretail.ItemClickListener;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.models.CartedProduct;
import com.tellezo.cloudmeretail.stockRequest.fragment.AddItemStockByBarcodeFragment;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StockAllProductAdapter extends RecyclerView.Adapter<StockAllProductAdapter.ViewHolder>
        implements Filterable {

    Context context;
    List<CartedProduct> cartedProducts;
    List<CartedProduct> filterList;
    static CartedProduct selectedProduct;

    public StockAllProductAdapter(Context context, List<CartedProduct> cartedProducts) {
        this.context = context;
        this.cartedProducts = cartedProducts;
        this.filterList = cartedProducts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sales_by_serach, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(filterList.get(position).getName());

        // The image path is joined to a fixed base address; Picasso shows the placeholder while
        // the image loads and also when loading fails.
        Picasso.get().load("http://retail.example" + filterList.get(position).getImageUrl())
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder).into(holder.imageView);
        // A new listener is attached on every bind and uses the position captured here, not the
        // position the holder reports; a long click is consumed but does nothing.
        holder.setClickListener(new ItemClickListener() {

            @Override
            public void onClick(View view, int mPosition, boolean isLongClick) {
                if (!isLongClick) {
                    selectedProduct = filterList.get(position);
                    // The context must be an AppCompatActivity, since it is cast to reach the
                    // support FragmentManager; any other context throws ClassCastException.
                    FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                    AddItemStockByBarcodeFragment addItemByBarcodeFragment = AddItemStockByBarcodeFragment.newInstance(selectedProduct);
                    addItemByBarcodeFragment.show(fragmentManager, "fragment_alert");
                }
            }

        });
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }


    public void removeItemFromCart(int position) {
        // The position is the displayed row; it is mapped to that product's place in the full list.
        position = cartedProducts.indexOf(filterList.get(position));
        // indexOf matches with equals, and a product not found in the full list gives -1, so get
        // throws. A parentId of "0" marks a top-level product, and removing it also removes every
        // entry whose parentId equals its id. Example: A with parent "0", plus A1 and A2 whose
        // parentId is A's id; removing A also removes A1 and A2.
        if (cartedProducts.get(position).getParentId().equals("0")) {
            String itemCode = cartedProducts.get(position).getId();
            // remove item from grid
            cartedProducts.remove(position);
            // remove addons of this from cart for this item
            Iterator<CartedProduct> iterator = cartedProducts.iterator();
            // An Iterator is used because removing entries inside a for-each loop would throw
            // ConcurrentModificationException.
            while (iterator.hasNext()) {
                CartedProduct cartedProduct = iterator.next();
                if (cartedProduct.getParentId().equals(itemCode)) {
                    iterator.remove();
                }
            }
            // retainAll drops from the shown list whatever the full list no longer holds; when no
            // filter has run, filterList is the same object as cartedProducts and this step
            // removes nothing more.
            filterList.retainAll(cartedProducts);
            notifyDataSetChanged();
        } else {
            // remove addon from grid
            cartedProducts.remove(position);
            filterList.retainAll(cartedProducts);
            notifyDataSetChanged();
        }
    }

    /**
     * position indexes the shown rows; the count is set on the shared CartedProduct object, so the
     * full list sees the change as well.
     */
    public void updateCount(int position, int count) {
        filterList.get(position).setCount(count);
        notifyItemChanged(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Filtering runs on a worker thread, so the result is built here and only
                // publishResults assigns filterList on the UI thread.
                String charString = constraint.toString();
                List<CartedProduct> result;
                if (charString.isEmpty()) {
                    // An empty query makes filterList the full list object again, so later
                    // removals act on both at once.
                    result = cartedProducts;
                } else {
                    List<CartedProduct> filteredList = new ArrayList<>();
                    for (CartedProduct row : cartedProducts) {

                        // Matching is a case-insensitive substring test on the name, for example
                        // "shi" matches "T-Shirt".
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast to ArrayList works only if the constructor was given an ArrayList,
                // because an empty query returns that list itself.
                filterList = (ArrayList<CartedProduct>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Sends both plain and long clicks to the ItemClickListener set in onBindViewHolder, with a
     * flag that tells them apart.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {

        public TextView name, retailPrice;
        public ImageView imageView;
        private ItemClickListener clickListener;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.text_invoice_no);
            retailPrice = (TextView) view.findViewById(R.id.text_price);
            imageView = (ImageView) view.findViewById(R.id.image_icon);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        public void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            clickListener.onClick(v, getPosition(), false);
        }

        @Override
        public boolean onLongClick(View v) {
            clickListener.onClick(v, getPosition(), true);
            // Returning true consumes the long press, so it is not followed by a normal click.
            return true;
        }

    }

    public static CartedProduct getCurrentselectedProduct() {
        return selectedProduct;
    }
    /**
     * Formats with the default locale and rounding, for example 3 becomes "3.00".
     */
    public String roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#0.00");
        return twoDForm.format(d);
    }
}
