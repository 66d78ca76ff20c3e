package com.si.simembers.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of small flag labels (e.g. "무료배송", "단독"), one TextView per flag.
 */
public class CommonFlagsView extends LinearLayout {

    public CommonFlagsView(Context context) {
        this(context, null);
    }

    public CommonFlagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setFlags(List<String> flags) {
        removeAllViews();
        if (flags == null) {
            return;
        }
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (String flag : flags) {
            TextView label = new TextView(getContext());
            label.setText(flag);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            label.setTextColor(Color.parseColor("#131922"));
            label.setBackgroundColor(Color.parseColor("#F2F2F2"));
            label.setGravity(Gravity.CENTER);
            label.setPadding(pad, 0, pad, 0);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMarginEnd(pad);
            addView(label, lp);
        }
        setVisibility(flags.isEmpty() ? GONE : VISIBLE);
    }
}
