// Stand-in for Play services' client base class: a client that hands out its remote service.
package com.google.android.gms.common.internal;

public abstract class BaseGmsClient {
    /**
     * The connected service's interface.
     */
    public abstract Object getService();
}
