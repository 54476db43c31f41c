package app.playlist.items;

import app.viewmodel.PlaylistLoadedEvent;
import o.o.p_2;

public final class PlaylistDataObserver<T> implements p_2 {
    public final PlaylistScreen screen;

    @Override
    public void a(Object value) {
        PlaylistLoadedEvent event = (PlaylistLoadedEvent) value;
        // Network state is set before data, so the controller gets the new state before it
        // receives the rows.
        screen.getController().setNetworkState(event.networkState);
        // The event's result must be non-null or this throws; null data is passed on unchanged.
        screen.getController().setData(event.result.data);
    }

    public PlaylistDataObserver(PlaylistScreen screen) {
        this.screen = screen;
    }
}
