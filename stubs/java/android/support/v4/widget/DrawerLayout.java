// Stand-in for the support library's DrawerLayout (no served package gives one that links here):
// a FrameLayout whose start child is the drawer, hidden while closed.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerChanged(boolean open);
    }

    DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        f(Gravity.START);
    }

    View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((y) child.getLayoutParams()).gravity;
            if ((childGravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK)) {
                return child;
            }
        }
        return null;
    }

    void setDrawerOpen(int gravity, boolean open) {
        View drawer = drawer(gravity);
        if (drawer != null) {
            drawer.setVisibility(open ? VISIBLE : GONE);
            if (listener != null) {
                listener.onDrawerChanged(open);
            }
        }
    }

    /** Opens the drawer. */
    public void e(int gravity) {
        setDrawerOpen(gravity, true);
    }

    /** Closes the drawer. */
    public void f(int gravity) {
        setDrawerOpen(gravity, false);
    }

    /** Whether the drawer is open. */
    public boolean g(int gravity) {
        View drawer = drawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public void setDrawerListener(DrawerListener drawerListener) {
        listener = drawerListener;
    }

    @Override
    public y generateLayoutParams(AttributeSet attrs) {
        return new y(getContext(), attrs);
    }

    @Override
    protected y generateDefaultLayoutParams() {
        return new y(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected y generateLayoutParams(ViewGroup.LayoutParams params) {
        return new y(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof y;
    }
}
