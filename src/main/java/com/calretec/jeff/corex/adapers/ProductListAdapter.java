/*
 * Shows product names in a RecyclerView with a picture on each row and passes taps to an optional
 * listener. Names come from the caller's list. Pictures come from a fixed set of three drawables
 * chosen by row position. The listener can be set at any time, because it is only checked when a
 * tap happens.
 */
package com.calretec.jeff.corex.adapers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calretec.jeff.corex.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductListViewHolder>
{
    private OnItemClickListener mOnItemClickListener;
    private ArrayList<String> productList ;
    Context context;

    /**
     * Only the reference is stored, so getItemCount and binding always see the caller's current
     * list contents.
     */
    public ProductListAdapter(ArrayList<String> list, Context context) {
        this.productList = list;
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String item, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public class ProductListViewHolder extends RecyclerView.ViewHolder
    {
        RoundedImageView ivProduct;
        TextView tvName;

        public ProductListViewHolder(View view) {

            super(view);
            ivProduct = view.findViewById(R.id.idImageView);
            tvName = view.findViewById(R.id.tvProductName);
        }

    }

    @NonNull
    @Override
    public ProductListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_product, parent, false);
        return new ProductListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductListViewHolder holder, final int position)
    {
        holder.tvName.setText(productList.get(position));
        // Row 0 gets img_prod1, row 1 gets img_prod2 and row 2 gets img_prod3. The array holds
        // three entries, so the position used as the index must be 0, 1 or 2.
        int [] productImages = {R.drawable.img_prod1, R.drawable.img_prod2, R.drawable.img_prod3};
        holder.ivProduct.setImageResource(productImages[position]);

        // The handler captures the position from this bind call, so the reported name and index
        // are those the row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, productList.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }
}
