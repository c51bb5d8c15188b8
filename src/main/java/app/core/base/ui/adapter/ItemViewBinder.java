/*
 * The adapter calls onCreateViewHolder when it needs a holder for this binder's type, then
 * onBindViewHolder with each item of the class the binder is registered under.
 */
package app.core.base.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One row type of MultiTypeAdapter: it creates the view holder for the item class it is registered
 * under and binds an item of that class into it.
 */
public abstract class ItemViewBinder<VH extends RecyclerView.ViewHolder> {

    @NonNull
    public abstract VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    /**
     * The item arrives as Object, so an implementation casts it to its registered class.
     */
    public abstract void onBindViewHolder(@NonNull VH holder, @NonNull Object item);
}
