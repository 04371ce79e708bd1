/*
 * Registers a broadcast receiver. When zan.zaa() is true it passes flag value 2 to the
 * three-argument registerReceiver; otherwise it uses the two-argument form.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import c.j.c.a_2;

public final class zao extends a_2 {

    @Deprecated
    public static Intent zaa(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (zan.zaa()) {
            return context.registerReceiver(receiver, filter, true != zan.zaa() ? 0 : 2);
        }
        return context.registerReceiver(receiver, filter);
    }
}
