// Stand-in for Luban (top.zibin.luban): the filter deciding which files are compressed. Works.
package top.zibin.luban;

public interface CompressionPredicate {
    /** @return true to compress the file at this path, false to hand it back unchanged */
    boolean apply(String path);
}
