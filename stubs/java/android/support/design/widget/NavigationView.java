// Stand-in for the design library's NavigationView (no served package gives one that links here):
// a list of the items of the menu that its "menu" attribute names; a tap hands the item to the listener.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {

    final Menu menu;
    ax listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
        for (int i = 0; i < menu.size(); i++) {
            TextView row = new TextView(context);
            row.setText(menu.getItem(i).getTitle());
            row.setPadding(32, 32, 32, 32);
            row.setOnClickListener(new ItemClickListener(this, menu.getItem(i)));
            addView(row);
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(ax itemListener) {
        listener = itemListener;
    }

    static class ItemClickListener implements View.OnClickListener {

        final NavigationView navigationView;
        final MenuItem item;

        ItemClickListener(NavigationView navigationView, MenuItem item) {
            this.navigationView = navigationView;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            if (navigationView.listener != null) {
                navigationView.listener.a(item);
            }
        }
    }
}
