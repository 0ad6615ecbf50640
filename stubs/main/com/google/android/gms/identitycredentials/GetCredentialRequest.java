// Replacement for Play services' GetCredentialRequest: the request's options, data bundle, origin
// and result receiver.
package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.ResultReceiver;

import java.util.List;

public final class GetCredentialRequest {
    public final List credentialOptions;
    public final Bundle data;
    public final String origin;
    public final ResultReceiver resultReceiver;

    public GetCredentialRequest(List credentialOptions, Bundle data, String origin, ResultReceiver resultReceiver) {
        this.credentialOptions = credentialOptions;
        this.data = data;
        this.origin = origin;
        this.resultReceiver = resultReceiver;
    }
}
