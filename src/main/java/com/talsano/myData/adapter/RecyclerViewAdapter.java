package com.talsano.myData.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talsano.BR;
import com.talsano.myData.interfaces.AdapterOnClick;

import java.util.List;

/**
 * One adapter for every list. Each row is the data binding layout that the call back names for its
 * item; the item is bound as "obj" and clicks inside the row come back through "click". The list
 * is kept by reference, so callers change it in place and then notify the adapter.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private final CallBack mCallBack;
    private final List<?> mList;
    private boolean mItemClickAble = true;

    public RecyclerViewAdapter(CallBack callBack, List<?> list) {
        mCallBack = callBack;
        mList = list;
    }

    /**
     * While false, taps on rows are ignored.
     */
    public void isItemClickAble(boolean itemClickAble) {
        mItemClickAble = itemClickAble;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id is the view type, so a list may mix layouts.
        return mCallBack.inflateLayoutFromId(position, mList.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        final ViewHolder holder = new ViewHolder(binding);
        holder.itemView.setOnClickListener(view -> {
            int position = holder.getAdapterPosition();
            if (mItemClickAble && position != RecyclerView.NO_POSITION) {
                mCallBack.onItemClick(mList.get(position), position);
            }
        });
        holder.itemView.setOnLongClickListener(view -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                mCallBack.onItemLongClick(view, mList.get(position), position);
            }
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setVariable(BR.obj, mList.get(position));
        holder.binding.setVariable(BR.click, (AdapterOnClick) mCallBack::onViewClicked);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        if (mList.isEmpty()) {
            mCallBack.onNoDataFound();
        }
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface CallBack {

        void onNoDataFound();

        /**
         * @return the layout of the row for this item
         */
        int inflateLayoutFromId(int position, Object data);

        void onViewClicked(View view, Object data);

        void onItemClick(Object data, int position);

        void onItemLongClick(View view, Object data, int position);
    }
}
