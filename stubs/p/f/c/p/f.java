// Stand-in for the shrunk name of Firebase's instance-id result: carries the app instance's token.
package p.f.c.p;

public final class f {
    public final String token;
    public f(String token) { this.token = token; }
}
