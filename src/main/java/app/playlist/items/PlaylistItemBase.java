/*
 * Binds one station row of the playlist: the album image comes from the station's URL or, when
 * that is empty, a bundled drawable; the title and subtitle come from the station's name and
 * description; and in edit mode a check mark and a highlight show whether the station is active.
 * The holder reaches its five views through read-only delegates, each read with the Kotlin
 * property reference at the matching index of the static properties array, so the array order and
 * the indices used in the code must stay in step.
 */
package app.playlist.items;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookmark.BookmarkFragment;
import app.model.Station;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.kotlinsample.helpers.KotlinEpoxyHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty1;

import valmebex.swedish.R;

public abstract class PlaylistItemBase extends EpoxyModelWithHolder<PlaylistItemBase.PlaylistItemHolder> {
    public Context context;
    public boolean editMode;
    /**
     * Must be set before bind runs; a null station or a null imageUrl makes bind throw
     * NullPointerException.
     */
    public Station stationModel;

    public PlaylistItemBase(Context context){
        this.context = context;
    }

    @Override
    public void bind(PlaylistItemHolder holder) {
        // Both branches build the same drawable request and differ only in the source, so the
        // request is applied to the album view once below.
        RequestBuilder<Drawable> request;
        if(stationModel.imageUrl.length()>0){
            request = Glide.with(context).asDrawable();
            request.load(stationModel.imageUrl);
        }else{
            request = Glide.with(context).asDrawable();
            // Boxed to Integer so Glide's load(Integer) overload takes it as a drawable resource
            // id.
            Integer placeholder = R.drawable.headset_bg2;
            request.load(placeholder);
            // the bundled image is cached per app version
            request.apply(new RequestOptions().signature(AndroidResourceSignature.obtain(context)));
        }
        request.into((ImageView) holder.ivAlbum.getValue(holder, PlaylistItemHolder.properties[0]));

        // in edit mode the check mark is shown and active stations are highlighted
        if (editMode) {
            holder.getIvCheck().setVisibility(View.VISIBLE);

            // Rows are recycled, so both branches set the background and check icon explicitly;
            // otherwise a reused row could keep the previous station's highlight.
            if (!stationModel.active) {
                holder.getContainer().setBackgroundColor(context.getResources().getColor(R.color.transparent));
                BookmarkFragment.updateCheckIcon(holder, false);
            } else {
                holder.getContainer().setBackgroundColor(context.getResources().getColor(R.color.md_grey_900));
                BookmarkFragment.updateCheckIcon(holder, true);
            }
        } else {
            // GONE rather than INVISIBLE, so the check mark takes no space outside edit mode; the
            // highlight is cleared too, so a row selected in edit mode does not stay grey.
            holder.getIvCheck().setVisibility(View.GONE);
            holder.getContainer().setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }


        ((TextView) holder.tvTitle.getValue(holder, PlaylistItemHolder.properties[2])).setText(stationModel.name);

        ((TextView) holder.tvSubtitle.getValue(holder, PlaylistItemHolder.properties[3])).setText(stationModel.desc);


    }

    public final Station getStationModel() {
        return stationModel;
    }

   /**
    * Each bind(id) delegate yields the view with that id inside the row; reading it needs the
    * property reference at the same index in properties: 0 album, 1 container, 2 title, 3
    * subtitle, 4 check.
    */
   public static final class PlaylistItemHolder extends KotlinEpoxyHolder {
       // property references handed to the view delegates
       public static final KProperty1[] properties;

       public final ReadOnlyProperty ivAlbum = bind(R.id.ivAlbumImage);

       public final ReadOnlyProperty containerLayout = bind(R.id.containerLayout);

       public final ReadOnlyProperty tvTitle = bind(R.id.tvTitle);

       public final ReadOnlyProperty tvSubtitle = bind(R.id.tvSubtitle);

       public final ReadOnlyProperty ivCheck = bind(R.id.ivCheck);

        /**
         * getContainer and getIvCheck wrap the two views that bind and the bookmark screen use,
         * each passing its fixed index into properties.
         */
        public final View getContainer(){
            return (View) this.containerLayout.getValue(this, PlaylistItemHolder.properties[1]);
        }
        public final ImageView getIvCheck() {
            return (ImageView) this.ivCheck.getValue(this, PlaylistItemHolder.properties[4]);
        }
        // The same views under the names the bookmark screen reads.
        public final View getContainer3() {
            return getContainer();
        }
        public final ImageView getIvCheck3() {
            return getIvCheck();
        }

    static {
        // Built once when the class loads; the names and getter signatures describe the five
        // views, and the order fixes the indices that bind and the getters pass to getValue.
        KProperty1[] references = new KProperty1[5];
        PropertyReference1Impl ivAlbumReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlaylistItemHolder.class), "ivAlbum", "getIvAlbum()Landroid/widget/ImageView;");
        Reflection.property1(ivAlbumReference);
        references[0] = ivAlbumReference;
        PropertyReference1Impl containerReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlaylistItemHolder.class), "container", "getContainer()Landroid/view/View;");
        Reflection.property1(containerReference);
        references[1] = containerReference;
        PropertyReference1Impl tvTitleReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlaylistItemHolder.class), "tvTitle", "getTvTitle()Landroid/widget/TextView;");
        Reflection.property1(tvTitleReference);
        references[2] = tvTitleReference;
        PropertyReference1Impl tvSubtitleReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlaylistItemHolder.class), "tvSubtitle", "getTvSubtitle()Landroid/widget/TextView;");
        Reflection.property1(tvSubtitleReference);
        references[3] = tvSubtitleReference;
        PropertyReference1Impl ivCheckReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlaylistItemHolder.class), "ivCheck", "getIvCheck()Landroid/widget/ImageView;");
        Reflection.property1(ivCheckReference);
        references[4] = ivCheckReference;
        properties = references;

    }

    }

}
