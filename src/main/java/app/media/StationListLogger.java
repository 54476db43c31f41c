package app.media;

import java.util.List;

import app.model.Station;
import u.k;
import u.p.b.l;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton that logs each station's name, stream URL and note.
 */
public final class StationListLogger extends u.p.c.h implements l<List<Station>, k> {
    public static final StationListLogger INSTANCE = new StationListLogger();

    @Override // u.p.b.l
    public Object c(Object obj) {
        List<Station> list = (List) obj;
        if (list != null) {
            z.a.a.d.a("hasil download :", new Object[0]);
            for (Station station : list) {
                z.a.a.d.a(station.name + " | streamURl: " + station.streamUrl + " | localUri: " + station.note, new Object[0]);
            }
            return k.a;
        }
        // A null list throws through the Kotlin null check instead of logging nothing.
        Intrinsics.checkNotNullParameter(null, "stations");
        throw null;
    }

    public StationListLogger() {
        super(1);
    }
}
