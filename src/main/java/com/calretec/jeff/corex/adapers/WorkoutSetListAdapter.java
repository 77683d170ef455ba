/*
 * Shows workout sets in a RecyclerView, filling each row from app-wide state in CoreXApp as well
 * as from the given list. The list sets the row count and supplies the string passed to the click
 * listener. Each row's title comes from CoreXApp.subCategories. Its thumbnail comes from a
 * drawable name built by Utils.categoryImageName from CoreXApp.categoryIndex and the row position.
 * That shared state must be filled in before the list binds.
 */
package com.calretec.jeff.corex.adapers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calretec.jeff.corex.CoreXApp;
import com.calretec.jeff.corex.R;
import com.calretec.jeff.corex.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class WorkoutSetListAdapter extends RecyclerView.Adapter<WorkoutSetListAdapter.WorkoutSetListViewHolder>
{
    private OnItemClickListener mOnItemClickListener;
    private ArrayList<String> workoutSetList ;
    Context context;

    public WorkoutSetListAdapter(ArrayList<String> list, Context context) {
        this.workoutSetList = list;
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String item, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public class WorkoutSetListViewHolder extends RecyclerView.ViewHolder
    {
        RoundedImageView ivThumb;
        TextView tvName;

        public WorkoutSetListViewHolder(View view) {

            super(view);
            ivThumb = view.findViewById(R.id.idImageView);
            tvName = view.findViewById(R.id.tvSetName);
        }

    }

    @NonNull
    @Override
    public WorkoutSetListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_workoutset, parent, false);
        return new WorkoutSetListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final WorkoutSetListViewHolder holder, final int position)
    {
        // The title is looked up by position in CoreXApp.subCategories, so that array needs at
        // least as many entries as workoutSetList.
        holder.tvName.setText(CoreXApp.subCategories[position]);

        // The thumbnail name depends on both the current category and this row; Utils.getResId
        // then turns the name into an id using the R.drawable class.
        String thumbName = Utils.categoryImageName(CoreXApp.categoryIndex, position);
        // The tag carries the category and row indices, so each computed name can be matched to
        // its row in the log.
        Log.e("CategoryImage Name(" + CoreXApp.categoryIndex + "," + position + ")", thumbName);
        holder.ivThumb.setImageResource(Utils.getResId(thumbName, R.drawable.class));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the workoutSetList entry rather than the title shown on the row,
                // together with the row position.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, workoutSetList.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return workoutSetList.size();
    }
}
