/*
 * Checks that the parcel readers and SdkWriter agree on the safe-parcel layout. An object starts
 * with header id 20293, with its size in the next int. A field header carries a small size in its
 * upper half, or escapes to a following int for larger sizes. Fields with unknown ids are skipped.
 * The helpers nest writes through consumers, and read picks the class to build by kind through
 * TypedParcelCreator.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import androidx.versionedparcelable.ParcelImpl;

import com.bumptech.glide.SdkUtils;
import com.bumptech.glide.SdkWriter;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.identitycredentials.GetCredentialRequest;

import credential.Container;
import credential.Dimensions;
import credential.Group;
import credential.Mode;
import credential.Records;
import credential.UnknownValueException;
import credential.parcel.TypedParcelCreator;

import identity.Marker6;
import identity.RequestOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parcel.ParcelException;

import result.ResultData;

@RunWith(RobolectricTestRunner.class)
public class ParcelReadingTest {
    /** An object (id 20293) holding the fields that write puts in, ready to read. */
    private static Parcel object(Consumer<Parcel> write) {
        Parcel p = Parcel.obtain();
        writeObject(p, write);
        // Rewinds so the reader starts at the object header, not at the end left by writing.
        p.setDataPosition(0);
        return p;
    }

    /**
     * Leaves the position where it is, so objects can be nested inside another field's body.
     */
    private static void writeObject(Parcel p, Consumer<Parcel> write) {
        int start = SdkWriter.beginField(p, 20293);
        write.accept(p);
        SdkWriter.finishField(p, start);
    }

    private static void intField(Parcel p, int id, int value) {
        // Compact header: id 1 with size 4 encodes as 0x00040001, as the second test asserts.
        SdkWriter.writeHeader(p, id, 4);
        p.writeInt(value);
    }

    /** A variable-size field holding what write puts in. */
    private static void field(Parcel p, int id, Consumer<Parcel> write) {
        int start = SdkWriter.beginField(p, id);
        write.accept(p);
        SdkWriter.finishField(p, start);
    }

    private static Object read(int kind, Parcel p) {
        return new TypedParcelCreator(kind).createFromParcel(p);
    }

    private static void assertReadFails(String expected, Parcel p, int kind) {
        try {
            read(kind, p);
            fail("read should fail with " + expected);
        } catch (ParcelException e) {
            // The message must name the failure and also carry the " Parcel: pos=" suffix that
            // ParcelException appends.
            assertTrue(e.getMessage(), e.getMessage().contains(expected) && e.getMessage().contains(" Parcel: pos="));
        }
    }

    @Test
    public void resultsReadBackWhatTheyWrite() {
        Parcel p = Parcel.obtain();
        new StatusIntentResult(1, 0, new Intent("a.b")).writeToParcel(p, 0);
        new StringListResult(new ArrayList<>(Arrays.asList("x", "y")), "t").writeToParcel(p, 0);
        new ModuleResult(2, new ResultData(), null).writeToParcel(p, 0);
        p.setDataPosition(0);
        // 0xFFFF4F45 is id 20293 (0x4F45) with 0xFFFF in the upper half, meaning the object size
        // follows in the next int.
        assertEquals(0xFFFF4F45, p.readInt());
        p.setDataPosition(0);

        StatusIntentResult status = StatusIntentResult.CREATOR.createFromParcel(p);
        assertEquals("a.b", status.intent.getAction());
        assertSame(Status.RESULT_SUCCESS, status.getStatus());
        StringListResult list = StringListResult.CREATOR.createFromParcel(p);
        assertEquals(Arrays.asList("x", "y"), list.items);
        assertSame(Status.RESULT_SUCCESS, list.getStatus());
        ModuleResult module = ModuleResult.CREATOR.createFromParcel(p);
        assertEquals(2, module.versionCode);
        assertTrue(module.resultData != null && module.callback == null);
        // The three creators together consume every written byte, so none of them reads short or
        // long.
        assertEquals(p.dataSize(), p.dataPosition());

        // A non-zero second argument, or a null list, reports RESULT_INTERNAL_ERROR instead of
        // RESULT_SUCCESS.
        assertSame(Status.RESULT_INTERNAL_ERROR, new StatusIntentResult(1, 5, null).getStatus());
        assertSame(Status.RESULT_INTERNAL_ERROR, new StringListResult(null, null).getStatus());
        assertEquals(StatusIntentResult.class, StatusIntentResult.CREATOR.newArray(2).getClass().getComponentType());
    }

    @Test
    public void fieldHeadersAreCompactOrEscapedAndUnknownFieldsAreSkipped() {
        Parcel p = object(q -> {
            intField(q, 1, 7);
            // Ids 99 and 50 are unknown to this result type, and reading must skip them by their
            // sizes.
            intField(q, 99, 5);
            field(q, 50, r -> r.writeString("extra"));
        });
        assertEquals(0xFFFF4F45, p.readInt());
        // The size counts only the body, so it excludes the header int and the size int: dataSize
        // minus 8.
        assertEquals(p.dataSize() - 8, p.readInt());
        assertEquals(0x00040001, p.readInt());
        p.setDataPosition(0);
        StatusIntentResult read = StatusIntentResult.CREATOR.createFromParcel(p);
        assertEquals(7, read.versionCode);
        assertNull(read.intent);

        Parcel large = Parcel.obtain();
        // 0x10000 does not fit in the upper half, so the header becomes 0xFFFF0007 and the size
        // moves to a separate int.
        SdkWriter.writeHeader(large, 7, 0x10000);
        large.setDataPosition(0);
        int header = large.readInt();
        assertEquals(0xFFFF0007, header);
        assertEquals(0x10000, SdkUtils.readSize(large, header));
    }

    @Test
    public void typedCreatorReadsEachKindsFields() {
        Parcel toggle = object(q -> intField(q, 1, 1));
        assertTrue(((credential.Toggle) read(5, toggle)).enabled);

        Dimensions dimensions = (Dimensions) read(3, object(q -> {
            intField(q, 1, 4);
            // The asserts expect the low 16 bits as a signed value: 65537 (0x10001) gives 1, and
            // 40000 gives 40000 - 65536 = -25536.
            intField(q, 2, 65537);
            intField(q, 3, 40000);
        }));
        assertEquals(4, dimensions.value);
        assertEquals(1, dimensions.first);
        assertEquals(-25536, dimensions.second);

        Container container = (Container) read(4, object(q -> {
            field(q, 1, r -> writeObject(r, s -> field(s, 1, t -> {
                // A list of one element as this reader expects it: the count 1, then an int 1
                // ahead of the element, then the element's own object.
                t.writeInt(1);
                t.writeInt(1);
                writeObject(t, u -> intField(u, 1, 9));
            })));
            field(q, 3, r -> writeObject(r, s -> intField(s, 1, 1)));
            field(q, 5, r -> r.writeString("name"));
        }));
        Group group = container.group;
        assertEquals(9, ((Dimensions) group.dimensions.get(0)).value);
        assertTrue(container.toggle.enabled);
        // No field 4 is written, so keys stays null.
        assertNull(container.keys);
        assertEquals("name", container.text);

        Records records = (Records) read(9, object(q -> {
            field(q, 2, r -> r.writeByteArray(new byte[]{1, 2}));
            // Field 5 with size zero still reads back as null strings.
            SdkWriter.writeHeader(q, 5, 0);
        }));
        assertArrayEquals(new byte[]{1, 2}, records.first);
        assertNull(records.strings);

        Bundle data = new Bundle();
        data.putString("k", "v");
        GetCredentialRequest request = (GetCredentialRequest) read(22, object(q -> {
            field(q, 1, r -> {
                r.writeInt(1);
                r.writeInt(1);
                writeObject(r, s -> field(s, 1, t -> t.writeString("password")));
            });
            field(q, 2, r -> r.writeBundle(data));
            field(q, 3, r -> r.writeString("origin"));
        }));
        assertEquals("password", ((RequestOption) request.credentialOptions.get(0)).type);
        // No fifth field is written, and the option's fifthText reads as an empty string rather
        // than null.
        assertEquals("", ((RequestOption) request.credentialOptions.get(0)).fifthText);
        assertEquals("v", request.data.getString("k"));
        assertEquals("origin", request.origin);
        assertNull(request.resultReceiver);

        // These values have no object header, and the reads below share this parcel in turn: the
        // byte array, then 2, then 7.
        Parcel raw = Parcel.obtain();
        raw.writeByteArray(new byte[]{5, 6});
        raw.writeInt(2);
        raw.writeInt(7);
        raw.setDataPosition(0);
        assertArrayEquals(new byte[]{5, 6}, ((ParcelImpl) read(0, raw)).data);
        assertEquals(2, ((Mode) read(11, raw)).value);
        try {
            // 7 is not a Mode value, so the read throws IllegalArgumentException caused by
            // UnknownValueException.
            read(11, raw);
            fail("7 is no mode");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getCause() instanceof UnknownValueException);
        }

        // Kind 99 and kind -1 both give Marker6, which newArray also uses for an unmatched kind.
        assertTrue(read(99, object(q -> intField(q, 1, 1))) instanceof Marker6);
        assertEquals(Container.class, new TypedParcelCreator(4).newArray(2).getClass().getComponentType());
        assertEquals(Marker6.class, new TypedParcelCreator(-1).newArray(1).getClass().getComponentType());
    }

    @Test
    public void malformedParcelsFailNamingThePosition() {
        Parcel wrongHeader = Parcel.obtain();
        // Id 20294 is one off the object header, so the reader rejects it before reading any
        // field.
        int start = SdkWriter.beginField(wrongHeader, 20294);
        SdkWriter.finishField(wrongHeader, start);
        wrongHeader.setDataPosition(0);
        assertReadFails("Expected object header", wrongHeader, 5);

        assertReadFails("Expected size 4 got 8", object(q -> {
            // Toggle's field 1 must be exactly 4 bytes, and a declared size of 8 is refused.
            SdkWriter.writeHeader(q, 1, 8);
            q.writeLong(1L);
        }), 5);

        Parcel tooLong = Parcel.obtain();
        tooLong.writeInt(0xFFFF4F45);
        // An object size of 400 runs past the few bytes actually in the parcel.
        tooLong.writeInt(400);
        tooLong.setDataPosition(0);
        assertReadFails("Size read is invalid", tooLong, 5);

        Parcel overread = Parcel.obtain();
        writeObject(overread, q -> {
            SdkWriter.writeHeader(q, 1, 8);
            q.writeInt(3);
        });
        // The trailing int keeps the parcel itself long enough, so the 8-byte field is caught
        // crossing the object's own end rather than the parcel's.
        overread.writeInt(0);
        overread.setDataPosition(0);
        assertReadFails("Overread allowed size", overread, 26);

        Parcel position = Parcel.obtain();
        position.writeInt(1);
        position.writeInt(2);
        // Nothing rewinds after the two writes, so the message reports position 8 of size 8 after
        // the text "m".
        assertEquals("m Parcel: pos=8 size=8", new ParcelException("m", position).getMessage());
    }
}
