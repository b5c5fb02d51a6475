// Stand-in for the design library's BottomNavigationView (not served as a jar): a horizontal row
// with one clickable item per entry of the app:menu menu, each showing its icon above its title.
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.galrelix.roletapremiada.R;

public class BottomNavigationView extends LinearLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationView);
        int menuRes = a.getResourceId(R.styleable.BottomNavigationView_menu, 0);
        a.recycle();
        if (menuRes != 0) {
            Menu menu = new PopupMenu(context, this).getMenu();
            new MenuInflater(context).inflate(menuRes, menu);
            for (int i = 0; i < menu.size(); i++) {
                addItem(context, menu.getItem(i));
            }
        }
    }

    private void addItem(Context context, final MenuItem item) {
        TextView child = new TextView(context);
        child.setText(item.getTitle());
        child.setGravity(Gravity.CENTER);
        child.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
        child.setClickable(true);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener's return value is ignored and no item is ever marked selected
                    // in this stub, unlike the design library, which selects the item when the
                    // listener returns true.
                    listener.onNavigationItemSelected(item);
                }
            }
        });
        addView(child, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
