// Stand-in for androidx's ViewPager2, a ViewGroup: androidx.tracing's outline class only passes
// one to View.saveAttributeDataForStyleable.
package androidx.viewpager2.widget;

import android.content.Context;
import android.view.ViewGroup;

public final class ViewPager2 extends ViewGroup {
    public ViewPager2(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
