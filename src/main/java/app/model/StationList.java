package app.model;

import java.util.ArrayList;
import java.util.List;

public final class StationList {
    /**
     * Starts as an empty list, not null, before any data is assigned.
     */
    @p.f.d.b0.b("station")
    public List<Station> stations = new ArrayList<>();
}
