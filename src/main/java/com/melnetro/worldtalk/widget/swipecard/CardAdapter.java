package com.melnetro.worldtalk.widget.swipecard;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a card stack: position 0 is the card on top. Swiping takes the top card off with
 * removeTop, and addTop puts one back (undo).
 */
public abstract class CardAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final List<T> data = new ArrayList<>();

    public List<T> getData() {
        return data;
    }

    public T getTop() {
        return data.isEmpty() ? null : data.get(0);
    }

    public void addAll(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    public T removeTop() {
        if (data.isEmpty()) return null;
        T item = data.remove(0);
        notifyDataSetChanged();
        return item;
    }

    public void addTop(T item) {
        data.add(0, item);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
