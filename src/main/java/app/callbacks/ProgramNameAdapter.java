/*
 * RecyclerView adapter over a list of program names that supports text filtering and one
 * highlighted row. NameFilter keeps the list it was created with. It publishes either that list or
 * a case-insensitive substring match into the adapter's names and clears the selection each time.
 * A row click hides the keyboard and adds a ProgramViewFragment for the clicked name above the
 * hosting ProgramListFragment. It also posts event 601 with false and moves the highlight to the
 * clicked row.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.internal.EventBusHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import base.BaseActivity;

public class ProgramNameAdapter extends RecyclerView.Adapter implements Filterable {
    public final LayoutInflater inflater;
    public SelectionListener listener;
    public NameFilter filter;
    public ArrayList<String> names;
    /**
     * NO_POSITION (-1) matches no row, so nothing is highlighted until a click.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public ProgramNameAdapter(Context context, ArrayList<String> names) {
        inflater = LayoutInflater.from(context);
        this.names = names;
    }

    @Override
    public Filter getFilter() {
        // Created only once, so the filter keeps the names list that was current at the first
        // call; later calls reuse it even after names has been replaced by a filtered list.
        if (filter == null)
            filter = new NameFilter(names, this);
        return filter;
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NameViewHolder nameViewHolder = (NameViewHolder) holder;
        String name = names.get(position);
        nameViewHolder.nameView.setText(name);
        //set current  sel bg color
        if (selectedPosition == position)
            nameViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(nameViewHolder.itemView.getContext(), R.color.colorWhiteBlueLightestDN));
        else
            nameViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(nameViewHolder.itemView.getContext(), R.color.colorWhitePageBgDN));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_program, parent, false);
        return new NameViewHolder(v);
    }

    /**
     * Receiver of clicks on a program name.
     */
    public interface SelectionListener {

    }

    public static class NameFilter extends Filter {
        public final ArrayList<String> names;
        public final ProgramNameAdapter adapter;

        public NameFilter(ArrayList<String> names, ProgramNameAdapter adapter) {
            this.adapter = adapter;
            this.names = names;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Runs on the Filter's worker thread. An empty constraint returns the original list
            // object itself, not a copy.
            if (constraint.length() == 0) {
                filterResults.count = names.size();
                filterResults.values = names;
            } else {
                // Matching is a lowercase substring test; for example, "arr" keeps "Array Sum" and
                // "Sort array" but drops "Loops".
                String filterString = constraint.toString().toLowerCase();
                //results
                ArrayList<String> filterNameList = new ArrayList<>();
                for (int a = 0; a < names.size(); a++) {
                    String name = names.get(a);
                    if (name.toLowerCase().contains(filterString)) {
                        filterNameList.add(names.get(a));
                    }
                }
                //set and return result
                filterResults.count = filterNameList.size();
                filterResults.values = filterNameList;
            }
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread. The selection is reset because the old index would point at
            // a different name in the new list.
            adapter.names = (ArrayList<String>) results.values;
            adapter.selectedPosition = RecyclerView.NO_POSITION;
            adapter.notifyDataSetChanged();
        }
    }

    public class NameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView nameView;

        public NameViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.text_program_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks do nothing until a listener is set.
            if (listener != null) {
                int position = getAdapterPosition();
                ProgramListFragment fragment = (ProgramListFragment) listener;
                Activity activity = fragment.activity;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive() && activity.getCurrentFocus() != null)
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);

                // The position indexes the currently filtered names, so the name matches the row
                // that was tapped.
                String programName = names.get(position);

                BaseActivity baseActivity = fragment.activity;
                ProgramViewFragment programViewFragment = ProgramViewFragment.newInstance(fragment.languageId, fragment.language, programName);
                // While the activity is finishing, the transaction is skipped, but the event and
                // the highlight update below still run.
                if (!baseActivity.isFinishing()) {
                    FragmentManager fragmentManager = baseActivity.getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // The program view is added into container_program and the list is hidden
                    // rather than replaced. The transaction goes on the back stack, so Back
                    // removes the view and shows the list again.
                    fragmentTransaction.add(R.id.container_program, programViewFragment, programViewFragment.getClass().getSimpleName())
                            .hide(fragment)
                            .addToBackStack(fragment.getClass().getSimpleName())
                            .commit();
                }

                EventBus.getDefault().post(EventBusHelper.create(601, Boolean.FALSE));
                // The old row is redrawn before the index moves and the new row after, so both
                // lose or gain the highlight.
                notifyItemChanged(selectedPosition);
                selectedPosition = getAdapterPosition();
                notifyItemChanged(selectedPosition);
            }
        }
    }
}
