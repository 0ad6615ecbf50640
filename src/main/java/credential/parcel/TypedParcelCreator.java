/*
 * Reads one of many value types from an Android Parcel and allocates arrays of them, with the
 * integer kind fixed at construction choosing the type in both methods. Most branches follow one
 * pattern: take an object header whose result marks where the object ends, loop reading an int tag
 * per field, send the low 16 bits of each tag to a matching field reader or skip it, check the
 * end, then build the object from the fields that appeared. Kind 0 hands the parcel straight to
 * ParcelImpl's constructor, and kind 11 reads a single int instead of a headered object. The two
 * switch statements must map each kind to the same type.
 */
package credential.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Shared {@link Parcelable.Creator} for several parcelable types; {@code kind}
 * selects which type is read from a parcel or allocated as an array.
 */
public final class TypedParcelCreator implements Parcelable.Creator<Object> {
    /**
     * Set once at construction and never changed, so each instance reads and allocates one type;
     * both switches key on it, and any value outside 0 to 28, negative ones included, lands in
     * their default branches.
     */
    public final int kind;

    /**
     * Accepts any int without a range check; an unmapped kind does not fail here but selects the
     * default branch, which builds an identity.Marker6.
     */
    public TypedParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads one object starting at the parcel's current data position and leaves the position
     * after it. The return type is Object, so callers cast to the type matching kind. Nothing here
     * catches the helpers' exceptions, so they propagate to the caller.
     */
    @Override
    public Object createFromParcel(Parcel p) {
        switch (kind) {
            // Kind 0 does no header or tag parsing of its own; the parcel is passed whole to
            // ParcelImpl's constructor and any reading is left to it.
            case 0: return new androidx.versionedparcelable.ParcelImpl(p);
            case 1: {
                // The returned value serves as the position where this object ends: the loop runs
                // while the data position is below it and ensureAtEnd receives it afterwards, so
                // it must be taken before any field is read.
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                String firstText = null;
                String secondText = null;
                byte[] bytes = null;
                credential.Records records = null;
                credential.Blobs blobs = null;
                credential.ScanEntry scanEntry = null;
                credential.Container container = null;
                String lastText = null;
                // Fields may arrive in any order and any subset. Each pass consumes one tag and
                // its value, so a field that never appears keeps the default declared above, and a
                // field that appears twice keeps its last value.
                while (p.dataPosition() < header) {
                    // Each field starts with an int tag; the full int is passed on to the helpers,
                    // while only part of it picks the case below.
                    int field = p.readInt();
                    // Casting to char keeps the low 16 bits, so tags 0x00080003 and 0x00000003
                    // both select case 3; ids of 0 or above 9 fall to the skip.
                    switch ((char) field) {
                        case 1: firstText = com.bumptech.glide.SdkUtils.createString(p, field); break;
                        case 2: secondText = com.bumptech.glide.SdkUtils.createString(p, field); break;
                        case 3: bytes = com.bumptech.glide.SdkUtils.createByteArray(p, field); break;
                        // Nested fields are decoded with their own type's CREATOR and cast to that
                        // type, so a result of another type would throw ClassCastException here.
                        case 4: records = (credential.Records) com.bumptech.glide.SdkUtils.createParcelable(p, field, credential.Records.CREATOR); break;
                        case 5: blobs = (credential.Blobs) com.bumptech.glide.SdkUtils.createParcelable(p, field, credential.Blobs.CREATOR); break;
                        case 6: scanEntry = (credential.ScanEntry) com.bumptech.glide.SdkUtils.createParcelable(p, field, credential.ScanEntry.CREATOR); break;
                        case 7: container = (credential.Container) com.bumptech.glide.SdkUtils.createParcelable(p, field, credential.Container.CREATOR); break;
                        case 8: lastText = com.bumptech.glide.SdkUtils.createString(p, field); break;
                        // read so the position advances; the value is not used
                        case 9: com.bumptech.glide.SdkUtils.createString(p, field); break;
                        // Unknown ids are skipped rather than rejected, so a parcel carrying
                        // fields this reader does not map can still be read.
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                // Receives the same end value from the header, after the loop, so the position
                // actually reached can be checked against it.
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                // Arguments follow field ids 1 through 8; field 9 has no parameter, and every
                // absent field arrives as null.
                return new credential.Payload(firstText, secondText, bytes, records, blobs, scanEntry, container, lastText);
            }
            case 2: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                // Stays null rather than an empty list when field 1 is absent, and Group receives
                // that null.
                java.util.ArrayList dimensionsList = null;
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        // Each list element is built by Dimensions.CREATOR, the type kind 3 reads.
                        case 1: dimensionsList = com.bumptech.glide.SdkUtils.createTypedList(p, field, credential.Dimensions.CREATOR); break;
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                return new credential.Group(dimensionsList);
            }
            case 3: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                // All three numbers default to zero when their field is absent.
                int intValue = 0;
                short firstShort = 0;
                short secondShort = 0;
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        case 1: intValue = com.bumptech.glide.SdkUtils.readInt(p, field); break;
                        // Fields 2 and 3 are stored as a full 4-byte int: ensureSize is given 4
                        // before readInt, and the cast keeps only the low 16 bits, so a stored
                        // 70000 becomes 4464 and 40000 becomes -25536.
                        case 2: com.bumptech.glide.SdkUtils.ensureSize(p, field, 4); firstShort = (short) p.readInt(); break;
                        case 3: com.bumptech.glide.SdkUtils.ensureSize(p, field, 4); secondShort = (short) p.readInt(); break;
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                // Constructor order matches field ids 1, 2, 3.
                return new credential.Dimensions(intValue, firstShort, secondShort);
            }
            case 4: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                // Each of the five fields is optional, so a Container can be built with every part
                // null.
                credential.Group group = null;
                credential.Keys keys = null;
                credential.Toggle toggle = null;
                credential.Flagged flagged = null;
                String text = null;
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        // Fields 1 to 4 each embed a whole nested object read through that type's
                        // CREATOR: Group, Keys, Toggle and Flagged, the types of kinds 2, 6, 5 and
                        // 7.
                        case 1: group = (credential.Group) com.bumptech.glide.SdkUtils.createParcelable(p, field, credential.Group.CREATOR); break;
                        case 2: keys = (credential.Keys) com.bumptech.glide.SdkUtils.createParcelable(p, field, credential.Keys.CREATOR); break;
                        case 3: toggle = (credential.Toggle) com.bumptech.glide.SdkUtils.createParcelable(p, field, credential.Toggle.CREATOR); break;
                        case 4: flagged = (credential.Flagged) com.bumptech.glide.SdkUtils.createParcelable(p, field, credential.Flagged.CREATOR); break;
                        case 5: text = com.bumptech.glide.SdkUtils.createString(p, field); break;
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                return new credential.Container(group, keys, toggle, flagged, text);
            }
            case 5: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                // Defaults to false when field 1 is missing; kinds 12, 15 and 16 use the same
                // single-boolean layout.
                boolean flag = false;
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        case 1: flag = com.bumptech.glide.SdkUtils.readBoolean(p, field); break;
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                return new credential.Toggle(flag);
            }
            case 6: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        // Ids 1 and 2 each carry a raw byte array that stays null if absent.
                        case 1: firstBytes = com.bumptech.glide.SdkUtils.createByteArray(p, field); break;
                        case 2: secondBytes = com.bumptech.glide.SdkUtils.createByteArray(p, field); break;
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                // Each array is wrapped only when present, passing its own length, so a 16-byte
                // array gives ByteData.of(16, bytes); an absent field stays null rather than
                // becoming an empty wrapper.
                binary.ByteData firstData = firstBytes == null ? null : binary.ByteData.of(firstBytes.length, firstBytes);
                binary.ByteData secondData = secondBytes == null ? null : binary.ByteData.of(secondBytes.length, secondBytes);
                return new credential.Keys(firstData, secondData);
            }
            case 7: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                boolean flag = false;
                byte[] bytes = null;
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        case 1: flag = com.bumptech.glide.SdkUtils.readBoolean(p, field); break;
                        case 2: bytes = com.bumptech.glide.SdkUtils.createByteArray(p, field); break;
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                // Same wrapping rule as kind 6: null stays null, otherwise the whole array with
                // its own length.
                binary.ByteData data = bytes == null ? null : binary.ByteData.of(bytes.length, bytes);
                return new credential.Flagged(flag, data);
            }
            case 8: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                byte[] fourthBytes = null;
                byte[] fifthBytes = null;
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    // Ids here start at 2; a tag with id 1 is not mapped and is skipped like any
                    // other unknown id.
                    switch ((char) field) {
                        case 2: firstBytes = com.bumptech.glide.SdkUtils.createByteArray(p, field); break;
                        case 3: secondBytes = com.bumptech.glide.SdkUtils.createByteArray(p, field); break;
                        case 4: thirdBytes = com.bumptech.glide.SdkUtils.createByteArray(p, field); break;
                        case 5: fourthBytes = com.bumptech.glide.SdkUtils.createByteArray(p, field); break;
                        case 6: fifthBytes = com.bumptech.glide.SdkUtils.createByteArray(p, field); break;
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                // The five arrays map to ids 2 through 6 in order and are passed as raw byte
                // arrays, unlike kinds 6 and 7, which wrap theirs.
                return new credential.Blobs(firstBytes, secondBytes, thirdBytes, fourthBytes, fifthBytes);
            }
            case 9: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                String[] strings = null;
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    // As in kind 8, id 1 is unmapped and skipped.
                    switch ((char) field) {
                        case 2: firstBytes = com.bumptech.glide.SdkUtils.createByteArray(p, field); break;
                        case 3: secondBytes = com.bumptech.glide.SdkUtils.createByteArray(p, field); break;
                        case 4: thirdBytes = com.bumptech.glide.SdkUtils.createByteArray(p, field); break;
                        case 5: {
                            // The string-array field is read by hand: readSize gives the length of
                            // the field's data, and the position right after that is saved so the
                            // read can be bounded by it.
                            int len = com.bumptech.glide.SdkUtils.readSize(p, field);
                            int before = p.dataPosition();
                            // A zero length yields a null array without reading anything, and the
                            // position is left where it is.
                            if (len == 0) strings = null;
                            else {
                                strings = p.createStringArray();
                                // Jumps to the end of the field however many bytes
                                // createStringArray consumed: with before at 120 and len 48,
                                // reading resumes at 168, keeping the loop aligned on the next
                                // tag.
                                p.setDataPosition(before + len);
                            }
                            break;
                        }
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                // The three byte arrays and the string array follow ids 2 to 5 in order, each null
                // if absent.
                return new credential.Records(firstBytes, secondBytes, thirdBytes, strings);
            }
            case 10: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                int firstNumber = 0;
                String text = null;
                int secondNumber = 0;
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        // Numbers come from ids 2 and 4 and the text from id 3, with id 1 skipped;
                        // both numbers default to zero.
                        case 2: firstNumber = com.bumptech.glide.SdkUtils.readInt(p, field); break;
                        case 3: text = com.bumptech.glide.SdkUtils.createString(p, field); break;
                        case 4: secondNumber = com.bumptech.glide.SdkUtils.readInt(p, field); break;
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                // The constructor takes the text first, then the two numbers, so its order differs
                // from the field-id order.
                return new credential.ScanEntry(text, firstNumber, secondNumber);
            }
            case 11: {
                // Kind 11 has no object header or tags: the value is one int read at the current
                // position and mapped to a Mode by fromValue.
                int ordinal = p.readInt();
                try {
                    return credential.Mode.fromValue(ordinal);
                } catch (credential.UnknownValueException ex) {
                    // The checked UnknownValueException is rethrown as the unchecked
                    // IllegalArgumentException, which createFromParcel can throw without declaring
                    // it; the original stays attached as the cause.
                    throw new IllegalArgumentException(ex);
                }
            }
            case 12: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                // Same single-boolean layout as kind 5: id 1 sets the flag, false if absent.
                boolean flag = false;
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        case 1: flag = com.bumptech.glide.SdkUtils.readBoolean(p, field); break;
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                return new identity.Option(flag);
            }
            case 13: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                // Kinds 13, 14, 26, 27, 28 and the default share this empty reader: no id is
                // mapped, so every tag is skipped and only the header and end check run.
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                // Built with no arguments, so nothing read from the parcel reaches the object.
                return new identity.Marker1();
            }
            case 14: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                return new identity.Marker2();
            }
            case 15: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                boolean flag = false;
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        case 1: flag = com.bumptech.glide.SdkUtils.readBoolean(p, field); break;
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                // Same boolean layout as kind 12.
                return new identity.FlagOption(flag);
            }
            case 16: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                boolean flag = false;
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        case 1: flag = com.bumptech.glide.SdkUtils.readBoolean(p, field); break;
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                // Same boolean layout as kind 12.
                return new identity.FlagOption2(flag);
            }
            case 17: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                android.app.PendingIntent intent = null;
                identity.NamedBundle namedBundle = null;
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        // Field 1 is read with the platform's PendingIntent.CREATOR; field 2
                        // embeds a NamedBundle, the type kind 18 reads.
                        case 1: intent = com.bumptech.glide.SdkUtils.createParcelable(p, field, android.app.PendingIntent.CREATOR); break;
                        case 2: namedBundle = (identity.NamedBundle) com.bumptech.glide.SdkUtils.createParcelable(p, field, identity.NamedBundle.CREATOR); break;
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                return new identity.TextOptions(intent, namedBundle);
            }
            case 18: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                String name = null;
                android.os.Bundle bundle = null;
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        case 1: name = com.bumptech.glide.SdkUtils.createString(p, field); break;
                        // Field 2 goes through createBundle; the bundle stays null if the field
                        // never appears.
                        case 2: bundle = com.bumptech.glide.SdkUtils.createBundle(p, field); break;
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                // Name and bundle follow ids 1 and 2, each possibly null.
                return new identity.NamedBundle(name, bundle);
            }
            case 19: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                // Unlike the other branches, the three Strings from fields 1, 5 and 6 start as
                // empty strings rather than null, so an absent one reaches the constructor as
                // empty text; field 4 and both bundles still default to null.
                String firstText = "";
                String secondText = "";
                String thirdText = "";
                android.os.Bundle firstBundle = null;
                android.os.Bundle secondBundle = null;
                String fourthText = null;
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        case 1: firstText = com.bumptech.glide.SdkUtils.createString(p, field); break;
                        case 2: firstBundle = com.bumptech.glide.SdkUtils.createBundle(p, field); break;
                        case 3: secondBundle = com.bumptech.glide.SdkUtils.createBundle(p, field); break;
                        case 4: fourthText = com.bumptech.glide.SdkUtils.createString(p, field); break;
                        case 5: secondText = com.bumptech.glide.SdkUtils.createString(p, field); break;
                        case 6: thirdText = com.bumptech.glide.SdkUtils.createString(p, field); break;
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                // Arguments follow field ids 1 to 6 in order, even though the locals are numbered
                // in a different sequence.
                return new identity.RequestOption(firstText, firstBundle, secondBundle, fourthText, secondText, thirdText);
            }
            case 20: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                android.os.Bundle bundle = null;
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        case 1: bundle = com.bumptech.glide.SdkUtils.createBundle(p, field); break;
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                return new identity.BundleHolderA(bundle);
            }
            case 21: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                android.os.Bundle bundle = null;
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        case 1: bundle = com.bumptech.glide.SdkUtils.createBundle(p, field); break;
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                return new identity.BundleHolderB(bundle);
            }
            case 22: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                // Holds the RequestOption list from field 1, whose elements are built by
                // RequestOption.CREATOR; it stays null when the field is absent.
                java.util.ArrayList options = null;
                android.os.Bundle bundle = null;
                String text = null;
                android.os.ResultReceiver receiver = null;
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        case 1: options = com.bumptech.glide.SdkUtils.createTypedList(p, field, identity.RequestOption.CREATOR); break;
                        case 2: bundle = com.bumptech.glide.SdkUtils.createBundle(p, field); break;
                        case 3: text = com.bumptech.glide.SdkUtils.createString(p, field); break;
                        // Field 4 reads a ResultReceiver with the platform's CREATOR.
                        case 4: receiver = com.bumptech.glide.SdkUtils.createParcelable(p, field, android.os.ResultReceiver.CREATOR); break;
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                // Constructor order matches field ids 1 to 4.
                return new com.google.android.gms.identitycredentials.GetCredentialRequest(options, bundle, text, receiver);
            }
            case 23: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                android.os.Bundle bundle = null;
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        case 1: bundle = com.bumptech.glide.SdkUtils.createBundle(p, field); break;
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                // Same single-bundle layout as kinds 20 and 21.
                return new identity.BundleHolderC(bundle);
            }
            case 24: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                android.app.PendingIntent intent = null;
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        case 1: intent = com.bumptech.glide.SdkUtils.createParcelable(p, field, android.app.PendingIntent.CREATOR); break;
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                // Only field 1 is mapped; the PendingIntent stays null if it never appears.
                return new identity.IntentHolderA(intent);
            }
            case 25: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                android.app.PendingIntent intent = null;
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        case 1: intent = com.bumptech.glide.SdkUtils.createParcelable(p, field, android.app.PendingIntent.CREATOR); break;
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                // Same single-PendingIntent layout as kind 24.
                return new identity.IntentHolderB(intent);
            }
            case 26: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                return new identity.Marker3();
            }
            case 27: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                return new identity.Marker4();
            }
            case 28: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                return new identity.Marker5();
            }
            // Any kind not listed, including 29 and above or any negative value, reads an object
            // with no mapped fields and returns a Marker6; newArray's default picks the same type.
            default: {
                int header = com.bumptech.glide.SdkUtils.validateObjectHeader(p);
                while (p.dataPosition() < header) {
                    int field = p.readInt();
                    switch ((char) field) {
                        default: com.bumptech.glide.SdkUtils.skipUnknownField(p, field); break;
                    }
                }
                com.bumptech.glide.SdkUtils.ensureAtEnd(p, header);
                return new identity.Marker6();
            }
        }
    }

    /**
     * Allocates an array of the type createFromParcel returns for the same kind; entries start as
     * null, and a negative size throws NegativeArraySizeException.
     */
    @Override
    public Object[] newArray(int size) {
        // Case numbers and types must match the createFromParcel switch one to one; otherwise an
        // array's element type would differ from the objects read, and storing them would throw
        // ArrayStoreException.
        switch (kind) {
            case 0: return new androidx.versionedparcelable.ParcelImpl[size];
            case 1: return new credential.Payload[size];
            case 2: return new credential.Group[size];
            case 3: return new credential.Dimensions[size];
            case 4: return new credential.Container[size];
            case 5: return new credential.Toggle[size];
            case 6: return new credential.Keys[size];
            case 7: return new credential.Flagged[size];
            case 8: return new credential.Blobs[size];
            case 9: return new credential.Records[size];
            case 10: return new credential.ScanEntry[size];
            // Kind 11 allocates Mode arrays even though its reader takes a bare int rather than a
            // headered object.
            case 11: return new credential.Mode[size];
            case 12: return new identity.Option[size];
            case 13: return new identity.Marker1[size];
            case 14: return new identity.Marker2[size];
            case 15: return new identity.FlagOption[size];
            case 16: return new identity.FlagOption2[size];
            case 17: return new identity.TextOptions[size];
            case 18: return new identity.NamedBundle[size];
            case 19: return new identity.RequestOption[size];
            case 20: return new identity.BundleHolderA[size];
            case 21: return new identity.BundleHolderB[size];
            case 22: return new com.google.android.gms.identitycredentials.GetCredentialRequest[size];
            case 23: return new identity.BundleHolderC[size];
            case 24: return new identity.IntentHolderA[size];
            case 25: return new identity.IntentHolderB[size];
            case 26: return new identity.Marker3[size];
            case 27: return new identity.Marker4[size];
            case 28: return new identity.Marker5[size];
            // Pairs with the reader's default branch, so out-of-range kinds still get Marker6
            // arrays.
            default: return new identity.Marker6[size];
        }
    }
}
