/*
 * Wraps another RecyclerView adapter and inserts titled section headers before given positions of
 * the wrapped list. setSections sorts the sections, works out each one's flat position in the
 * combined list and stores the section under that key. toFlatPosition and toWrappedPosition
 * convert between the two position spaces by counting the headers that come before a position.
 * Header rows use view type 0 and HeaderViewHolder; all other rows are created, bound and
 * identified by the wrapped adapter, with their view types shifted up by one. An observer on the
 * wrapped adapter passes its changes on in flat positions, and the whole list, headers included,
 * is empty while the wrapped adapter has no items.
 */
package com.torlelin.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Comparator;

public class HeaderWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecyclerView.Adapter wrappedAdapter;
    private final Context context;
    private int headerLayoutRes;
    private int titleViewId;

    /**
     * Cached emptiness of the wrapped adapter, refreshed in the constructor and in every observer
     * callback. getItemCount reads it to hide the headers when nothing sits under them.
     */
    private boolean hasWrappedItems = true;
    /**
     * Keyed by flat position, so get(position) tells whether a row is a header. SparseArray keeps
     * its keys in ascending order, so valueAt(i) walks the sections in list order; both mapping
     * loops rely on this to stop at the first section past the position.
     */
    private SparseArray<Section> sections = new SparseArray<>();

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public HeaderViewHolder(View itemView, int titleViewId) {
            super(itemView);
            titleView = itemView.findViewById(titleViewId);
        }
    }

    public HeaderWrapperAdapter(Context context, int headerLayoutRes, int titleViewId, RecyclerView.Adapter wrappedAdapter) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        this.headerLayoutRes = headerLayoutRes;
        this.titleViewId = titleViewId;
        this.wrappedAdapter = wrappedAdapter;
        this.context = context;
        this.hasWrappedItems = wrappedAdapter.getItemCount() > 0;

        wrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                hasWrappedItems = wrappedAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                hasWrappedItems = wrappedAdapter.getItemCount() > 0;
                // Start and end are mapped separately because headers may fall inside the range.
                // With sections at wrapped 0 and 2 (flat 0 and 3), a change to wrapped 1..2 maps
                // to flat 2..4: a count of 3 that includes the header at flat 3.
                int flatStart = toFlatPosition(positionStart);
                int flatEnd = toFlatPosition(positionStart + itemCount - 1);
                notifyItemRangeChanged(flatStart, flatEnd - flatStart + 1);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Going from empty to non-empty makes getItemCount jump from 0 to the items plus
                // every header, and a plain insert of itemCount would leave the headers out, so
                // the whole list is refreshed.
                boolean wasEmpty = !hasWrappedItems;
                hasWrappedItems = wrappedAdapter.getItemCount() > 0;
                if (wasEmpty) {
                    notifyDataSetChanged();
                } else {
                    // Only the start is translated to flat space; the count is passed on as the
                    // wrapped adapter gave it.
                    notifyItemRangeInserted(toFlatPosition(positionStart), itemCount);
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                hasWrappedItems = wrappedAdapter.getItemCount() > 0;
                // Removing the last wrapped items also drops every header from the count, so the
                // whole list is refreshed instead.
                if (!hasWrappedItems) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRangeRemoved(toFlatPosition(positionStart), itemCount);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (isHeaderPosition(position)) {
            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            // The title is looked up by flat position, the key under which setSections stored the
            // section.
            holder.titleView.setText(sections.get(position).title);
        } else {
            wrappedAdapter.onBindViewHolder(viewHolder, toWrappedPosition(position));
        }
    }

    // View type 0 is a section header; the wrapped adapter's view types are shifted by one.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(headerLayoutRes, viewGroup, false);
            return new HeaderViewHolder(view, titleViewId);
        } else {
            // Subtracting one undoes the shift added in getItemViewType, so the wrapped adapter
            // receives its own view type.
            return wrappedAdapter.onCreateViewHolder(viewGroup, viewType - 1);
        }
    }

    public boolean isHeaderPosition(int position) {
        return sections.get(position) != null;
    }

    /**
     * Adds one for each section whose wrapped position is at or before the given one, so a header
     * goes in front of the item it shares a position with. With sections at wrapped 0 and 3,
     * wrapped position 3 maps to flat 5.
     */
    private int toFlatPosition(int wrappedPosition) {
        int flat = wrappedPosition;
        for (int i = 0; i < sections.size(); i++) {
            if (sections.valueAt(i).position <= wrappedPosition) {
                flat++;
            } else {
                break;
            }
        }
        return flat;
    }

    // Maps a position in this adapter to the wrapped adapter's position by skipping the headers before it.
    public int toWrappedPosition(int position) {
        if (isHeaderPosition(position)) {
            // Headers have no wrapped position. onBindViewHolder, getItemId and getItemViewType
            // all check isHeaderPosition before calling this.
            return -1;
        } else {
            int offset = 0;
            for (int i = 0; i < sections.size(); i++) {
                // With headers at flat 0 and 4, flat position 5 passes both headers and maps to 5
                // - 2 = 3, while flat position 2 passes one header and maps to 1.
                if (sections.valueAt(i).flatPosition <= position) {
                    offset--;
                } else {
                    break;
                }
            }
            return position + offset;
        }
    }

    public void setSections(Section[] sections) {
        this.sections.clear();

        // Sorting by wrapped position lets the running offset give each section its flat position.
        // The caller's array is sorted in place, and sections sharing a wrapped position each get
        // their own header, one after another.
        Arrays.sort(sections, new Comparator<Section>() {
            @Override
            public int compare(Section o, Section o1) {
                return (o.position == o1.position) ? 0 :
                        ((o.position < o1.position) ? -1 : 1);
            }
        });
        int offset = 0;
        for (Section section : sections) {
            // Sections at wrapped 0 and 3 get flat positions 0 and 4: each earlier header pushes
            // later ones down by one.
            section.flatPosition = section.position + offset;
            this.sections.append(section.flatPosition, section);
            offset++;
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 while the wrapped adapter is empty, hiding the headers as well.
        return (hasWrappedItems) ? wrappedAdapter.getItemCount() + sections.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // A header's id is Integer.MAX_VALUE minus its index among the sections: MAX_VALUE for the
        // first header, MAX_VALUE - 1 for the second. Other rows keep the wrapped adapter's ids.
        return (isHeaderPosition(position)) ? Integer.MAX_VALUE - sections.indexOfKey(position) :
                wrappedAdapter.getItemId(toWrappedPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return (isHeaderPosition(position)) ? 0 : wrappedAdapter.getItemViewType(toWrappedPosition(position)) + 1;
    }

    /**
     * position is the wrapped index the header sits before. flatPosition is filled in by
     * setSections and is meaningless until then.
     */
    public static class Section {
        int position;
        CharSequence title;
        int flatPosition;

        public Section(int position, CharSequence title) {
            this.position = position;
            this.title = title;
        }
    }
}
