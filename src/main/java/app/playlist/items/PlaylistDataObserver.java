/*
 * Pushes each playlist-loaded event into the fragment's list controller, first its network state,
 * then its stations; any value that is not a PlaylistLoadedEvent fails the cast with
 * ClassCastException.
 */
package app.playlist.items;

import androidx.lifecycle.Observer;

import app.viewmodel.PlaylistLoadedEvent;

public final class PlaylistDataObserver implements Observer {
    public final PlaylistFragment screen;

    @Override
    public void onChanged(Object value) {
        PlaylistLoadedEvent event = (PlaylistLoadedEvent) value;
        screen.playlistController.setNetworkState(event.networkState);
        screen.playlistController.setData(event.stationList.stations);
    }

    public PlaylistDataObserver(PlaylistFragment screen) {
        this.screen = screen;
    }
}
