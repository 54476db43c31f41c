/*
 * Base Epoxy model for a notification row. bind fills the row from the Track in notificationModel:
 * in edit mode it shows a check icon and a background chosen by the Track's selected flag, it
 * shows ivReadInfo only when progress is 0, it writes a relative time built from duration, and it
 * sets the title and url text. The nested ViewHolder finds each row view through delegates keyed
 * to layout ids. Each getter gives its delegate the matching entry of a static KProperty table.
 */
package app.notif;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.Track;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.kotlinsample.helpers.KotlinEpoxyHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import valmebex.swedish.R;

public abstract class NotifModelBase extends EpoxyModelWithHolder<NotifModelBase.ViewHolder> {
    /**
     * When true, bind shows the check icon and picks the row background from the Track's selected
     * flag; when false, the icon is gone and the background transparent.
     */
    public boolean editMode;
    /**
     * Must be set before bind; each read of it in bind throws UninitializedPropertyAccessException
     * while it is null.
     */
    public Track notificationModel;
    /**
     * Used in bind only to resolve colour resources.
     */
    public Context context;

    public NotifModelBase(Context context){
        super();
        // A null context throws a NullPointerException naming "context", so no model exists
        // without one.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.context = context;
    }

    @Override
    public void bind(ViewHolder holder) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }

        // In edit mode the check icon is shown and its state follows the Track's selected flag,
        // with the grey background marking a checked row.
        if (editMode) {
            // The icon is made visible before the Track is checked, so an unset Track throws after
            // the icon is already shown.
            holder.getIvCheck().setVisibility(View.VISIBLE);
            Track w = notificationModel;
            if (w == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationModel");
                throw null;
            }
            if (!w.selected) {
                holder.getContainer().setBackgroundColor(context.getResources().getColor(R.color.transparent));
                NotifFragment.setCheckIcon(holder, false);
            } else {
                holder.getContainer().setBackgroundColor(context.getResources().getColor(R.color.md_grey_900));
                NotifFragment.setCheckIcon(holder, true);
            }
        } else {
            // Outside edit mode the check icon is hidden and the checked background cleared.
            holder.getIvCheck().setVisibility(View.GONE);
            holder.getContainer().setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

        Track w = notificationModel;
        if (w == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationModel");
            throw null;
        }
        // Only a progress of exactly 0 shows ivReadInfo; any other value, negative included, hides
        // it.
        if (w.progress == 0) {
            holder.getIvReadInfo().setVisibility(View.VISIBLE);
        } else {
            holder.getIvReadInfo().setVisibility(View.GONE);
        }

        w = notificationModel;
        if (w == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationModel");
            throw null;
        }
        // duration is taken as epoch milliseconds and shown relative to now, with seconds as the
        // smallest unit and the abbreviated form. A value 90,000 ms before now comes out as about
        // one minute ago, worded in the device locale.
        CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(w.duration, System.currentTimeMillis(), 1000L, DateUtils.FORMAT_ABBREV_RELATIVE);

        ((TextView) holder.tvDate.getValue(holder, ViewHolder.properties[2])).setText(relativeTime);

        // Index 1 of properties is tvTitle, matching the order built in the static block.
        TextView titleView = (TextView) holder.tvTitle.getValue(holder, ViewHolder.properties[1]);
        Track model = notificationModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationModel");
            throw null;
        } else {
            titleView.setText(model.title);

            // Index 3 is tvSubtitle; this view shows the Track's url, not a second title.
            TextView subtitleView = (TextView) holder.tvSubtitle.getValue(holder, ViewHolder.properties[3]);
            model = notificationModel;
            if (model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationModel");
                throw null;
            } else {
                subtitleView.setText(model.url);
            }
        }
    }

    /**
     * Each row view comes from a bind(id) delegate, and each getter passes its delegate this
     * holder together with the matching KProperty from properties.
     */
    public static final class ViewHolder extends KotlinEpoxyHolder {
        public final View getContainer() {
            return (View)this.containerLayout.getValue(this, ViewHolder.properties[0]);
        }

        public final ImageView getIvCheck() {
            return (ImageView)this.ivCheck.getValue(this, ViewHolder.properties[4]);
        }

        public final View getIvReadInfo() {
            return (View)this.ivReadInfo.getValue(this, ViewHolder.properties[5]);
        }

        /**
         * These three getters return the same views as getContainer, getIvCheck and getIvReadInfo.
         */
        public final View getContainer2() {
            return getContainer();
        }

        public final ImageView getIvCheck2() {
            return getIvCheck();
        }

        public final View getIvReadInfo2() {
            return getIvReadInfo();
        }

        /**
         * Order is 0 container, 1 tvTitle, 2 tvDate, 3 tvSubtitle, 4 ivCheck, 5 ivReadInfo. The
         * getters and bind index by these positions, so reordering the table would hand a delegate
         * the wrong property.
         */
        public static final KProperty[] properties;

        static {
            KProperty[] delegated = new KProperty[6];
            // Each reference names a property and its JVM getter signature. The value property1
            // returns is discarded, and the reference itself is what the table stores.
            PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotifModelBase.ViewHolder.class), "container", "getContainer()Landroid/view/View;");
            Reflection.property1(reference);
            delegated[0] = reference;
            reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotifModelBase.ViewHolder.class), "tvTitle", "getTvTitle()Landroid/widget/TextView;");
            Reflection.property1(reference);
            delegated[1] = reference;
            reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotifModelBase.ViewHolder.class), "tvDate", "getTvDate()Landroid/widget/TextView;");
            Reflection.property1(reference);
            delegated[2] = reference;
            reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotifModelBase.ViewHolder.class), "tvSubtitle", "getTvSubtitle()Landroid/widget/TextView;");
            Reflection.property1(reference);
            delegated[3] = reference;
            reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotifModelBase.ViewHolder.class), "ivCheck", "getIvCheck()Landroid/widget/ImageView;");
            Reflection.property1(reference);
            delegated[4] = reference;
            reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotifModelBase.ViewHolder.class), "ivReadInfo", "getIvReadInfo()Landroid/view/View;");
            Reflection.property1(reference);
            delegated[5] = reference;
            properties = delegated;
        }

        /**
         * Each delegate is keyed to one layout id; the view is looked up when the delegate is
         * first read through a getter or in bind.
         */
        public final ReadOnlyProperty containerLayout = this.bind(R.id.containerLayout);
        public final ReadOnlyProperty tvTitle = this.bind(R.id.tvTitle);
        public final ReadOnlyProperty tvDate = this.bind(R.id.tvDate);
        public final ReadOnlyProperty tvSubtitle = this.bind(R.id.tvSubtitle);
        public final ReadOnlyProperty ivCheck = this.bind(R.id.ivCheck);
        public final ReadOnlyProperty ivReadInfo = this.bind(R.id.ivReadInfo);
    }
}
