/*
 * Gson target whose JSON array "station" fills stations; a missing key leaves the list empty.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class StationList {
    @SerializedName("station")
    public List<Station> stations = new ArrayList<>();
}
