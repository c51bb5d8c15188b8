package com.app.hongxinglin.view.checkgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.view.checkgroup.entity.CheckOptionIterf;
import com.app.hongxinglin.view.checkgroup.entity.OptionWrapper;

import java.util.List;

/**
 * A list of CheckBox rows, one per option of its OptionWrapper. A tap checks the row; in a single
 * choice group it unchecks the others. The change listener gets the row view, its position and the
 * row's view id.
 */
public class CheckGroup extends RecyclerView {
    private int defaultItem = R.layout.check_box_default_item;
    private OptionWrapper optionWrapper;
    private OnChangeListener onChangeListener;

    public CheckGroup(@NonNull Context context) {
        this(context, null);
    }

    public CheckGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setNestedScrollingEnabled(false);
    }

    public int getDefaultItem() {
        return defaultItem;
    }

    /**
     * The row layout; its root must be a CheckBox.
     */
    public void setDefaultItem(int defaultItem) {
        this.defaultItem = defaultItem;
    }

    public void setOptionWrapper(OptionWrapper optionWrapper) {
        this.optionWrapper = optionWrapper;
        setAdapter(new OptionAdapter());
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    private List<? extends CheckOptionIterf> options() {
        return optionWrapper == null ? null : optionWrapper.getOptions();
    }

    private void onRowClick(View view, int position) {
        List<? extends CheckOptionIterf> options = options();
        if (options == null || position < 0 || position >= options.size()) {
            return;
        }
        if (optionWrapper.isSingle()) {
            for (int i = 0; i < options.size(); i++) {
                options.get(i).setCheck(i == position);
            }
        } else {
            options.get(position).toggle();
        }
        getAdapter().notifyDataSetChanged();
        if (onChangeListener != null) {
            onChangeListener.onChange(view, position, view.getId());
        }
    }

    public interface OnChangeListener {
        void onChange(View view, int position, int checkedId);
    }

    private class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(defaultItem, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((CheckBox) holder.itemView).setOption(options().get(position));
            holder.itemView.setOnClickListener(v -> onRowClick(v, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return options() == null ? 0 : options().size();
        }
    }
}
