// Stand-in for the shrunk name of Glide's RequestBuilder: its fields as the shrunk code writes them; e(...) starts the real Glide request and relays the result to the listeners in m.
package p.d.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class h<T> {
    /** GlideContext, as far as its main-thread handler goes. */
    public static class GlideContext { public final Handler a = new Handler(Looper.getMainLooper()); }

    public final Glide glide;
    public final i requestManager;
    public final Class<T> transcodeClass;
    public final Context context;
    /** The same context under the shrunk field name. */
    public final Context e_3;
    public final GlideContext i_2 = new GlideContext();
    public final RequestOptions h_2 = new RequestOptions();
    public RequestOptions j = h_2;
    public Object l;
    public boolean o_3;
    public List<p.d.a.q.d<T>> m;

    public h(Glide glide, i requestManager, Class<T> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
        this.e_3 = context;
    }

    public h<T> b(RequestOptions options) {
        j = j.apply(options);
        return this;
    }

    public void e(final p.d.a.q.h.h<T> target, p.d.a.q.d<T> targetListener, RequestOptions options) {
        final List<p.d.a.q.d<T>> listeners = m;
        Glide.with(context).as(transcodeClass).load(l).apply(options).listener(new RequestListener<T>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> t, boolean isFirstResource) {
                if (listeners != null) for (p.d.a.q.d<T> listener : listeners) listener.k(new p.d.a.m.m.q_2(e), model, target, isFirstResource);
                return false;
            }

            @Override
            public boolean onResourceReady(T resource, Object model, Target<T> t, DataSource dataSource, boolean isFirstResource) {
                if (listeners != null) for (p.d.a.q.d<T> listener : listeners) listener.d(resource, model, target, p.d.a.m.a.valueOf(dataSource.name()), isFirstResource);
                return false;
            }
        }).submit();
    }

    /** into(view): loads the model into the view with the options applied. */
    public void f(ImageView view) {
        Glide.with(context).as(transcodeClass).load(l).apply(j).into(view);
    }
}
