/*
 * Binds one event card row. It loads the event image through Glide with a placeholder. It then
 * shows either an event tag or a brand line built from the brand name and count, sets the main and
 * sub texts, and fills up to three benefit flags parsed from a comma-separated string. The event's
 * link URL is stored on the holder at each bind, and a single click listener is attached when the
 * holder is built.
 */
package app.home.ui;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewEventCommonItemModuleBinding;
import com.si.simembers.ui.main.ModuleData;
import com.si.simembers.views.CommonFlagsView;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EventItemViewHolder extends BaseLiveViewHolder {
    public final ViewEventCommonItemModuleBinding binding;
    /**
     * Holds the event's link URL, not display text. It is overwritten on every bind.
     */
    public String title;

    public EventItemViewHolder(ViewEventCommonItemModuleBinding viewEventCommonItemModuleBinding) {
        super(viewEventCommonItemModuleBinding.rootView);
        this.binding = viewEventCommonItemModuleBinding;
        // The listener is set once per holder and reused across rebinds, so it must read the
        // current values from the holder rather than from a bind.
        this.itemView.setOnClickListener(new ItemClickListener(this));
    }

    @Override
    public void bind(Object obj, int i) {
        EventItemViewHolder eventItemViewHolder;
        List list;
        Intrinsics.checkNotNullParameter(obj, "data");
        // Unchecked cast: data of any other type throws ClassCastException here, and a null
        // argument already fails the check above.
        ModuleData.EventCommonItemData eventCommonItemData = (ModuleData.EventCommonItemData) obj;
        ViewEventCommonItemModuleBinding viewEventCommonItemModuleBinding = this.binding;
        this.title = eventCommonItemData.getEvent().getLinkUrl();
        // Glide.with(view) ties the request to the image view, so a rebind of a recycled row
        // replaces the earlier load for that view. The 2x3 placeholder shows until the image
        // arrives.
        RequestBuilder requestBuilder = Glide.with(viewEventCommonItemModuleBinding.image).load(eventCommonItemData.getEvent().getImgPath());
        ((RequestBuilder) requestBuilder.placeholder(R.drawable.placeholder_2x3)).into(viewEventCommonItemModuleBinding.image);
        View textView = viewEventCommonItemModuleBinding.eventTag;
        Intrinsics.checkNotNullExpressionValue(textView, "eventTag");
        // 0 is VISIBLE and 8 is GONE. Event cards show the tag and hide the brand name and count,
        // and all other cards do the reverse. The if and else block below sets the same
        // visibilities again.
        boolean hasEventTag = eventCommonItemData.getEvent().isEventYes();
        int i2 = 8;
        textView.setVisibility(hasEventTag ? 0 : 8);
        View textView2 = viewEventCommonItemModuleBinding.brandName;
        Intrinsics.checkNotNullExpressionValue(textView2, "brandNm");
        boolean z = false;
        textView2.setVisibility(!eventCommonItemData.getEvent().isEventYes() ? 0 : 8);
        View textView3 = viewEventCommonItemModuleBinding.brandMores;
        Intrinsics.checkNotNullExpressionValue(textView3, "brandMores");
        textView3.setVisibility(!eventCommonItemData.getEvent().isEventYes() ? 0 : 8);
        if (eventCommonItemData.getEvent().isEventYes()) {
            viewEventCommonItemModuleBinding.eventTag.setVisibility(View.VISIBLE);
            viewEventCommonItemModuleBinding.brandName.setVisibility(View.GONE);
            viewEventCommonItemModuleBinding.brandMores.setVisibility(View.GONE);
        } else {
            viewEventCommonItemModuleBinding.eventTag.setVisibility(View.GONE);
            eventItemViewHolder = this;
            // The text update is posted to the view's message queue, so it runs after bind returns
            // rather than during it.
            viewEventCommonItemModuleBinding.brandName.post(() -> {
                // The brand line: the brand name, and "외 N" (and N more) when the event counts more brands.
                viewEventCommonItemModuleBinding.brandName.setText(eventCommonItemData.getEvent().getBrandNm());
                int brandCnt = eventCommonItemData.getEvent().getBrandCnt();
                // For example, a count of 3 gives "외 3", while 0 or any negative count gives empty
                // text in a view that stays visible.
                viewEventCommonItemModuleBinding.brandMores.setText(brandCnt > 0 ? "외 " + brandCnt : "");
            });
        }
        TextView textView4 = viewEventCommonItemModuleBinding.bigText;
        String str = eventCommonItemData.getEvent().getTxt();
        textView4.setText(str);
        TextView textView5 = viewEventCommonItemModuleBinding.subText;
        String str2 = eventCommonItemData.getEvent().getSubTxt();
        textView5.setText(str2);
        View textView6 = viewEventCommonItemModuleBinding.subText;
        Intrinsics.checkNotNullExpressionValue(textView6, "tvSubTxt");
        // The sub text view is GONE when the text is empty and shown as soon as it has one
        // character. getSubTxt must return non-null, because length() is called on it.
        if (str2.length() > 0) {
            z = true;
        }
        if (z) {
            i2 = 0;
        }
        textView6.setVisibility(i2);
        CommonFlagsView commonFlagsView = viewEventCommonItemModuleBinding.flags;
        String str3 = eventCommonItemData.getEvent().getBeneTag();
        // A null or empty beneTag clears the flags by passing an empty list.
        if (str3 == null || str3.length() == 0) {
            list = EmptyList.INSTANCE;
        } else {
            // Comma-separated flags, trimmed and split
            String obj2 = kotlin.text.StringsKt.trim((CharSequence) str3).toString();
            char[] cArr = {','};
            Intrinsics.checkNotNullParameter(obj2, "<this>");
            // Only the whole string is trimmed, so pieces keep their inner spaces. Limit 0 means
            // no cap on the number of pieces. For example, " A, B,C,D " becomes "A, B,C,D" and
            // then ["A", " B", "C", "D"].
            list = kotlin.text.StringsKt.split(obj2, cArr, false, 0);
        }
        // take(3) keeps the first three pieces, so the example above shows ["A", " B", "C"]. Fewer
        // than three pieces are all kept.
        commonFlagsView.setFlags(CollectionsKt.take(list, 3));
    }
}
