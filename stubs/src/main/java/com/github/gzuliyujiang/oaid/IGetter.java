// A small working stand-in for Android_CN_OAID's IGetter, written from its callers: receives an
// OAID or the reason there is none.
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
