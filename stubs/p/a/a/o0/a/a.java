// Stand-in for Epoxy's sample helper KotlinEpoxyHolder (in no served library): keeps the bound item view, and
// b(id) gives a property delegate that finds the view with that id on first read.
package p.a.a.o0.a;

import android.view.View;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class a extends p.a.a.q_2 {
    private View itemView;

    @Override public void a(View itemView) { this.itemView = itemView; }

    public final ReadOnlyProperty<a, View> b(final int id) {
        return new ReadOnlyProperty<a, View>() {
            private View view;

            @Override public View getValue(a holder, KProperty<?> property) {
                if (view == null) view = holder.itemView.findViewById(id);
                if (view == null) throw new IllegalStateException("View ID " + id + " for '" + property.getName() + "' not found.");
                return view;
            }
        };
    }
}
