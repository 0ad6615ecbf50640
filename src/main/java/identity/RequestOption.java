/*
 * Holds the six request fields as final values set once by the constructor, whose parameter order
 * matches field order 1 to 6; the static CREATOR is a TypedParcelCreator built with 19.
 */
package identity;

import android.os.Parcelable;

import credential.parcel.TypedParcelCreator;

/**
 * One option of a credential request: type, two bundles and three texts, in field order 1 to 6.
 */
public final class RequestOption {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(19);
    public final String type;
    public final android.os.Bundle firstBundle;
    public final android.os.Bundle secondBundle;
    public final String fourthText;
    public final String fifthText;
    public final String sixthText;

    /**
     * Both bundles are kept as the caller's own objects, so later puts into them show here.
     */
    public RequestOption(String type, android.os.Bundle firstBundle, android.os.Bundle secondBundle, String fourthText, String fifthText, String sixthText) {
        this.type = type;
        this.firstBundle = firstBundle;
        this.secondBundle = secondBundle;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }
}
