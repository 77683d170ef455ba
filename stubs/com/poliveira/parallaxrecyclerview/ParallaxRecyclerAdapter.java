/*
 * Stand-in for the parallax RecyclerView library (com.poliveira.parallaxrecyclerview), which no
 * package registry reachable here serves. Written from its one caller, WorkoutListActivity, with
 * only the members that it calls: the header view is the list's first row and moves at a fraction
 * of the scroll; the other rows come from the *Impl methods; a tap on a row reports that row's
 * index in the caller's list, the header not counted.
 */
package com.poliveira.parallaxrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class ParallaxRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = Integer.MIN_VALUE;
    private static final float PARALLAX_FACTOR = 0.5f;

    private View mHeader;
    private OnClickEvent mOnClickEvent;

    public interface OnClickEvent {
        void onClick(View v, int position);
    }

    /**
     * The rows are counted and bound through the *Impl methods, which read the caller's list.
     */
    public ParallaxRecyclerAdapter(List<T> data) {
    }

    public abstract void onBindViewHolderImpl(RecyclerView.ViewHolder viewHolder,
                                              ParallaxRecyclerAdapter<T> adapter, int position);

    public abstract RecyclerView.ViewHolder onCreateViewHolderImpl(ViewGroup viewGroup,
                                                                   ParallaxRecyclerAdapter<T> adapter, int viewType);

    public abstract int getItemCountImpl(ParallaxRecyclerAdapter<T> adapter);

    public void setOnClickEvent(OnClickEvent onClickEvent) {
        mOnClickEvent = onClickEvent;
    }

    /**
     * The header scrolls at PARALLAX_FACTOR of the list's speed, so the rows slide over it.
     */
    public void setParallaxHeader(View header, RecyclerView view) {
        mHeader = header;
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mHeader.getParent() == recyclerView) {
                    mHeader.setTranslationY(-mHeader.getTop() * PARALLAX_FACTOR);
                }
            }
        });
    }

    private int headerCount() {
        return (mHeader == null) ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return (position < headerCount()) ? VIEW_TYPE_HEADER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            return new RecyclerView.ViewHolder(mHeader) {};
        }
        return onCreateViewHolderImpl(parent, this, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (position < headerCount()) {
            return;
        }
        onBindViewHolderImpl(holder, this, position - headerCount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickEvent != null) {
                    mOnClickEvent.onClick(v, holder.getAdapterPosition() - headerCount());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return getItemCountImpl(this) + headerCount();
    }
}
