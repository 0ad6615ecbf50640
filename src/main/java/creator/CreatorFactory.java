/*
 * Rebuilds the three app.parcel result types from safe-parcel bytes, choosing by the index fixed
 * at construction. createFromParcel reads the object header to find its end, then reads field
 * headers up to that end, storing each known field in a local and skipping the rest by their size;
 * locals the chosen type does not use stay at their defaults. newArray uses the same index to pick
 * the array type.
 */
package creator;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ModuleResult;
import app.parcel.StatusIntentResult;
import app.parcel.StringListResult;

import callback.Callback;

import com.bumptech.glide.SdkUtils;

import java.util.ArrayList;

import result.ResultData;

/**
 * Reads the app.parcel results back: index 15 StatusIntentResult, 16 StringListResult, 17
 * ModuleResult. Unknown field ids are skipped.
 */
public final class CreatorFactory implements Parcelable.Creator {
    public final int index;

    public CreatorFactory(int index) {
        // Only 15 to 17 are accepted, which lets both final switches treat their default branch as
        // index 17.
        if (index < 15 || index > 17) {
            throw new IllegalArgumentException("No creator for index " + index);
        }
        this.index = index;
    }

    @Override
    public Object createFromParcel(Parcel p) {
        int end = SdkUtils.validateObjectHeader(p);
        int versionCode = 0;
        int resultCode = 0;
        Intent intent = null;
        ArrayList items = null;
        String token = null;
        ResultData resultData = null;
        Callback callback = null;
        while (p.dataPosition() < end) {
            int field = p.readInt();
            // Index and field id in one key, e.g. 1503 for field 3 of index 15; ids of 99 and up
            // are all unknown.
            switch (index * 100 + Math.min((char) field, 99)) {
                case 1501:
                case 1701:
                    versionCode = SdkUtils.readInt(p, field);
                    break;
                case 1502:
                    resultCode = SdkUtils.readInt(p, field);
                    break;
                case 1503:
                    intent = SdkUtils.createParcelable(p, field, Intent.CREATOR);
                    break;
                case 1601: {
                    // The list is read inline rather than through SdkUtils but keeps the same
                    // rule: size 0 leaves items null, otherwise reading jumps to the field's end.
                    int size = SdkUtils.readSize(p, field);
                    int start = p.dataPosition();
                    if (size != 0) {
                        items = p.createStringArrayList();
                        p.setDataPosition(start + size);
                    }
                    break;
                }
                case 1602:
                    token = SdkUtils.createString(p, field);
                    break;
                case 1702:
                    resultData = SdkUtils.createParcelable(p, field, ResultData.CREATOR);
                    break;
                case 1703:
                    callback = SdkUtils.createParcelable(p, field, Callback.CREATOR);
                    break;
                default:
                    // Ids meant for another index, such as field 3 under index 16 (key 1603), land
                    // here too and are skipped.
                    SdkUtils.skipUnknownField(p, field);
                    break;
            }
        }
        // Throws if a field's size carried reading past the object's end.
        SdkUtils.ensureAtEnd(p, end);
        switch (index) {
            case 15:
                return new StatusIntentResult(versionCode, resultCode, intent);
            case 16:
                return new StringListResult(items, token);
            default:
                return new ModuleResult(versionCode, resultData, callback);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (index) {
            case 15:
                return new StatusIntentResult[size];
            case 16:
                return new StringListResult[size];
            default:
                return new ModuleResult[size];
        }
    }
}
