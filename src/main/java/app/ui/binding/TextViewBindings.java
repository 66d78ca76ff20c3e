/*
 * Static helpers that apply style objects to TextViews. applyDrawables resolves sizes, drawables
 * and padding from DrawableParams, preferring a direct value over a resource id, then sets the
 * compound drawables. applyVectorTextParams turns an IconStyle into DrawableParams for one side
 * and hands them to a VectorTextView. applyTextStyle sets the text, parsing it as HTML when asked,
 * along with size, gravity, colour and typeface.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import com.skydoves.balloon.vectortext.VectorTextView;

import compat.DrawableResources;

import drawables.DrawableParams;

import forms.IconStyle;
import forms.TextStyle;

import util.DigitPadder;

public final class TextViewBindings {
    /**
     * Width and height are resolved separately, each falling back from the pixel value to its own
     * dimension resource and then to the shared size resource; all four drawables share the
     * resulting size and the single tint.
     */
    public static final void applyDrawables(TextView view, DrawableParams params) {
        Integer drawableWidth = params.drawableWidth;
        if (drawableWidth == null) {
            Integer widthRes = params.drawableWidthRes;
            if (widthRes == null) {
                drawableWidth = null;
            } else {
                // getDimensionPixelSize converts the dimension for the device density and rounds
                // it to whole pixels.
                drawableWidth = view.getContext().getResources().getDimensionPixelSize(widthRes.intValue());
            }
            // The shared size resource applies only when neither a pixel width nor a width
            // resource is given. Example: with width and widthRes null and sizeRes set to a 24dp
            // dimension, a 2x screen gives 48 pixels.
            if (drawableWidth == null) {
                Integer sizeRes = params.drawableSizeRes;
                if (sizeRes == null) {
                    drawableWidth = null;
                } else {
                    drawableWidth = view.getContext().getResources().getDimensionPixelSize(sizeRes.intValue());
                }
            }
        }
        Integer drawableHeight = params.drawableHeight;
        if (drawableHeight == null) {
            Integer heightRes = params.drawableHeightRes;
            if (heightRes == null) {
                drawableHeight = null;
            } else {
                drawableHeight = view.getContext().getResources().getDimensionPixelSize(heightRes.intValue());
            }
            // Height uses the same fallback as width, so a single size resource yields a square
            // drawable unless one side is overridden.
            if (drawableHeight == null) {
                Integer sizeRes = params.drawableSizeRes;
                if (sizeRes == null) {
                    drawableHeight = null;
                } else {
                    drawableHeight = view.getContext().getResources().getDimensionPixelSize(sizeRes.intValue());
                }
            }
        }

        Drawable startSource = params.start;
        // A Drawable object takes priority over a resource id for the same side; with neither,
        // that side stays empty.
        if (startSource == null) {
            Integer startRes = params.startRes;
            if (startRes == null) {
                startSource = null;
            } else {
                startSource = DrawableResources.getDrawable(view.getContext(), startRes.intValue());
            }
        }
        Drawable start;
        if (startSource == null) {
            start = null;
        } else {
            Context context = view.getContext();
            // The drawable is resized to the resolved dimensions and then tinted; a dimension that
            // could not be resolved is passed on as null.
            start = DigitPadder.resizeDrawable(startSource, context, drawableHeight, drawableWidth);
            DigitPadder.applyTint(start, params.tint);
        }

        // End, bottom and top follow the same object-then-resource lookup, resizing and tinting as
        // start.
        Drawable endSource = params.end;
        if (endSource == null) {
            Integer endRes = params.endRes;
            if (endRes == null) {
                endSource = null;
            } else {
                endSource = DrawableResources.getDrawable(view.getContext(), endRes.intValue());
            }
        }
        Drawable end;
        if (endSource == null) {
            end = null;
        } else {
            Context context = view.getContext();
            end = DigitPadder.resizeDrawable(endSource, context, drawableHeight, drawableWidth);
            DigitPadder.applyTint(end, params.tint);
        }

        Drawable bottomSource = params.bottom;
        if (bottomSource == null) {
            Integer bottomRes = params.bottomRes;
            if (bottomRes == null) {
                bottomSource = null;
            } else {
                bottomSource = DrawableResources.getDrawable(view.getContext(), bottomRes.intValue());
            }
        }
        Drawable bottom;
        if (bottomSource == null) {
            bottom = null;
        } else {
            Context context = view.getContext();
            bottom = DigitPadder.resizeDrawable(bottomSource, context, drawableHeight, drawableWidth);
            DigitPadder.applyTint(bottom, params.tint);
        }

        Drawable topSource = params.top;
        if (topSource == null) {
            Integer topRes = params.topRes;
            if (topRes == null) {
                topSource = null;
            } else {
                topSource = DrawableResources.getDrawable(view.getContext(), topRes.intValue());
            }
        }
        Drawable top;
        if (topSource == null) {
            top = null;
        } else {
            Context context = view.getContext();
            top = DigitPadder.resizeDrawable(topSource, context, drawableHeight, drawableWidth);
            DigitPadder.applyTint(top, params.tint);
        }

        // setCompoundDrawablesWithIntrinsicBounds takes left, top, right, bottom, so reversing
        // places end on the left and start on the right; otherwise start sits on the left.
        if (params.reverseWithLayoutDirection)
            view.setCompoundDrawablesWithIntrinsicBounds(end, top, start, bottom);
        else view.setCompoundDrawablesWithIntrinsicBounds(
            start,
            top,
            end,
            bottom
        );

        // An explicit pixel padding wins over the resource; with neither, the view's current
        // drawable padding is left unchanged.
        Integer drawablePadding = params.drawablePadding;
        if (drawablePadding != null) {
            view.setCompoundDrawablePadding(drawablePadding.intValue());
        } else {
            Integer paddingRes = params.drawablePaddingResource;
            if (paddingRes != null) {
                view.setCompoundDrawablePadding(view.getContext().getResources().getDimensionPixelSize(paddingRes.intValue()));
            }
        }
    }

    public static final void applyVectorTextParams(VectorTextView view, IconStyle iconStyle) {
        // Without a drawable the method does nothing, so any params already set on the view are
        // kept.
        if (iconStyle.drawable != null) {
            int height = iconStyle.height;
            int width = iconStyle.width;
            int padding = iconStyle.padding;
            Integer tint = iconStyle.tint;
            // Integer.MIN_VALUE 는 틴트 없음
            Integer tintOrNull = tint.intValue() != Integer.MIN_VALUE ? tint : null;
            // Padding, height and width are passed boxed into the constructor positions shown, and
            // every side drawable stays null until the switch below fills one.
            DrawableParams params = new DrawableParams(null, null, null, null, null, null, null, null, false, Integer.valueOf(padding),
                    Integer.valueOf(height), Integer.valueOf(width), null, tintOrNull, null, null, null, 119295);
            // Ordinals 0 to 3 pick start, end, top or bottom, and each case nulls that side's
            // resource id so only the drawable object describes it; any other ordinal leaves every
            // side empty, but the params are still applied.
            switch (iconStyle.position.ordinal()) {
                case 0:
                    params.start = iconStyle.drawable;
                    params.startRes = null;
                    break;
                case 1:
                    params.end = iconStyle.drawable;
                    params.endRes = null;
                    break;
                case 2:
                    params.top = iconStyle.drawable;
                    params.topRes = null;
                    break;
                case 3:
                    params.bottom = iconStyle.drawable;
                    params.bottomRes = null;
                    break;
            }
            view.setDrawableTextViewParams(params);
        }
    }

    public static final void applyTextStyle(TextView view, TextStyle textStyle) {
        CharSequence text;
        // HTML text is converted to a Spanned with its markup applied; API 24 and later receive
        // the legacy mode flag, and older versions use the one-argument fromHtml.
        if (textStyle.isHtml) {
            String source = textStyle.text.toString();
            int sdkInt = Build.VERSION.SDK_INT;
            text = sdkInt >= Build.VERSION_CODES.N ? Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
                    : sdkInt >= Build.VERSION_CODES.N ? Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
                    : Html.fromHtml(source);
        } else {
            text = textStyle.text;
        }
        view.setText(text);

        // The one-argument setTextSize reads the value as scaled pixels (sp).
        view.setTextSize(textStyle.textSize);
        view.setGravity(textStyle.gravity);
        view.setTextColor(textStyle.textColor);
        Typeface typeface = textStyle.typeface;
        // A given Typeface replaces the current one; otherwise the current typeface is kept and
        // only the style, such as bold or italic, is applied.
        if (typeface != null) {
            view.setTypeface(typeface);
        } else {
            view.setTypeface(view.getTypeface(), textStyle.typefaceStyle);
        }
    }
}
