/*
 * Static data-binding adapters that map custom XML attributes onto view calls: visibility, Picasso
 * image loading, colours, strike-through, HTML text, height in dp and horizontal margins. Several
 * of them do nothing when given an empty or false value, so the view keeps its previous state.
 */
package net.zenvevik.howtoweb.bindsuport;

import android.databinding.BindingAdapter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import net.zenvevik.core.util.Strings;

/**
 * Binding adapters for use in xml layout files.
 */
public class BindingAdapters {

    @BindingAdapter("visible")
    public static void setVisible(View view, boolean visible) {
        // GONE frees the view's space in the layout, unlike the INVISIBLE used by setInvisible.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("invisible")
    public static void setInvisible(View view, boolean invisible) {
        view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
    }

    @BindingAdapter("imageUrl")
    public static void setImageUrl(ImageView imageView, String url) {
        // A null or empty URL leaves the current drawable untouched; fit() waits for the view to
        // be measured, and centerCrop fills its bounds.
        if (!Strings.isNullOrEmpty(url)) {
            Picasso.with(imageView.getContext())
                    .load(url)
                    .fit()
                    .centerCrop()
                    .into(imageView);
        }
    }

    @BindingAdapter({"imageFitUrl", "placeholder"})
    public static void setImageFitUrl(ImageView imageView, String url, Drawable placeholder) {
        if (!Strings.isNullOrEmpty(url)) {
            // There is no fit or resize, so the image is decoded at full size, and the placeholder
            // is shown only for an empty URL, not while loading.
            Picasso.with(imageView.getContext())
                    .load(url)
                    .into(imageView);
        } else {
            imageView.setImageDrawable(placeholder);
        }
    }

    /**
     * Data binding picks this adapter over setImageUrl when a layout sets both imageUrl and
     * placeholder.
     */
    @BindingAdapter({"imageUrl", "placeholder"})
    public static void setPictureUrl(ImageView imageView, String url, Drawable placeholder) {
        if (!Strings.isNullOrEmpty(url)) {
            Picasso.with(imageView.getContext())
                    .load(url)
                    .placeholder(placeholder)
                    .fit()
                    .centerCrop()
                    .into(imageView);
        } else {
            imageView.setImageDrawable(placeholder);
        }
    }

    @BindingAdapter("colorResource")
    public static void setColorResource(View view, @ColorRes int colorId) {
        view.setBackgroundColor(view.getResources().getColor(colorId));
    }

    @BindingAdapter("src")
    public static void setSrc(ImageView imageView, @DrawableRes int imageId) {
        imageView.setImageResource(imageId);
    }

    @BindingAdapter("strikethrough")
    public static void setStrikethrough(TextView textView, boolean isStrikethrough) {
        if (isStrikethrough) {
            // The OR keeps the other paint flags; false leaves the flags as they are.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @BindingAdapter("htmlText")
    public static void setHtmlText(TextView textView, String htmlText) {
        // Empty or null input leaves the existing text in place.
        if (!Strings.isNullOrEmpty(htmlText)) {
            textView.setText(Html.fromHtml(htmlText));
        }
    }

    @BindingAdapter("overridden_layout_height")
    public static void setLayoutHeight(View view, int valueInDp) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        if (valueInDp > 0) {
            // Converts dp to pixels, rounding to the nearest pixel: 25 dp at density 1.5 gives
            // 37.5, and adding 0.5 then truncating gives 38. Zero or negative keeps the current
            // height.
            float px = valueInDp * view.getResources().getDisplayMetrics().density;
            layoutParams.height = (int) (px + 0.5f);
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter({"marginLeft", "marginRight"})
    public static void setMargin(View view, float left, float right) {
        // Requires the parent to supply MarginLayoutParams, or the cast throws; values are
        // truncated to whole pixels (12.7 becomes 12), and the top and bottom margins are reset to
        // 0.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins((int) left, 0, (int) right, 0);
        view.setLayoutParams(layoutParams);
    }

}
