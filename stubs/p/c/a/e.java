// Stand-in for the shrunk name of PRDownloader's DownloadRequest (a is its Builder): what to fetch, where to, and whom to tell.
package p.c.a;

public class e<T> {
    public static class a<T> {
        public final String url;
        public final String dirPath;
        public final String fileName;
        public Object c;
        public h a = h.MEDIUM;

        public a(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }
    }

    public final String url;
    public final String dirPath;
    public final String fileName;
    public final Object tag;
    public h b;
    public int e;
    public p.c.d.d D;
    public p.c.d.c_2 F;

    public e(a<T> builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
        this.tag = builder.c;
        this.b = builder.a;
    }
}
