/*
 * Wraps another (flag, station) callback. When invoked, it forwards (true, null) for a true flag,
 * or (false, the station captured at construction) otherwise.
 */
package app.media;

import app.model.Station;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DownloadResultHandler extends Lambda<Unit> implements Function2<Boolean, Station, Unit> {
    public final Function2 callback;
    public final Station station;

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Boolean obj, Station obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // The incoming station is read but not forwarded; a false flag always passes this.station
        // instead, and a true flag passes null.
        Station passedStation = (Station) obj2;
        Function2 target;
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
        target.invoke(bool, result);
        return Unit.INSTANCE;
    }

    public DownloadResultHandler(Function2 callback, Station station) {
        super(2);
        this.callback = callback;
        this.station = station;
    }
}
