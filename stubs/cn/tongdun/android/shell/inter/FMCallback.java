// Stand-in for the TongDun device-fingerprint SDK (not served): receives the black box.
package cn.tongdun.android.shell.inter;

public interface FMCallback {
    void onEvent(String blackBox);
}
