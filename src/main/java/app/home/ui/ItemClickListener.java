package app.home.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.si.simembers.R;
import com.si.simembers.databinding.DialogMainBannerAllBinding;
import com.si.simembers.databinding.ViewMainBannerAllItemBinding;
import eventfilter.DispCtg;
import com.si.simembers.model.home.HomeMainBanner;
import com.si.simembers.model.live.TodayNoti;

import java.util.List;

import app.ui.events.LinkAction;
import app.ui.events.LinkType;
import app.ui.events.LiveEventBus;

/**
 * One click listener for the rows and items of the module lists, given the holder or item it
 * serves. A target with a link opens it through the bus: its linkUrl (a holder's field, set on
 * each bind, or a model's getter), a footer item's menuLink, an event card's title (where
 * EventItemViewHolder keeps the event link), a live notice's detailUrl. The collapsed event
 * category strip (selectedTab) asks to expand around the selected category; the main banner's
 * list opens the dialog with all banners.
 */
public final class ItemClickListener implements View.OnClickListener {
    private static final Object NONE = new Object();
    public final Object target;

    public ItemClickListener(Object target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        Object target = this.target;
        if (target instanceof List) {
            showAllBanners(view, (List<HomeMainBanner>) target);
            return;
        }
        if (target instanceof TodayNoti) {
            openLink(((TodayNoti) target).getDetailUrl());
            return;
        }
        if (target == null) {
            return;
        }
        Object tab = read(target, "selectedTab");
        if (tab != NONE) {
            if (tab instanceof DispCtg) {
                LiveEventBus.INSTANCE.postNotifyFlag((DispCtg) tab, true);
            }
            return;
        }
        for (String name : new String[]{"linkUrl", "menuLink", "title"}) {
            Object url = read(target, name);
            if (url != NONE) {
                openLink((String) url);
                return;
            }
        }
    }

    private static void openLink(String url) {
        if (url != null && url.length() > 0) {
            LiveEventBus.INSTANCE.postSection(new LinkAction(url, LinkType.DEFAULT), true);
        }
    }

    /** The target's public field or getter of that name, or NONE when it has neither. */
    private static Object read(Object target, String name) {
        try {
            return target.getClass().getField(name).get(target);
        } catch (ReflectiveOperationException ignored) {
        }
        try {
            return target.getClass().getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1)).invoke(target);
        } catch (ReflectiveOperationException ignored) {
        }
        return NONE;
    }

    /** Full-screen list of every main banner; a tap opens the banner's link and closes the list. */
    private static void showAllBanners(View view, List<HomeMainBanner> banners) {
        Dialog dialog = new Dialog(view.getContext(), android.R.style.Theme_Material_Light_NoActionBar);
        DialogMainBannerAllBinding binding = DialogMainBannerAllBinding.inflate(LayoutInflater.from(view.getContext()));
        binding.close.setOnClickListener(v -> dialog.dismiss());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(ViewMainBannerAllItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                HomeMainBanner banner = banners.get(position);
                ViewMainBannerAllItemBinding item = ViewMainBannerAllItemBinding.bind(holder.itemView);
                Glide.with(holder.itemView).load(banner.getImgPath()).placeholder(R.drawable.placeholder_1x1).into(item.img);
                item.txt.setText(banner.getTxt());
                item.subTxt.setText(banner.getSubTxt());
                holder.itemView.setOnClickListener(v -> {
                    openLink(banner.getLinkUrl());
                    dialog.dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return banners.size();
            }
        });
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }
}
