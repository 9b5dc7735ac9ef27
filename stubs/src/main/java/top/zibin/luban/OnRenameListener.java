// Stand-in for Luban (top.zibin.luban): names the compressed output file. Works.
package top.zibin.luban;

public interface OnRenameListener {
    /** @return the file name (no folder) for the output of the file at filePath */
    String rename(String filePath);
}
