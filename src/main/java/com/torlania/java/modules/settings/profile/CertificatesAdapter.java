/*
 * RecyclerView adapter that lists languages by name, with at most one row showing its options
 * layout: the row whose adapter position equals selectedPosition. Each bind attaches fresh click
 * listeners that receive the holder, which reaches back to this adapter. A tap on the row gets its
 * position, and the two option buttons get indices 0 and 1.
 */
package com.torlania.java.modules.settings.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.course.ui.ActionClickListener;

import com.torlania.java.models.language.ModelLanguage;

import app.databinding.RowCertificatesBinding;

import handlers.CertificateOptionClickListener;

import java.util.List;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class CertificatesAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<ModelLanguage> languages;
    /**
     * A single int, so at most one row can have its options visible at a time.
     */
    public int selectedPosition = -1;
    /**
     * Stored for callers, although CertificateListener declares no methods.
     */
    public final CertificateListener listener;

    public CertificatesAdapter(Context context, List<ModelLanguage> languages, CertificateListener listener) {
        this.context = context;
        this.languages = languages;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        return new CertificateViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_certificates, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        CertificateViewHolder viewHolder = (CertificateViewHolder) holder;
        ModelLanguage languageModel = languages.get(position);
        viewHolder.binding.textName.setText(languageModel.getName());
        // Visibility is set in both branches because holders are recycled and may still show a
        // previous row's options.
        int adapterPosition = viewHolder.getAdapterPosition();
        if (adapterPosition == selectedPosition) {
            viewHolder.binding.layoutOptions.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.layoutOptions.setVisibility(View.GONE);
        }
        // Listeners are rebuilt on every bind so each carries the current holder and position
        // instead of a recycled row's.
        viewHolder.binding.layoutCertificate.setOnClickListener(new ActionClickListener(viewHolder, adapterPosition));
        viewHolder.binding.optionPrimary.setOnClickListener(new CertificateOptionClickListener(viewHolder, 0));
        viewHolder.binding.optionSecondary.setOnClickListener(new CertificateOptionClickListener(viewHolder, 1));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public interface CertificateListener {
    }

    public class CertificateViewHolder extends RecyclerView.ViewHolder {

        /**
         * Back-reference that lets listeners holding only the view holder reach the adapter's list
         * and selection state.
         */
        public final CertificatesAdapter adapter = CertificatesAdapter.this;
        public final RowCertificatesBinding binding;

        public CertificateViewHolder(RowCertificatesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
