package app.api;

import app.model.StationList;

import u.n.d;

import y.j0.e;

public interface ApiService {

    /**
     * The relative path is resolved against the client's base URL, which must end in "/".
     */
    @e("admin/products/getSwedish")
    Object fetchStations(d<? super StationList> cont);
}
