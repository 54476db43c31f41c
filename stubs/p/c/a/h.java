// Stand-in for the shrunk name of PRDownloader's Priority (PRDownloader is not served).
package p.c.a;

public enum h { LOW, MEDIUM, HIGH, IMMEDIATE }
