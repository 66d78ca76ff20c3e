package mall;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.si.simembers.model.MallList;

import java.util.ArrayList;

/**
 * The rows of the top bar's mall drop-down: each mall's icon and name. An icon given as digits
 * is a drawable resource id (the built-in malls of AppConfig.mallItems), anything else an image URL.
 */
public final class MallAdapter extends BaseAdapter {
    public final ArrayList<MallList.MallItem> items;
    public final Context context;

    public MallAdapter(ArrayList<MallList.MallItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public MallList.MallItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            int padding = dp(12);
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            row.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
            TextView name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            name.setPadding(padding, 0, 0, 0);
            row.addView(name);
        }
        MallList.MallItem item = getItem(position);
        ImageView icon = (ImageView) row.getChildAt(0);
        String imgPath = item.getImgPath();
        if (!TextUtils.isEmpty(imgPath) && TextUtils.isDigitsOnly(imgPath)) {
            icon.setImageResource(Integer.parseInt(imgPath));
        } else {
            Glide.with(icon).load(imgPath).into(icon);
        }
        ((TextView) row.getChildAt(1)).setText(item.getTxt());
        return row;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
