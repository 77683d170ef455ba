/*
 * Shows a list of category names in a RecyclerView, drawing one row as selected and passing taps
 * to an optional listener. Names are read straight from the list given to the constructor, so the
 * caller owns that list. setSelectedItemIndex stores a position and forces a full rebind.
 * onBindViewHolder compares each row's position with that stored value to choose the highlighted
 * or plain style.
 */
package com.calretec.jeff.corex.adapers;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calretec.jeff.corex.R;

import java.util.ArrayList;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.CategoryListViewHolder>
{
    /**
     * Starts at 0, so the first row is highlighted before setSelectedItemIndex is ever called; a
     * value outside 0..size-1 leaves every row plain.
     */
    private int selectedIndex = 0;
    private OnItemClickListener mOnItemClickListener;
    private ArrayList<String> categoryList ;
    Context context;

    public CategoryListAdapter(ArrayList<String> list, Context context) {
        this.categoryList = list;
        this.context = context;
    }

    /**
     * A full rebind is needed because both the previously selected row and the new one must be
     * restyled.
     */
    public void setSelectedItemIndex(int index) {

        selectedIndex = index;
        notifyDataSetChanged();

    }

    public interface OnItemClickListener {
        void onItemClick(View view, String item, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public class CategoryListViewHolder extends RecyclerView.ViewHolder 
    {
        TextView tvCategoryName;
        FrameLayout bkgLayout;

        public CategoryListViewHolder(View view) {

            super(view);
            tvCategoryName = view.findViewById(R.id.tvCategoryName);
            bkgLayout = view.findViewById(R.id.layoutBackground);
        }

    }

    @NonNull
    @Override
    public CategoryListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_category, parent, false);
        return new CategoryListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final CategoryListViewHolder holder, final int position)
    {
        holder.tvCategoryName.setText(categoryList.get(position));

        // Both branches set the background and the text color because recycled holders keep their
        // old styling. For example, a holder that drew selected row 0 and is reused for row 5 must
        // be reset to transparent and black.
        if(position == selectedIndex) {

            holder.bkgLayout.setBackgroundResource(R.drawable.category_list_item_background);
            holder.tvCategoryName.setTextColor(Color.WHITE);

        } else {

            holder.bkgLayout.setBackgroundColor(context.getColor(R.color.transparent));
            holder.tvCategoryName.setTextColor(Color.BLACK);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; if none is set, taps do nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, categoryList.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }
}
