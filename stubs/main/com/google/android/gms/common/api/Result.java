// Replacement for Play services' Result: a result that reports a Status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
