/*
 * Draws a theme-supplied divider between RecyclerView items and reserves room for it.
 * getItemOffsets adds the divider's intrinsic height below each item (vertical) or its width to
 * the right (horizontal). onDraw paints the divider into that reserved strip at each child's
 * decorated edge. showLastDivider decides whether the final item gets one; when the theme supplies
 * no divider, both methods add and draw nothing.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * A one-element attribute list, so index 0 in the constructor reads listDivider.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    public Drawable divider;
    public int orientation;
    public final boolean showLastDivider;

    public DividerItemDecoration(Context context, int orientation, boolean showLastDivider) {
        // The TypedArray must be recycled once read, which happens right after the drawable is
        // fetched.
        TypedArray attributes = context.obtainStyledAttributes(ATTRS);
        this.divider = attributes.getDrawable(0);
        if (this.divider == null) {
            Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()");
        }

        attributes.recycle();
        // Only 0 (horizontal) and 1 (vertical) are accepted, matching RecyclerView's orientation
        // constants; any other value throws after the attributes are already recycled.
        if (orientation == 0 || orientation == 1) {
            this.orientation = orientation;
            this.showLastDivider = showLastDivider;
        } else {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
    }

    // Draws the divider along the bottom (vertical) or right (horizontal) edge of each child.
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() != null && this.divider != null) {
            if (this.orientation == 1) {
                c.save();
                int left;
                int right;
                // With clipToPadding, the divider spans only the padded content width and drawing
                // is clipped to the padded area; otherwise it spans the full width.
                if (parent.getClipToPadding()) {
                    left = parent.getPaddingLeft();
                    right = parent.getWidth() - parent.getPaddingRight();
                    c.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
                } else {
                    left = 0;
                    right = parent.getWidth();
                }

                // Without showLastDivider, one fewer child is drawn; with no children, the count
                // is -1 and the loop does not run.
                int childCount = this.showLastDivider ? parent.getChildCount() : parent.getChildCount() - 1;

                for (int i = 0; i < childCount; ++i) {
                    View child = parent.getChildAt(i);
                    // Adding translationY keeps the divider under a child that is being animated.
                    // Example: a decorated bottom of 200 and a 2-pixel divider give bounds from
                    // 198 to 200, the strip that getItemOffsets reserved.
                    int bottom = parent.getLayoutManager().getDecoratedBottom(child) + Math.round(child.getTranslationY());
                    int top = bottom - this.divider.getIntrinsicHeight();
                    this.divider.setBounds(left, top, right, bottom);
                    this.divider.draw(c);
                }

                c.restore();
            } else {
                c.save();
                int top;
                int bottom;
                if (parent.getClipToPadding()) {
                    top = parent.getPaddingTop();
                    bottom = parent.getHeight() - parent.getPaddingBottom();
                    c.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
                } else {
                    top = 0;
                    bottom = parent.getHeight();
                }

                int childCount = this.showLastDivider ? parent.getChildCount() : parent.getChildCount() - 1;

                for (int i = 0; i < childCount; ++i) {
                    View child = parent.getChildAt(i);
                    // Mirrors the vertical case along x: the divider ends at the decorated right
                    // edge plus translationX.
                    int right = parent.getLayoutManager().getDecoratedRight(child) + Math.round(child.getTranslationX());
                    int left = right - this.divider.getIntrinsicWidth();
                    this.divider.setBounds(left, top, right, bottom);
                    this.divider.draw(c);
                }

                c.restore();
            }

        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (this.divider == null) {
            outRect.setEmpty();
        } else {
            // The layout position, not the adapter position, is compared with the item count, so
            // the item laid out last gets no offset.
            int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            int itemCount = state.getItemCount();
            // With showLastDivider, every item, the last included, gets the offset.
            if (this.showLastDivider) {
                if (this.orientation == 1) {
                    outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
                } else {
                    outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
                }
            } else if (position == itemCount - 1) {
                outRect.setEmpty();
            } else if (this.orientation == 1) {
                outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
            }

        }
    }
}
