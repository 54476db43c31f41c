/*
 * Shared base for the loading row model: it takes all columns of a grid, so the row spans the full
 * width, and its holder binds no views.
 */
package app.playlist.items;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class LoadingItemBase
        extends EpoxyModelWithHolder<LoadingItemBase.LoadingItemHolder> {
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public static final class LoadingItemHolder
            extends EpoxyHolder {
        @Override
        public void bindView(View itemView) {

        }
    }
}
