// Stand-in for the shrunk name of ExoPlayer's DefaultTrackSelector: the stand-in player selects no tracks.
package p.f.b.b.d1;

public class d { }
