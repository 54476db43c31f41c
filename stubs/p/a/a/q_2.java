// Stand-in for the shrunk name of Epoxy's EpoxyHolder: a(itemView) is bindView(itemView).
package p.a.a;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

public abstract class q_2 extends EpoxyHolder {
    public abstract void a(View itemView);

    @Override protected void bindView(View itemView) { a(itemView); }
}
