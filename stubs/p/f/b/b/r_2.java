// Stand-in for the shrunk name of ExoPlayer's DefaultLoadControl: the stand-in player loads nothing ahead.
package p.f.b.b;

public class r_2 { }
