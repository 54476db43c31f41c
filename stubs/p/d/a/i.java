// Stand-in for the shrunk name of Glide's RequestManager: holds the real Glide and the context.
package p.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class i {
    public static final RequestOptions o_3 = RequestOptions.decodeTypeOf(Bitmap.class).lock();

    public final Glide e_3;
    public final Context f;

    public i(Context context) {
        this.f = context;
        this.e_3 = Glide.get(context);
    }

    /** asDrawable(): a request for a Drawable. */
    public h<Drawable> d() { return new h<>(e_3, this, Drawable.class, f); }
}
