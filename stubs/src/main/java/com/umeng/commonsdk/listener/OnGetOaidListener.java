// A plain stand-in for Umeng's OnGetOaidListener (see UMConfigure), written from its callers.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
