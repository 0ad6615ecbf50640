// Replacement for Play services' Status, with only what this project uses: l is success (code
// 0), p a failure (code 8, an internal error).
package com.google.android.gms.common.api;

public final class Status {
    public static final Status l = new Status(0);
    public static final Status p = new Status(8);

    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }
}
