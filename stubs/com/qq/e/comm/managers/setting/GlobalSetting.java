// Stand-in for the Tencent GDT ad SDK (not served by any registry): only what the app calls.
// Keeps the personalised-ads state: 0 personalised, 1 not.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private static int personalizedState;

    private GlobalSetting() {}

    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }

    public static int getPersonalizedState() {
        return personalizedState;
    }
}
