/*
 * Holds a track's title, url and duration plus list state; the constructor starts progress at
 * zero.
 */
package app.model;

public final class Track {
    public String title;
    public String url;
    public long duration;

    public int index;
    public int progress;
    public boolean selected;

    public Track(String title, String artist, long duration) {
        this.title = title;
        this.url = artist;
        this.duration = duration;
        this.progress = 0;
    }
}
