package com.tellezo.cloudmeretail.masters.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.login.models.Category;
import com.tellezo.cloudmeretail.masters.AddNewCustomerActivity;

import java.util.List;

/**
 * Draws the masters menu tiles; a tile's name decides the screen that a tap opens.
 */
public class MasterRolesAdapter extends RecyclerView.Adapter<MasterRolesAdapter.MyViewHolder> {

    private final Context context;
    private final List<Category> categoryList;

    public MasterRolesAdapter(Context context, List<Category> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image;

        MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.text_role);
            image = view.findViewById(R.id.image_role);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_roles, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Category category = categoryList.get(position);
        holder.name.setText(category.getName());
        holder.image.setImageResource(category.getImageId());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // only the customer master has a screen of its own
                if ("Customer".equals(category.getName())) {
                    context.startActivity(new Intent(context, AddNewCustomerActivity.class));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }
}
