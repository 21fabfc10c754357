// A small working stand-in for Umeng's OAID callback, written from its callers.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
