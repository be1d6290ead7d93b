/*
 * Static helpers that each make one Android framework call: building touch-delegate accessibility
 * info, setting an editor's accepted content MIME types, and saving a ViewPager2's styleable
 * attribute data. They share no state.
 */
package androidx.tracing;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.viewpager2.widget.ViewPager2;

import java.util.Map;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static AccessibilityNodeInfo.TouchDelegateInfo m(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    /**
     * Assigns the public field directly, replacing any earlier value.
     */
    public static void m(EditorInfo instance, String[] contentMimeTypes) {
        instance.contentMimeTypes = contentMimeTypes;
    }

    /**
     * Forwards every argument in order to the view's own method.
     */
    public static void m(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }
}
