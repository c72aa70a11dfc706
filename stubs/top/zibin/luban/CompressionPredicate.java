// Stand-in for the Luban image compression library (top.zibin.luban, not served): which paths to compress.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
