package com.torlelin.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.binding.SingleTextBinding4;

import java.util.Arrays;
import java.util.Comparator;

/**
 * A {@link RecyclerView.Adapter} that allows to add headers.
 */
public class SectionHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The ViewHolder of each header. No need for them to be different.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public HeaderViewHolder(View itemView, TextView titleView) {
            super(itemView);
            this.titleView = titleView;
        }
    }

    /**
     * A holder for the data of a header.
     */
    public static class HeaderItem {
        /**
         * The final position where this header needs to be placed, taking in account other headers.
         */
        int adjustedPosition;
        /**
         * The position where this header needs to be placed, without taking in account other headers.
         */
        int position;
        SpannableString title;

        public HeaderItem(int position, SpannableString title) {
            this.position = position;
            this.title = title;
        }
    }

    /**
     * The type used for headers.
     */
    private static final int TYPE_HEADER = 0;

    private final Context context;

    private int headerLayoutId;

    /**
     * Starts true, so headers show before the first change event. Once the wrapped adapter reports
     * empty, the count drops to 0 and the headers are hidden too.
     */
    private boolean hasItems = true;

    // The Adapter that is wrapped by the SectionHeaderAdapter.
    private RecyclerView.Adapter wrappedAdapter;

    // Contains all the headers.
    private SparseArray<HeaderItem> headers = new SparseArray<>();

    /**
     * @param titleLayoutResourceId The layout resource ID to be inflated for each header.
     * @param titleTextViewId       Not used.
     * @param adapter              The {@link RecyclerView.Adapter} to be wrapped by {@link SectionHeaderAdapter}
     */
    public SectionHeaderAdapter(Context context, int titleLayoutResourceId, int titleTextViewId, RecyclerView.Adapter adapter) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        headerLayoutId = titleLayoutResourceId;
        wrappedAdapter = adapter;

        this.context = context;

        // Every change event refreshes hasItems, so emptying the wrapped list hides the headers.
        wrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                hasItems = wrappedAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                hasItems = wrappedAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                hasItems = wrappedAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                hasItems = wrappedAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPosition(position)) {
            ((HeaderViewHolder) holder).titleView.setText(headers.get(position).title);
        } else {
            // Wrapped items are bound with their position minus the headers placed before them.
            wrappedAdapter.onBindViewHolder(holder, getWrappedPosition(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is reserved for headers. getItemViewType adds 1 to wrapped types, and the else
        // branch takes it off again.
        if (viewType == TYPE_HEADER) {
            final View view = LayoutInflater.from(context).inflate(headerLayoutId, parent, false);
            // The header layout must be data-bound as SingleTextBinding4 with a textView.
            // titleTextViewId is not read.
            SingleTextBinding4 binding = (SingleTextBinding4) DataBindingUtil.bind(view);
            return new HeaderViewHolder(view, binding.textView);
        } else {
            // adjust the viewType
            return wrappedAdapter.onCreateViewHolder(parent, viewType - 1);
        }
    }

    /**
     * @return true if this pos is reserved for a header, false if this is a wrapped adapter item.
     */
    public boolean isHeaderPosition(int position) {
        // Header keys are adjusted positions, so this matches only final list positions.
        return headers.get(position) != null;
    }

    /**
     * @return -1 if this pos is reserved for a header or the wrapped item pos if this pos matches a wrapped adapter
     * item.
     */
    public int getWrappedPosition(int position) {
        if (isHeaderPosition(position)) {
            return RecyclerView.NO_POSITION;
        }

        // Counts the headers at or before this position. SparseArray keeps keys in ascending
        // order, so the loop can stop at the first later header. For example, with headers at 0
        // and 4, position 2 maps to 1 and position 5 maps to 3.
        int offset = 0;
        for (int i = 0; i < headers.size(); i++) {
            if (headers.valueAt(i).adjustedPosition <= position) {
                offset--;
            } else {
                break;
            }
        }

        return position + offset;
    }

    /**
     * @param items The items containing headers data.
     */
    public void setHeaders(HeaderItem[] items) {
        // Sorts the caller's array in place and writes adjustedPosition into its items.
        headers.clear();

        // order the items.
        Arrays.sort(items, new Comparator<HeaderItem>() {
            @Override
            public int compare(HeaderItem lhs, HeaderItem rhs) {
                // Ascending by raw position.
                return lhs.position == rhs.position ? 0 : lhs.position < rhs.position ? -1 : 1;
            }
        });

        // add them in the correct offsets.
        int offset = 0;
        for (HeaderItem header : items) {
            // Each earlier header pushes the later ones down by one. For example, raw positions 0
            // and 3 become adjusted 0 and 4. Two headers at the same raw position are placed one
            // after the other.
            header.adjustedPosition = header.position + offset;
            headers.append(header.adjustedPosition, header);
            ++offset;
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Wrapped count plus header count, or 0 when the wrapped adapter is empty. For example, 10
        // items and 2 headers give 12.
        return hasItems ? wrappedAdapter.getItemCount() + headers.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Header ids count down from Integer.MAX_VALUE by header index. The first header gets
        // MAX_VALUE and the second MAX_VALUE - 1.
        return (isHeaderPosition(position) ? Integer.MAX_VALUE - headers.indexOfKey(position)
                : wrappedAdapter.getItemId(getWrappedPosition(position)));
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position) ? TYPE_HEADER : wrappedAdapter.getItemViewType(getWrappedPosition(position)) + 1;
    }
}
