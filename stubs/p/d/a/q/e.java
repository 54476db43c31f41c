// Stand-in for the shrunk name of Glide's RequestOptions: q(key) is signature(key).
package p.d.a.q;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.RequestOptions;

public class e extends RequestOptions {
    public e q(Key key) { signature(key); return this; }
}
