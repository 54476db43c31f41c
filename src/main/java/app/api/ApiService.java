/*
 * Declares one Retrofit GET, called as a Kotlin suspend function, that yields a StationList.
 */
package app.api;

import app.model.StationList;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface ApiService {

    @GET("admin/products/getSwedish")
    Object fetchStations(Continuation<? super StationList> cont);
}
