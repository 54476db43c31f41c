// Stand-in for the shrunk name of Epoxy's EpoxyModelWithHolder: e is bind, q is unbind, i is getSpanSize,
// h is getDefaultLayout and t is createNewHolder; Epoxy's calls hand on to them.
package p.a.a;

import android.view.ViewParent;

public abstract class t_2<H extends q_2> extends s_2<H> {
    public void e(H holder) { }
    @Override public void bind(H holder) { e(holder); }

    public void q(q_2 holder) { }
    @Override public void unbind(H holder) { q(holder); }

    public int i(int totalSpanCount, int position, int itemCount) { return super.getSpanSize(totalSpanCount, position, itemCount); }
    @Override public int getSpanSize(int totalSpanCount, int position, int itemCount) { return i(totalSpanCount, position, itemCount); }

    public abstract int h();
    @Override protected int getDefaultLayout() { return h(); }

    public abstract q_2 t();
    @SuppressWarnings("unchecked")
    @Override protected H createNewHolder(ViewParent parent) { return (H) t(); }
}
