// Stand-in for the Umeng push SDK's register callback (com.umeng.message), which no Maven registry serves.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
