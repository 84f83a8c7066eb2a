// Stand-in for RichText (com.zzhoujay.richtext, not served by any registry): only the members the app calls.
package com.zzhoujay.richtext;

import android.content.Context;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

/**
 * Renders HTML into a TextView with HtmlCompat.fromHtml (android's Html). Images are not loaded,
 * so there is no image cache to set up or release.
 */
public class RichText {

    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    public static void initCacheDir(Context context) {
    }

    public static void recycle() {
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public RichText into(TextView textView) {
        textView.setText(HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY));
        return this;
    }
}
