// Stand-in for the shrunk name of Glide's DataSource.
package p.d.a.m;

public enum a { LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE }
