/*
 * View holder for one live video tile. bind takes the link URL, image path and title from the
 * item's SnsTabItem and stores linkUrl on the holder. It loads the image through Glide into a
 * DimOverlayImageTarget with a 3x2 placeholder. The click listener is attached once, in the
 * constructor.
 */
package app.home.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewLiveYoutubeTypeBinding;
import com.si.simembers.model.live.SnsTab;
import com.si.simembers.ui.main.ModuleData;

import org.jetbrains.annotations.NotNull;

/**
 * live watching view holder
 */
public final class LiveYoutubeViewHolder extends BaseLiveViewHolder {
    // viewHolder binding
    public final ViewLiveYoutubeTypeBinding binding;

    // item url
    public String linkUrl;

    public static final int DEFAULT_VALUE = 0;

    public LiveYoutubeViewHolder(@NotNull ViewLiveYoutubeTypeBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.itemView.setOnClickListener(new ItemClickListener(this));
    }

    @Override
    public void bind(@NotNull Object item, int index) {
        // Items that are not LiveYoutubeTypeData are ignored, so linkUrl, image and text from the
        // previous bind stay in place.
        final ModuleData.LiveYoutubeTypeData data = (item instanceof ModuleData.LiveYoutubeTypeData) ?
                (ModuleData.LiveYoutubeTypeData) item : null;
        if (data != null) {
            final SnsTab.SnsTabItem snsTabItem = data.getItem();

            // get site url
            this.linkUrl = snsTabItem.getLinkUrl();

            // set image
            final RequestBuilder<Drawable> drawable = Glide.with(this.itemView.getContext())
                    .load(snsTabItem.getImgPath())
                    .placeholder(R.drawable.placeholder_3x2);
            // The target adds its foreground overlay only when a non-null drawable is delivered.
            drawable.into(new DimOverlayImageTarget(this.binding.image));

            // set text
            this.binding.text.setText(snsTabItem.getTitle());
        }
    }
}
