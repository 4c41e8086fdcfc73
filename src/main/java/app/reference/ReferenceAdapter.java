/*
 * Adapts a list of ModelReference objects to ListView rows. Each row inflates one layout that
 * holds two alternative row views, and only one of them is shown. A single adapter-wide flag picks
 * which row view every position uses, and the row's text is always the reference name. Each
 * inflated row keeps its holder in its tag, so recycled views skip the findViewById lookups.
 */
package app.reference;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlania.java.models.course.reference.ModelReference;

import java.util.ArrayList;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ReferenceAdapter extends BaseAdapter {
    public final ArrayList<ModelReference> references;
    /**
     * Fixed for the adapter's lifetime: true shows the first row view for every item, false shows
     * the second.
     */
    public final boolean useFirstRow;
    public final LayoutInflater inflater;

    public ReferenceAdapter(Context context, ArrayList<ModelReference> list, boolean z) {
        this.references = list;
        this.useFirstRow = z;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return references.size();
    }

    @Override
    public Object getItem(int position) {
        return references.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id stays stable only while the list keeps its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ReferenceViewHolder holder;
        // A recycled view already carries its holder tag from the branch below. A fresh view is
        // inflated without attaching, because the ListView attaches it itself.
        if (view == null) {
            view = inflater.inflate(R.layout.list_row_reference, parent, false);
            holder = new ReferenceViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ReferenceViewHolder) view.getTag();
        }

        ModelReference reference = references.get(position);
        // Both visibilities are set every time because a recycled view may still show the other
        // row from its previous use.
        if (useFirstRow) {
            holder.firstRow.setVisibility(View.VISIBLE);
            holder.secondRow.setVisibility(View.GONE);
            holder.firstTitle.setText(reference.referenceName);
        } else {
            holder.firstRow.setVisibility(View.GONE);
            holder.secondRow.setVisibility(View.VISIBLE);
            holder.secondTitle.setText(reference.referenceName);
        }

        return view;
    }

    public class ReferenceViewHolder {
        public final RelativeLayout firstRow;
        public final LinearLayout secondRow;
        public final TextView firstTitle;
        public final TextView secondTitle;

        public ReferenceViewHolder(View view) {
            firstRow = view.findViewById(R.id.rlListRowReference1);
            secondRow = view.findViewById(R.id.rlListRowReference2);
            TextView tvReferenceNo = view.findViewById(R.id.tvReferenceNo);
            firstTitle = view.findViewById(R.id.tvReferenceTitle1);
            secondTitle = view.findViewById(R.id.tvReferenceTitle2);
            ImageView ivRefMore = view.findViewById(R.id.ivRefMore);
        }
    }
}
