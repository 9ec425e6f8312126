/*
 * Shows carted products, each with its name, an editable count, and plus and minus buttons that
 * step that count. The buttons work only on the row's text field: they parse it, adjust it and
 * write it back. They do not change the CartedProduct objects, so any stepped count lives only in
 * the views.
 */
package com.tellezo.cloudmeretail.stockRequest.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.models.CartedProduct;
import com.tellezo.cloudmeretail.stockRequest.model.AcceptedStockDetails;

import java.util.List;

public class DirectASNadapter extends RecyclerView.Adapter<DirectASNadapter.ASNViewHolder> {
    private AcceptedStockDetails exampleList;
    Context context;
    /**
     * Scratch value shared by every row's click handlers. It holds only the last computed count
     * and is overwritten on each press.
     */
    private Integer itemNo;
    List<CartedProduct> addedProducts;

    public DirectASNadapter(Context context, List<CartedProduct> addedProducts) {
        this.addedProducts = addedProducts;
        this.context=context;
    }

    @NonNull
    @Override
    public ASNViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview= LayoutInflater.from(parent.getContext()).inflate(R.layout.direct_asn_layout, parent, false);
        return new ASNViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull final ASNViewHolder vHolder, final int finalPosition) {
        vHolder.productname.setText(addedProducts.get(finalPosition).getName());
        // Binding writes the product's own count, so a rebound row shows the product's count again
        // rather than a value typed or stepped earlier.
        vHolder.itemQty.setText(String.valueOf(addedProducts.get(finalPosition).getCount()));

        vHolder.linearMinus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The count stops at zero: at 0 a press leaves it at 0, at 3 it becomes 2. An
                // emptied field counts as 0.
                if(Integer.parseInt("0" + vHolder.itemQty.getText().toString().trim())>0) {
                    itemNo = Integer.parseInt("0" + vHolder.itemQty.getText().toString().trim()) - 1;

                } else {
                    itemNo = Integer.parseInt("0" + vHolder.itemQty.getText().toString().trim());
                }
                vHolder.itemQty.setText(itemNo.toString());

            }
        });

        vHolder.linearPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefixing "0" lets an empty field parse as 0, so the first press on an emptied
                // field gives 1. For a field holding "7", the text "07" parses to 7 and the press
                // makes it 8.
                itemNo = Integer.parseInt("0" + vHolder.itemQty.getText().toString().trim()) + 1;
                vHolder.itemQty.setText(itemNo.toString());

            }
        });

    }

    @Override
    public int getItemCount() {
        return addedProducts.size();
    }

    public class ASNViewHolder extends RecyclerView.ViewHolder{
        private TextView productname;
        private EditText itemQty;
        private LinearLayout linearPlus;
        private LinearLayout linearMinus;
        private TextView textCount;
        /**
         * Looks up the name view, the count field and the two button layouts once for each
         * inflated row.
         */
        public ASNViewHolder(View itemView) {
            super(itemView);
                productname=itemView.findViewById(R.id.text_product_name);
            itemQty=itemView.findViewById(R.id.item_count);
            linearPlus = itemView.findViewById(R.id.linear_plus);
            linearMinus = itemView.findViewById(R.id.linear_minus);
        }
    }
}
