/*
 * Debug helper that logs a list of stations: a header line, then one line per station giving its
 * name, stream URL and note field. It holds no state, so the single static INSTANCE is shared.
 */
package app.media;

import java.util.List;
import timber.log.Timber;

import app.model.Station;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StationListLogger extends Lambda<Unit> implements Function1<List<Station>, Unit> {
    public static final StationListLogger INSTANCE = new StationListLogger();

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(List obj) {
        List<Station> list = (List) obj;
        // A null list throws through checkNotNullParameter naming "stations"; an empty list logs
        // only the header line.
        if (list != null) {
            Timber.d("hasil download :", new Object[0]);
            for (Station station : list) {
                Timber.d(station.name + " | streamURl: " + station.streamUrl + " | localUri: " + station.note, new Object[0]);
            }
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "stations");
        throw null;
    }

    public StationListLogger() {
        super(1);
    }
}
