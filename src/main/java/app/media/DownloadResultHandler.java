package app.media;

import app.model.Station;
import u.k;
import u.p.b.p_2;

/**
 * Adapter that maps a boolean result to (TRUE, null) or (FALSE, stored station) before forwarding
 * it to the wrapped callback.
 */
public final class DownloadResultHandler extends u.p.c.h implements p_2<Boolean, Station, k> {
    public final p_2 callback;
    public final Station station;

    @Override // u.p.b.p_2
    public Object d(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // The station passed in is ignored; the one given to the constructor is forwarded.
        Station passedStation = (Station) obj2;
        p_2 target;
        Boolean bool;
        Station result;
        if (booleanValue) {
            target = this.callback;
            bool = Boolean.TRUE;
            result = null;
        } else {
            target = this.callback;
            bool = Boolean.FALSE;
            result = this.station;
        }
        target.d(bool, result);
        return k.a;
    }

    public DownloadResultHandler(p_2 callback, Station station) {
        super(2);
        this.callback = callback;
        this.station = station;
    }
}
