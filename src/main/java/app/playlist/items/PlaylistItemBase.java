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

import u.p.c.m;

import valmebex.swedish.R;

public abstract class PlaylistItemBase extends EpoxyModelWithHolder<PlaylistItemBase.PlaylistItemHolder> {
    public Context context;
    public boolean editMode;
    public Station stationModel;

    public PlaylistItemBase(Context context){
        this.context = context;
    }

    @Override
    public void bind(PlaylistItemHolder holder) {
        RequestBuilder<Drawable> request;
        // An empty image URL falls back to the bundled drawable; a null URL would throw here
        // before either branch runs.
        if(stationModel.imageUrl.length()>0){
            request = Glide.with(context).asDrawable();
            request.load(stationModel.imageUrl);
        }else{
            request = Glide.with(context).asDrawable();
            Integer placeholder = R.drawable.headset_bg2;
            request.load(placeholder);
            // the bundled image is cached per app version
            request.apply(new RequestOptions().signature(AndroidResourceSignature.obtain(context)));
        }
        // Each view delegate is read with its own entry from properties, so the index must match
        // the field it belongs to.
        request.into((ImageView) holder.ivAlbum.a(holder, PlaylistItemHolder.properties[0]));

        // in edit mode the check mark is shown and active stations are highlighted
        if (editMode) {
            holder.getIvCheck().setVisibility(View.VISIBLE);

            // Every branch sets both the background and the check icon, so a recycled holder never
            // keeps the previous station's look.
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


        ((TextView) holder.tvTitle.a(holder, PlaylistItemHolder.properties[2])).setText(stationModel.name);

        ((TextView) holder.tvSubtitle.a(holder, PlaylistItemHolder.properties[3])).setText(stationModel.desc);


    }

    public final Station getStationModel() {
        return stationModel;
    }

   public static final class PlaylistItemHolder extends KotlinEpoxyHolder {
       // property references handed to the view delegates
       public static final u.t.e[] properties;

       public final u.q.a ivAlbum = bind(R.id.ivAlbumImage);

       public final u.q.a containerLayout = bind(R.id.containerLayout);

       public final u.q.a tvTitle = bind(R.id.tvTitle);

       public final u.q.a tvSubtitle = bind(R.id.tvSubtitle);

       public final u.q.a ivCheck = bind(R.id.ivCheck);

        public final View getContainer(){
            return (View) this.containerLayout.a(this, PlaylistItemHolder.properties[1]);
        }
        public final ImageView getIvCheck() {
            return (ImageView) this.ivCheck.a(this, PlaylistItemHolder.properties[4]);
        }
        // The same views under the names the bookmark screen reads.
        public final View getContainer3() {
            return getContainer();
        }
        public final ImageView getIvCheck3() {
            return getIvCheck();
        }

    static {
        // The size must equal the number of delegates; adding a view means growing this array and
        // keeping the indices unchanged.
        u.t.e[] references = new u.t.e[5];
        u.p.c.j_2 ivAlbumReference = new u.p.c.j_2(m.a(PlaylistItemHolder.class), "ivAlbum", "getIvAlbum()Landroid/widget/ImageView;");
        m.b(ivAlbumReference);
        references[0] = ivAlbumReference;
        u.p.c.j_2 containerReference = new u.p.c.j_2(m.a(PlaylistItemHolder.class), "container", "getContainer()Landroid/view/View;");
        m.b(containerReference);
        references[1] = containerReference;
        u.p.c.j_2 tvTitleReference = new u.p.c.j_2(m.a(PlaylistItemHolder.class), "tvTitle", "getTvTitle()Landroid/widget/TextView;");
        m.b(tvTitleReference);
        references[2] = tvTitleReference;
        u.p.c.j_2 tvSubtitleReference = new u.p.c.j_2(m.a(PlaylistItemHolder.class), "tvSubtitle", "getTvSubtitle()Landroid/widget/TextView;");
        m.b(tvSubtitleReference);
        references[3] = tvSubtitleReference;
        u.p.c.j_2 ivCheckReference = new u.p.c.j_2(m.a(PlaylistItemHolder.class), "ivCheck", "getIvCheck()Landroid/widget/ImageView;");
        m.b(ivCheckReference);
        references[4] = ivCheckReference;
        properties = references;

    }

    }

}
