package app.media;

import java.util.List;
import timber.log.Timber;

import app.model.Station;
import u.k;
import u.p.b.l;

/**
 * Stateless singleton that logs each station's name, stream URL and note.
 */
public final class StationListLogger extends u.p.c.h implements l<List<Station>, k> {
    public static final StationListLogger INSTANCE = new StationListLogger();

    @Override // u.p.b.l
    public Object c(Object obj) {
        List<Station> list = (List) obj;
        if (list != null) {
            Timber.d("hasil download :", new Object[0]);
            for (Station station : list) {
                Timber.d(station.name + " | streamURl: " + station.streamUrl + " | localUri: " + station.note, new Object[0]);
            }
            return k.a;
        }
        // A null list throws through the Kotlin null check instead of logging nothing.
        u.p.c.g.f("stations");
        throw null;
    }

    public StationListLogger() {
        super(1);
    }
}
