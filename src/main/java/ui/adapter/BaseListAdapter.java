package ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.util.StringDecoder;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<AdapterViewHolder> {
    private SparseArray<View> viewCache = new SparseArray<>();
    protected List<T> items;
    protected Context context;
    protected int[] layoutIds;
    protected LayoutInflater inflater;

    public BaseListAdapter(Context context, List<T> items, int... layoutIds) {
        this.context = context;
        this.items = items;
        this.layoutIds = layoutIds;
        inflater = LayoutInflater.from(context);
    }

    public boolean addItems(List<T> obj) {
        boolean result = items.addAll(obj);
        notifyDataSetChanged();
        return result;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int i) {
        onBindItem(holder, i, items.get(i));
    }

    protected abstract void onBindItem(AdapterViewHolder holder, int pos, T obj);

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem2(int i) {
        return items.get(i);
    }

    @Override
    public int getItemViewType(int position) {
        T obj = items.get(position);
        return getViewTypeFor(position, obj);
    }

    public int getViewTypeFor(int position, T obj) {
        return 0;
    }

    @Override
    public AdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i < 0 || i > layoutIds.length) {
            throw new ArrayIndexOutOfBoundsException(StringDecoder.decode("",""));
        }
        if (layoutIds.length == 0) {
            throw new IllegalArgumentException(StringDecoder.decode("",""));
        }

        int layoutId = layoutIds[i];
        View view = viewCache.get(layoutId);

        if (view == null) {
            view = inflater.inflate(layoutId, viewGroup, false);
        }

        AdapterViewHolder holder = (AdapterViewHolder)view.getTag();
        if (holder == null || holder.getViewType() != layoutId) {
            holder = new AdapterViewHolder(context, layoutId, view);
            onViewHolderCreated(holder, i);
        }
        return holder;
    }

    protected void onViewHolderCreated(AdapterViewHolder holder, int type) {
    }
}
