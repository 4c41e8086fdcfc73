/*
 * Binds each ModelOnetimeOffer to a card inflated from row_item_scratch_card_offer. Each card gets
 * the offer's icon and text, and a background gradient built from the offer's color pair. The list
 * is kept by reference, so the caller's list is what the rows show, and changes to it appear only
 * after a notify call.
 */
package app.pro.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.pro.ModelOnetimeOffer;
import com.torlania.java.modules.pro.ScratchCardOfferActivity;

import java.util.List;

import app.common.GradientUtil;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** Benefit cards of the scratch-card offer: icon and text on the card's own gradient. */
public class ScratchCardOfferAdapter extends RecyclerView.Adapter<ScratchCardOfferAdapter.OfferViewHolder> {
    public final ScratchCardOfferActivity activity;
    public final List<ModelOnetimeOffer> offers;

    /**
     * The activity also serves as the Context for inflating rows and for building gradients.
     */
    public ScratchCardOfferAdapter(ScratchCardOfferActivity activity, List<ModelOnetimeOffer> offers) {
        this.activity = activity;
        this.offers = offers;
    }

    @NonNull
    @Override
    public OfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OfferViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_item_scratch_card_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OfferViewHolder holder, int position) {
        // The offer at this position is fetched once and read for icon, text and colors.
        ModelOnetimeOffer offer = offers.get(position);
        // getDrawable is used as a resource id, so it must name a drawable in the app's resources.
        holder.icon.setImageResource(offer.getDrawable());
        holder.text.setText(offer.getText());
        // A new gradient is built on every bind from the pair's first and second colors, passed in
        // that order. It replaces whatever background the recycled card had before.
        holder.itemView.setBackground(GradientUtil.createGradient(activity, offer.getColors().first, offer.getColors().second));
    }

    @Override
    public int getItemCount() {
        // Returns the current size of the shared list.
        return offers.size();
    }

    public static class OfferViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView text;

        public OfferViewHolder(@NonNull View itemView) {
            super(itemView);
            // row_item_scratch_card_offer has to contain views with the ids ivOfferIcon and
            // tvOfferText, or these fields are null.
            icon = itemView.findViewById(R.id.ivOfferIcon);
            text = itemView.findViewById(R.id.tvOfferText);
        }
    }
}
