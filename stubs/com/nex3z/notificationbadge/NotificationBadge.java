// Stand-in for the NotificationBadge library (com.nex3z:notification-badge): a small badge view that shows
// a number; setNumber(n) shows n, clear() hides it.
package com.nex3z.notificationbadge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NotificationBadge extends FrameLayout {
    private final TextView text;
    private int number;

    public NotificationBadge(Context context) { this(context, null); }

    public NotificationBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(INVISIBLE);
    }

    public void setNumber(int number) { setNumber(number, false); }

    /**
     * The animate flag is ignored here, while the library animates showing, updating and hiding
     * the badge when it is true.
     */
    public void setNumber(int number, boolean animate) {
        this.number = number;
        if (number == 0) {
            clear(animate);
            return;
        }
        text.setText(String.valueOf(number));
        setVisibility(VISIBLE);
    }

    public int getNumber() { return number; }

    public void clear() { clear(false); }

    public void clear(boolean animate) {
        number = 0;
        text.setText("");
        setVisibility(INVISIBLE);
    }
}
