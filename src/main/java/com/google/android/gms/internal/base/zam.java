package com.google.android.gms.internal.base;

import c.f.f_2;

public final class zam extends f_2 {
    /**
     * Every instance is built with the fixed size argument 10.
     */
    public zam() {
        super(10);
    }
}
