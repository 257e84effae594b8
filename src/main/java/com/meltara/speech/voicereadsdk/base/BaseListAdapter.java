package com.meltara.speech.voicereadsdk.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over {@link #items}, each row inflated from one layout.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.ViewHolder> {

    /**
     * Callers change this list directly and must call notify* themselves, or the RecyclerView
     * shows stale rows.
     */
    public final List<T> items = new ArrayList<>();
    private final int layoutId;

    protected BaseListAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public abstract void bind(ViewHolder holder, T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout params of the row's root apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bind(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Shows or hides a view of a row, for those who hold the row's button but not the row. */
    public interface ButtonStateCallback {
        void setVisible(int viewId, boolean visible);
    }

    /**
     * The holder is a ButtonStateCallback itself, so a row's buttons can hand it to code that
     * never sees the row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements ButtonStateCallback {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setVisible(int viewId, boolean visible) {
            // GONE also removes the view's space, so the row's other views shift when a view is
            // hidden.
            itemView.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
