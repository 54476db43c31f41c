package app.playlist.items;

import android.view.View;

import p.a.a.q_2;
import p.a.a.t_2;

public abstract class LoadingItemBase
        extends t_2<LoadingItemBase.LoadingItemHolder> {
    @Override
    public int i(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the loading row fill a whole grid line whatever its
        // position.
        return totalSpanCount;
    }

    public static final class LoadingItemHolder
            extends q_2 {
        @Override
        public void a(View itemView) {

        }
    }
}
