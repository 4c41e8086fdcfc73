/*
 * Builds the pages of a view pager from a list of banners. Each page inflates the banner or slider
 * row layout, chosen by the flag given at construction, and fills its title and image. It then
 * adds the page to the container and attaches an ActionClickListener that carries the page
 * position. When the offer preference is on, the title and image come from the offer images held
 * by ExtraProData, and the image is loaded by URL. The page count still comes from the banner
 * list, so the offer image list needs an entry for every banner position.
 */
package app.course.ui2;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.AppPrefs;
import app.course.ui.ActionClickListener;
import app.pager.BasePagerAdapter;
import app.util.ImageLoader;
import app.util.OnIndexChangedListener;

import com.torlania.java.models.home.ModelBanner;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.response.billing.Image;

import java.util.List;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class BannerPagerAdapter extends BasePagerAdapter {
    /**
     * Picks the layout: true inflates row_banner, false inflates row_slider.
     */
    private final boolean isBanner;
    private final List<ModelBanner> banners;
    /**
     * May be null, as the course index's why-pro pager passes null.
     */
    public final OnIndexChangedListener clickListener;

    public BannerPagerAdapter(boolean isBanner, @NonNull List<ModelBanner> list, OnIndexChangedListener listener) {
        this.isBanner = isBanner;
        this.banners = list;
        this.clickListener = listener;
    }

    @Override
    public int getCount() {
        // The count comes from the banner list even when the pages show offer images.
        return banners.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View imageLayout = LayoutInflater.from(container.getContext())
                .inflate(isBanner ? R.layout.row_banner : R.layout.row_slider, container, false);
        ImageView imageView = imageLayout.findViewById(R.id.ivBanner);
        TextView textView = imageLayout.findViewById(R.id.tvTitle);

        if (AppPrefs.isOfferEnabled()) {
            // get(position) requires the offer image list to hold at least getCount() entries.
            Image currentImage = ExtraProData.getInstance().getOffer().getIndex().getImages().get(position);
            textView.setText(currentImage.getTitle());
            // Glide skips both the memory and disk caches, so each instantiation fetches the offer
            // image again.
            ImageLoader.withContext(container.getContext())
                    .load(Uri.parse(currentImage.getImageUrl()))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    .into(imageView);
        } else {
            ModelBanner bannerItem = banners.get(position);
            textView.setText(bannerItem.getTitle());
            imageView.setImageResource(bannerItem.getImgResId());
        }
        // The page must be added to the container here, because the pager does not add the
        // returned object itself.
        container.addView(imageLayout);
        imageLayout.setOnClickListener(new ActionClickListener(this, position));
        // The inflated view itself is returned as the page's key object.
        return imageLayout;
    }
}
