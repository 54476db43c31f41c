// Stand-in for the shrunk name of Glide's AndroidResourceSignature: a(context) is obtain(context).
package p.d.a.r;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.AndroidResourceSignature;

public final class a {
    public static Key a(Context context) { return AndroidResourceSignature.obtain(context); }
}
