// Stand-in for the shrunk name of Google Mobile Ads' InitializationStatus: carries no adapter states.
package p.f.b.c.a.w;

public class b { }
