/*
 * Holds the thumbnail and name views of one workout row, looked up once when the row is inflated
 * so WorkoutListActivity's binder can fill them directly.
 */
package com.calretec.jeff.corex.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calretec.jeff.corex.R;

public class WorkoutListViewHolder extends RecyclerView.ViewHolder {
    ImageView ivThumb;
    TextView tvName;

    public WorkoutListViewHolder(View itemView) {
        super(itemView);

        ivThumb = itemView.findViewById(R.id.idImageView);
        tvName = itemView.findViewById(R.id.tvWorkoutName);
    }
}
