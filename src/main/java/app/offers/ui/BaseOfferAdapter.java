package app.offers.ui;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Base list adapter with prefix filtering. Before the first filter run, edits go to items. After
 * it, filteredItems holds the full set and items holds only the last filter result.
 */
public abstract class BaseOfferAdapter<T> extends BaseAdapter implements Filterable {

    /**
     * Lock used to modify the content of {@link #items} and {@link #filteredItems}.
     */
    public final Object lock;

    /**
     * Items currently shown by the adapter; replaced by the results
     * of the filter.
     */
    public List<T> items;

    /**
     * Copy of all items, created the first time the filter runs.
     */
    public ArrayList<T> filteredItems;

    public Context context;

    /**
     * While true, addAll, clear and sort refresh the attached views right away.
     */
    public boolean notifyOnChange = true;

    public OfferFilter filter;

	public BaseOfferAdapter(Context context) {
		super();

		this.lock = new Object();
		this.items = new ArrayList<T>();
		this.context = context;
	}

    /**
     * Adds the specified Collection at the end of the array.
     *
     * @param collection The Collection to add at the end of the array.
     */
    public void addAll(Collection<? extends T> collection) {
        // Once a filter has run, edits go to the full copy, so they appear in items only after the
        // next filter pass.
        synchronized (lock) {
            if (filteredItems != null) {
                filteredItems.addAll(collection);
            } else {
                items.addAll(collection);
            }
        }
        if (notifyOnChange) notifyDataSetChanged();
    }

    /**
     * Removes all elements from the list.
     */
    public void clear() {
        synchronized (lock) {
            if (filteredItems != null) {
                filteredItems.clear();
            } else {
                items.clear();
            }
        }
        if (notifyOnChange) notifyDataSetChanged();
    }

    /**
     * Sorts the content of this adapter using the specified comparator.
     *
     * @param comparator The comparator used to sort the objects contained
     *        in this adapter.
     */
    public void sort(Comparator<? super T> comparator) {
        synchronized (lock) {
            if (filteredItems != null) {
                Collections.sort(filteredItems, comparator);
            } else {
                Collections.sort(items, comparator);
            }
        }
        if (notifyOnChange) notifyDataSetChanged();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCount() {
        // Counts only the shown items, which is the last filter result once filtering has started.
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when filtering or sorting moves it.
        return position;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new OfferFilter();
        }

        return filter;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Every refresh turns automatic notification back on.
        notifyOnChange = true;
    }

    private class OfferFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence prefix) {
            final FilterResults results = new FilterResults();

            // The first run snapshots items as the full set. Later runs filter that snapshot, not
            // the narrowed items.
            if (filteredItems == null) {
                synchronized (lock) {
                    filteredItems = new ArrayList<T>(items);
                }
            }

            // A null or empty prefix restores every item.
            if (prefix == null || prefix.length() == 0) {
                final ArrayList<T> list;

                synchronized (lock) {
                    // The copy is taken under the lock so the loop can read it without holding the
                    // lock while other calls add or sort.
                    list = new ArrayList<T>(filteredItems);
                }

                results.values = list;
                results.count = list.size();
            } else {
                // The match is case-insensitive on toString(). An item matches if its whole text
                // or any space-separated word starts with the prefix: "ma" matches "Big Mac Deal"
                // through "mac".
                final String prefixString = prefix.toString().toLowerCase();
                final ArrayList<T> list;

                synchronized (lock) {
                    list = new ArrayList<T>(filteredItems);
                }

                final ArrayList<T> newValues = new ArrayList<T>();
                for (T item : list) {
                    final String itemString = item.toString().toLowerCase();
                    final boolean startsWith = itemString.startsWith(prefixString);

                    if (startsWith) {
                        newValues.add(item);
                    } else {
                        // Split items delimited by a space
                        final String[] words = itemString.split(" ");
                        for (String word : words) {
                            if (word.startsWith(prefixString)) {
                                newValues.add(item);
                                // Adds each item at most once, even when several words match.
                                break;
                            }
                        }
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;

        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Filter delivers results on the main thread, where the shown list is swapped for the
            // result list.
            items = (List<T>) results.values;

            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                // An empty result invalidates the data set instead of reporting a change.
                notifyDataSetInvalidated();
            }
        }

    }

}
