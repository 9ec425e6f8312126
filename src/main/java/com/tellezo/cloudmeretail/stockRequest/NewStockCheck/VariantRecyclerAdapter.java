/*
 * Binds the variant entries of a MainStockList to a RecyclerView, one row per entry of
 * getVariant(). Rows whose stock on hand is zero or less keep their slot but have every view
 * hidden. All other rows show the barcode, retail price, size, colour, location and quantity.
 */
package com.tellezo.cloudmeretail.stockRequest.NewStockCheck;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.SingleArrayModels.MainStockList;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.SingleArrayModels.StockTypeModel;

import java.util.List;

public class VariantRecyclerAdapter extends RecyclerView.Adapter<VariantRecyclerAdapter.VariantViewHolder> {
    private MainStockList newStockCheckModel;
    private List<StockTypeModel> stockTypeModels;
    private List<StockPriceModel> stockPriceModels;

    /**
     * The variant list reference is read once here, so callers create a new adapter to show new
     * results.
     */
    public VariantRecyclerAdapter(MainStockList newStockCheckModel) {
        this.newStockCheckModel = newStockCheckModel;
        stockTypeModels = this.newStockCheckModel.getVariant();
    }

    @Override
    public VariantRecyclerAdapter.VariantViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stock_variant_list_layout,viewGroup,false);

        return new VariantRecyclerAdapter.VariantViewHolder(v);
    }

    @Override
    public void onBindViewHolder(VariantRecyclerAdapter.VariantViewHolder variantViewHolder, int i) {
        // For example, a stock of 0 or -2 hides the row's views, while 3 shows them. Hidden rows
        // still count in getItemCount, so they take a position but display nothing.
        if(stockTypeModels.get(i).getStockOnHand().intValue() <=0) {
            variantViewHolder.itemcode.setVisibility(View.GONE);
            variantViewHolder.price.setVisibility(View.GONE);
            variantViewHolder.size.setVisibility(View.GONE);
            variantViewHolder.qty.setVisibility(View.GONE);
            variantViewHolder.view.setVisibility(View.GONE);
            variantViewHolder.color.setVisibility(View.GONE);
            variantViewHolder.loc.setVisibility(View.GONE);
        } else {
            // Each view must be made visible again because holders are recycled; a holder last
            // used for an empty-stock row would otherwise stay blank.
            variantViewHolder.color.setVisibility(View.VISIBLE);
            variantViewHolder.itemcode.setVisibility(View.VISIBLE);
            variantViewHolder.price.setVisibility(View.VISIBLE);

            variantViewHolder.qty.setVisibility(View.VISIBLE);
            variantViewHolder.size.setVisibility(View.VISIBLE);
            variantViewHolder.view.setVisibility(View.VISIBLE);
            variantViewHolder.loc.setVisibility(View.VISIBLE);



            variantViewHolder.itemcode.setText(stockTypeModels.get(i).getItemBarcode());
            // The price and stock values are turned into text with toString(), so they appear in
            // whatever format that produces.
            variantViewHolder.price.setText(stockTypeModels.get(i).getRetlPrice().toString());


            variantViewHolder.size.setText(stockTypeModels.get(i).getSizeName());
            variantViewHolder.color.setText(stockTypeModels.get(i).getColourName());
            variantViewHolder.loc.setText(stockTypeModels.get(i).getLocationName());
            variantViewHolder.qty.setText(stockTypeModels.get(i).getStockOnHand().toString());

        }

    }

    @Override
    public int getItemCount() {
        return stockTypeModels.size();
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding only sets text and
     * visibility.
     */
    public class VariantViewHolder extends RecyclerView.ViewHolder {
        TextView size,price,qty,color,loc,itemcode;
        View view;
        public VariantViewHolder(View itemView) {
            super(itemView);
            loc = (TextView)itemView.findViewById(R.id.loc);
            qty = (TextView)itemView.findViewById(R.id.stock);
            price = (TextView)itemView.findViewById(R.id.price);
            size = (TextView)itemView.findViewById(R.id.size);
            color = (TextView)itemView.findViewById(R.id.color);
            itemcode = (TextView)itemView.findViewById(R.id.itemCode);
            view = (View)itemView.findViewById(R.id.myview);

        }
    }
}
