// Stand-in for the shrunk name of PRDownloader's Error: what went wrong with a download.
package p.c.c;

public class a extends Exception {
    public a(String message, Throwable cause) { super(message, cause); }
}
