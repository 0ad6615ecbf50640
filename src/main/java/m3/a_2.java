package m3;

import android.os.Parcelable;

/**
 * Base of the project's parcelable values; none has file descriptors to describe.
 */
public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
