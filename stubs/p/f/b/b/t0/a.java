// Stand-in for the shrunk name of ExoPlayer's AnalyticsCollector; a_2 is its Factory.
package p.f.b.b.t0;

public class a {
    public static class a_2 { }
}
