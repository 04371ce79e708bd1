/*
 * LruCache holding at most 10 entries, since each entry counts as 1.
 */
package com.google.android.gms.internal.base;

import androidx.collection.LruCache;

public final class zam extends LruCache {
    public zam() {
        super(10);
    }
}
