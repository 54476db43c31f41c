// Stand-in for Epoxy's sample helper KotlinEpoxyHolder (in no served library): keeps the bound item view, and
// bind(id) gives a property delegate that finds the view with that id on first read.
package com.airbnb.epoxy.kotlinsample.helpers;

import android.view.View;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class KotlinEpoxyHolder extends com.airbnb.epoxy.EpoxyHolder {
    private View itemView;

    @Override public void bindView(View itemView) { this.itemView = itemView; }

    public final ReadOnlyProperty<KotlinEpoxyHolder, View> bind(final int id) {
        return new ReadOnlyProperty<KotlinEpoxyHolder, View>() {
            private View view;

            @Override public View getValue(KotlinEpoxyHolder holder, KProperty<?> property) {
                if (view == null) view = holder.itemView.findViewById(id);
                if (view == null) throw new IllegalStateException("View ID " + id + " for '" + property.getName() + "' not found.");
                return view;
            }
        };
    }
}
