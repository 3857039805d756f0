// Stand-in for the support library's DrawerLayout.LayoutParams under its shortened name.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class y extends FrameLayout.LayoutParams {

    public y(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public y(int width, int height) {
        super(width, height);
    }

    public y(ViewGroup.LayoutParams source) {
        super(source);
    }
}
