// Stand-in for the shrunk name of ExoPlayer's DefaultExtractorsFactory.
package p.f.b.b.x0;

public class e { }
