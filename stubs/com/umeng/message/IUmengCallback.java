// Stand-in for the Umeng push SDK's enable/disable callback (com.umeng.message), which no Maven registry serves.
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String s, String s1);
}
