package com.si.simembers.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.clearcache.MenuClickListener;
import app.settings.AppConfig;
import app.ui.events.LinkAction;
import app.ui.events.LinkType;
import app.ui.events.LiveEventBus;

/**
 * One button of the bottom bar: an icon over a title. A tap opens its link (posted as a LinkAction,
 * as ClickHandler's kind 8 does). The icon is the GNB image, or the recent product's image once one is known.
 * The menu link opens the left menu (MenuClickListener.LEFT_MENU).
 * The layout's contentDescription is the title until the GNB gives one.
 */
public class BottomBarButtonView extends LinearLayout {
    public static final int DEFAULT_ORDER = 0;

    /** The GNB tag of this button; "003" is the recent-product button. */
    public String menuCode;
    private String linkUrl;
    private String imgPath;
    private final ImageView icon;
    private final TextView title;

    public BottomBarButtonView(Context context) {
        this(context, null);
    }

    public BottomBarButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(icon, new LayoutParams(size, size));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        title.setTextColor(Color.parseColor("#131922"));
        title.setText(getContentDescription());
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setTag(String tag) {
        super.setTag(tag);
        menuCode = tag;
    }

    public void setTitle(String text) {
        title.setText(text);
        setContentDescription(text);
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
        Glide.with(this).load(imgPath).into(icon);
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
        // The menu link (the bar's first path) opens the left menu rather than a page.
        setOnClickListener(TextUtils.isEmpty(linkUrl) ? null
                : linkUrl.equals(AppConfig.preloadPaths.get(0)) ? MenuClickListener.LEFT_MENU
                : v -> LiveEventBus.INSTANCE.postSection(new LinkAction(linkUrl, LinkType.DEFAULT), true));
    }

    /** Shows the most recently viewed product's image in place of the icon; none shows the icon again. */
    public void setRecentProduct(String image) {
        if (!TextUtils.isEmpty(image)) {
            Glide.with(this).load(image).circleCrop().into(icon);
        } else {
            setImgPath(imgPath);
        }
    }
}
