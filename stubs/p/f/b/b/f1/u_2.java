// Stand-in for the shrunk name of ExoPlayer's DefaultLoadErrorHandlingPolicy.
package p.f.b.b.f1;

public class u_2 { }
