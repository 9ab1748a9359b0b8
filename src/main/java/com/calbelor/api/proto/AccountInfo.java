package com.calbelor.api.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Immutable account record with seven string fields, numbered 1 to 7. Every field defaults to the
 * empty string and is never null, because each setter rejects null. An empty value is never
 * written, so on the wire "unset" and "set to empty" look the same.
 */
public final class AccountInfo extends
        GeneratedMessageLite<AccountInfo, AccountInfo.Builder> implements
        AccountInfoOrBuilder {

    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Holds the UTF-8 text of field 1. It stays "" until a setter or the parser assigns it.
     */
    public String id_ = "";
    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    @java.lang.Override
    public String getId() {
        return id_;
    }
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    @java.lang.Override
    public ByteString
            getIdBytes() {
        // Encodes the string to UTF-8 on every call and returns a new ByteString. Callers that
        // need the bytes repeatedly should keep the result.
        return ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     */
    private void setId(
            String value) {
        // Null is refused here, so the field can never hold null and the isEmpty checks in writeTo
        // and getSerializedSize cannot throw.
        if (value == null) {
            throw new NullPointerException();
        }

        id_ = value;
    }
    /**
     * <code>string id = 1;</code>
     */
    private void clearId() {

        // The default instance is never assigned, so this resets the field to "".
        id_ = getDefaultInstance().getId();
    }
    /**
     * <code>string id = 1;</code>
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Invalid UTF-8 is rejected before the assignment, so on failure the field keeps its old
        // value.
        checkByteStringIsUtf8(value);
        id_ = value.toStringUtf8();

    }

    public static final int NAME_FIELD_NUMBER = 2;
    public String name_ = "";
    /**
     * <code>string name = 2;</code>
     * @return The name.
     */
    @java.lang.Override
    public String getName() {
        return name_;
    }
    /**
     * <code>string name = 2;</code>
     * @return The bytes for name.
     */
    @java.lang.Override
    public ByteString
            getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }
    /**
     * <code>string name = 2;</code>
     * @param value The name to set.
     */
    private void setName(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        name_ = value;
    }
    /**
     * <code>string name = 2;</code>
     */
    private void clearName() {

        name_ = getDefaultInstance().getName();
    }
    /**
     * <code>string name = 2;</code>
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();

    }

    public static final int PHOTO_FIELD_NUMBER = 3;
    public String photo_ = "";
    /**
     * <code>string photo = 3;</code>
     * @return The photo.
     */
    @java.lang.Override
    public String getPhoto() {
        return photo_;
    }
    /**
     * <code>string photo = 3;</code>
     * @return The bytes for photo.
     */
    @java.lang.Override
    public ByteString
            getPhotoBytes() {
        return ByteString.copyFromUtf8(photo_);
    }
    /**
     * <code>string photo = 3;</code>
     * @param value The photo to set.
     */
    private void setPhoto(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        photo_ = value;
    }
    /**
     * <code>string photo = 3;</code>
     */
    private void clearPhoto() {

        photo_ = getDefaultInstance().getPhoto();
    }
    /**
     * <code>string photo = 3;</code>
     * @param value The bytes for photo to set.
     */
    private void setPhotoBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        photo_ = value.toStringUtf8();

    }

    public static final int FIRST_NAME_FIELD_NUMBER = 4;
    public String firstName_ = "";
    /**
     * <code>string first_name = 4;</code>
     * @return The firstName.
     */
    @java.lang.Override
    public String getFirstName() {
        return firstName_;
    }
    /**
     * <code>string first_name = 4;</code>
     * @return The bytes for firstName.
     */
    @java.lang.Override
    public ByteString
            getFirstNameBytes() {
        return ByteString.copyFromUtf8(firstName_);
    }
    /**
     * <code>string first_name = 4;</code>
     * @param value The firstName to set.
     */
    private void setFirstName(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        firstName_ = value;
    }
    /**
     * <code>string first_name = 4;</code>
     */
    private void clearFirstName() {

        firstName_ = getDefaultInstance().getFirstName();
    }
    /**
     * <code>string first_name = 4;</code>
     * @param value The bytes for firstName to set.
     */
    private void setFirstNameBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        firstName_ = value.toStringUtf8();

    }

    public static final int LAST_NAME_FIELD_NUMBER = 5;
    public String lastName_ = "";
    /**
     * <code>string last_name = 5;</code>
     * @return The lastName.
     */
    @java.lang.Override
    public String getLastName() {
        return lastName_;
    }
    /**
     * <code>string last_name = 5;</code>
     * @return The bytes for lastName.
     */
    @java.lang.Override
    public ByteString
            getLastNameBytes() {
        return ByteString.copyFromUtf8(lastName_);
    }
    /**
     * <code>string last_name = 5;</code>
     * @param value The lastName to set.
     */
    private void setLastName(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        lastName_ = value;
    }
    /**
     * <code>string last_name = 5;</code>
     */
    private void clearLastName() {

        lastName_ = getDefaultInstance().getLastName();
    }
    /**
     * <code>string last_name = 5;</code>
     * @param value The bytes for lastName to set.
     */
    private void setLastNameBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        lastName_ = value.toStringUtf8();

    }

    public static final int GENDER_FIELD_NUMBER = 6;
    public String gender_ = "";
    /**
     * <code>string gender = 6;</code>
     * @return The gender.
     */
    @java.lang.Override
    public String getGender() {
        return gender_;
    }
    /**
     * <code>string gender = 6;</code>
     * @return The bytes for gender.
     */
    @java.lang.Override
    public ByteString
            getGenderBytes() {
        return ByteString.copyFromUtf8(gender_);
    }
    /**
     * <code>string gender = 6;</code>
     * @param value The gender to set.
     */
    private void setGender(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        gender_ = value;
    }
    /**
     * <code>string gender = 6;</code>
     */
    private void clearGender() {

        gender_ = getDefaultInstance().getGender();
    }
    /**
     * <code>string gender = 6;</code>
     * @param value The bytes for gender to set.
     */
    private void setGenderBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        gender_ = value.toStringUtf8();

    }

    public static final int BIRTHDAY_FIELD_NUMBER = 7;
    public String birthday_ = "";
    /**
     * <code>string birthday = 7;</code>
     * @return The birthday.
     */
    @java.lang.Override
    public String getBirthday() {
        return birthday_;
    }
    /**
     * <code>string birthday = 7;</code>
     * @return The bytes for birthday.
     */
    @java.lang.Override
    public ByteString
            getBirthdayBytes() {
        return ByteString.copyFromUtf8(birthday_);
    }
    /**
     * <code>string birthday = 7;</code>
     * @param value The birthday to set.
     */
    private void setBirthday(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        birthday_ = value;
    }
    /**
     * <code>string birthday = 7;</code>
     */
    private void clearBirthday() {

        birthday_ = getDefaultInstance().getBirthday();
    }
    /**
     * <code>string birthday = 7;</code>
     * @param value The bytes for birthday to set.
     */
    private void setBirthdayBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        birthday_ = value.toStringUtf8();

    }

    /**
     * Writes the fields in ascending field-number order and skips any that are empty. Fields read
     * from the stream that this type does not know are written last, so they survive a
     * parse-and-write round trip.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!id_.isEmpty()) {
            output.writeString(1, getId());
        }
        if (!name_.isEmpty()) {
            output.writeString(2, getName());
        }
        if (!photo_.isEmpty()) {
            output.writeString(3, getPhoto());
        }
        if (!firstName_.isEmpty()) {
            output.writeString(4, getFirstName());
        }
        if (!lastName_.isEmpty()) {
            output.writeString(5, getLastName());
        }
        if (!gender_.isEmpty()) {
            output.writeString(6, getGender());
        }
        if (!birthday_.isEmpty()) {
            output.writeString(7, getBirthday());
        }
        unknownFields.writeTo(output);
    }

    /**
     * The size must match what writeTo emits byte for byte, so the empty checks here mirror those
     * in writeTo. Example: id "abc" costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
     */
    @java.lang.Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. Any other value is the cached result and is
        // returned without recounting.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!id_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, getId());
        }
        if (!name_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getName());
        }
        if (!photo_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, getPhoto());
        }
        if (!firstName_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(4, getFirstName());
        }
        if (!lastName_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(5, getLastName());
        }
        if (!gender_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(6, getGender());
        }
        if (!birthday_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(7, getBirthday());
        }
        // Unknown fields count towards the size because writeTo emits them too.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload builds a new message from DEFAULT_INSTANCE and throws
     * InvalidProtocolBufferException on malformed input. Tags for unknown fields are kept, not
     * rejected.
     */
    public static AccountInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static AccountInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AccountInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static AccountInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AccountInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static AccountInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AccountInfo parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static AccountInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can share
     * one stream. Returns null if the stream is already at its end.
     */
    public static AccountInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AccountInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AccountInfo parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static AccountInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builders start from the shared default instance. Copy-on-write keeps that instance from ever
     * being modified.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * The builder starts empty, so merging copies each non-empty field of the prototype, and the
     * result equals the prototype.
     */
    public static Builder newBuilder(AccountInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable wrapper around a private copy of the message. Every setter and clear calls
     * copyOnWrite first, so messages already built from this builder are not changed by later
     * edits.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    AccountInfo, Builder> implements
            AccountInfoOrBuilder {
        // Construct using com.calbelor.api.proto.AccountInfo.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string id = 1;</code>
         * @return The id.
         */
        @java.lang.Override
        public String getId() {
            return instance.getId();
        }
        /**
         * <code>string id = 1;</code>
         * @return The bytes for id.
         */
        @java.lang.Override
        public ByteString
        getIdBytes() {
            return instance.getIdBytes();
        }
        /**
         * <code>string id = 1;</code>
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(
                String value) {
            // Must come before the mutation. Without it, the change would leak into a message this
            // builder already returned.
            copyOnWrite();
            instance.setId(value);
            return this;
        }
        /**
         * <code>string id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }
        /**
         * <code>string id = 1;</code>
         * @param value The bytes for id to set.
         * @return This builder for chaining.
         */
        public Builder setIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setIdBytes(value);
            return this;
        }

        /**
         * <code>string name = 2;</code>
         * @return The name.
         */
        @java.lang.Override
        public String getName() {
            return instance.getName();
        }
        /**
         * <code>string name = 2;</code>
         * @return The bytes for name.
         */
        @java.lang.Override
        public ByteString
        getNameBytes() {
            return instance.getNameBytes();
        }
        /**
         * <code>string name = 2;</code>
         * @param value The name to set.
         * @return This builder for chaining.
         */
        public Builder setName(
                String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }
        /**
         * <code>string name = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }
        /**
         * <code>string name = 2;</code>
         * @param value The bytes for name to set.
         * @return This builder for chaining.
         */
        public Builder setNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setNameBytes(value);
            return this;
        }

        /**
         * <code>string photo = 3;</code>
         * @return The photo.
         */
        @java.lang.Override
        public String getPhoto() {
            return instance.getPhoto();
        }
        /**
         * <code>string photo = 3;</code>
         * @return The bytes for photo.
         */
        @java.lang.Override
        public ByteString
        getPhotoBytes() {
            return instance.getPhotoBytes();
        }
        /**
         * <code>string photo = 3;</code>
         * @param value The photo to set.
         * @return This builder for chaining.
         */
        public Builder setPhoto(
                String value) {
            copyOnWrite();
            instance.setPhoto(value);
            return this;
        }
        /**
         * <code>string photo = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearPhoto() {
            copyOnWrite();
            instance.clearPhoto();
            return this;
        }
        /**
         * <code>string photo = 3;</code>
         * @param value The bytes for photo to set.
         * @return This builder for chaining.
         */
        public Builder setPhotoBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPhotoBytes(value);
            return this;
        }

        /**
         * <code>string first_name = 4;</code>
         * @return The firstName.
         */
        @java.lang.Override
        public String getFirstName() {
            return instance.getFirstName();
        }
        /**
         * <code>string first_name = 4;</code>
         * @return The bytes for firstName.
         */
        @java.lang.Override
        public ByteString
        getFirstNameBytes() {
            return instance.getFirstNameBytes();
        }
        /**
         * <code>string first_name = 4;</code>
         * @param value The firstName to set.
         * @return This builder for chaining.
         */
        public Builder setFirstName(
                String value) {
            copyOnWrite();
            instance.setFirstName(value);
            return this;
        }
        /**
         * <code>string first_name = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearFirstName() {
            copyOnWrite();
            instance.clearFirstName();
            return this;
        }
        /**
         * <code>string first_name = 4;</code>
         * @param value The bytes for firstName to set.
         * @return This builder for chaining.
         */
        public Builder setFirstNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setFirstNameBytes(value);
            return this;
        }

        /**
         * <code>string last_name = 5;</code>
         * @return The lastName.
         */
        @java.lang.Override
        public String getLastName() {
            return instance.getLastName();
        }
        /**
         * <code>string last_name = 5;</code>
         * @return The bytes for lastName.
         */
        @java.lang.Override
        public ByteString
        getLastNameBytes() {
            return instance.getLastNameBytes();
        }
        /**
         * <code>string last_name = 5;</code>
         * @param value The lastName to set.
         * @return This builder for chaining.
         */
        public Builder setLastName(
                String value) {
            copyOnWrite();
            instance.setLastName(value);
            return this;
        }
        /**
         * <code>string last_name = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearLastName() {
            copyOnWrite();
            instance.clearLastName();
            return this;
        }
        /**
         * <code>string last_name = 5;</code>
         * @param value The bytes for lastName to set.
         * @return This builder for chaining.
         */
        public Builder setLastNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLastNameBytes(value);
            return this;
        }

        /**
         * <code>string gender = 6;</code>
         * @return The gender.
         */
        @java.lang.Override
        public String getGender() {
            return instance.getGender();
        }
        /**
         * <code>string gender = 6;</code>
         * @return The bytes for gender.
         */
        @java.lang.Override
        public ByteString
        getGenderBytes() {
            return instance.getGenderBytes();
        }
        /**
         * <code>string gender = 6;</code>
         * @param value The gender to set.
         * @return This builder for chaining.
         */
        public Builder setGender(
                String value) {
            copyOnWrite();
            instance.setGender(value);
            return this;
        }
        /**
         * <code>string gender = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearGender() {
            copyOnWrite();
            instance.clearGender();
            return this;
        }
        /**
         * <code>string gender = 6;</code>
         * @param value The bytes for gender to set.
         * @return This builder for chaining.
         */
        public Builder setGenderBytes(
                ByteString value) {
            copyOnWrite();
            instance.setGenderBytes(value);
            return this;
        }

        /**
         * <code>string birthday = 7;</code>
         * @return The birthday.
         */
        @java.lang.Override
        public String getBirthday() {
            return instance.getBirthday();
        }
        /**
         * <code>string birthday = 7;</code>
         * @return The bytes for birthday.
         */
        @java.lang.Override
        public ByteString
        getBirthdayBytes() {
            return instance.getBirthdayBytes();
        }
        /**
         * <code>string birthday = 7;</code>
         * @param value The birthday to set.
         * @return This builder for chaining.
         */
        public Builder setBirthday(
                String value) {
            copyOnWrite();
            instance.setBirthday(value);
            return this;
        }
        /**
         * <code>string birthday = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearBirthday() {
            copyOnWrite();
            instance.clearBirthday();
            return this;
        }
        /**
         * <code>string birthday = 7;</code>
         * @param value The bytes for birthday to set.
         * @return This builder for chaining.
         */
        public Builder setBirthdayBytes(
                ByteString value) {
            copyOnWrite();
            instance.setBirthdayBytes(value);
            return this;
        }
    }
    /**
     * Single entry point the runtime uses for construction, merging, parsing and parser lookup.
     * Any operation not listed throws UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AccountInfo();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Merges field by field. Each visitString call gets a "has value" flag for both sides,
            // computed as "non-empty", so a merge takes other's value only where it is non-empty.
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                AccountInfo other = (AccountInfo) arg1;
                id_ = visitor.visitString(!id_.isEmpty(), id_, !other.id_.isEmpty(), other.id_);
                name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
                photo_ = visitor.visitString(!photo_.isEmpty(), photo_, !other.photo_.isEmpty(), other.photo_);
                firstName_ = visitor.visitString(!firstName_.isEmpty(), firstName_,
                        !other.firstName_.isEmpty(), other.firstName_);
                lastName_ = visitor.visitString(!lastName_.isEmpty(), lastName_,
                        !other.lastName_.isEmpty(), other.lastName_);
                gender_ = visitor.visitString(!gender_.isEmpty(), gender_, !other.gender_.isEmpty(), other.gender_);
                birthday_ = visitor.visitString(!birthday_.isEmpty(), birthday_,
                        !other.birthday_.isEmpty(), other.birthday_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            // Reads tags until end of input or an end-group tag. If a field number appears more
            // than once, the last value read wins.
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tags are (field number << 3) | wire type 2 (length-delimited)
                        switch (tag) {
                            // readTag returns 0 at the end of input, which ends the loop.
                            case 0:
                                done = true;
                                break;
                            // Field 1 gives (1 << 3) | 2 = 10. Field 7 gives (7 << 3) | 2 = 58. A
                            // field sent with any other wire type falls to the default branch and
                            // is stored as unknown.
                            case 10:
                                id_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                name_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                photo_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                firstName_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                lastName_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                gender_ = input.readStringRequireUtf8();
                                break;
                            case 58:
                                birthday_ = input.readStringRequireUtf8();
                                break;
                            // Unknown tags are kept in unknownFields. parseUnknownField returns
                            // false on an end-group tag, which stops parsing.
                            default:
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message, so callers can inspect what was read
                        // before the error. The exception is wrapped because this method declares
                        // no checked exceptions.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Plain I/O failures are turned into InvalidProtocolBufferException, so
                        // callers see one exception type.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Double-checked locking builds the parser lazily, exactly once. PARSER is volatile,
            // so other threads see the fully constructed parser.
            case GET_PARSER: {
                com.google.protobuf.Parser<AccountInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (AccountInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AccountInfo>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    /**
     * Shared empty instance used as the prototype for parsing and building. It is made immutable
     * as soon as the class loads and is never changed afterwards.
     */
    public static final AccountInfo DEFAULT_INSTANCE = new AccountInfo();
    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static AccountInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<AccountInfo> PARSER;

    /**
     * Returns the parser created lazily in dynamicMethod. Repeated calls return the same object.
     */
    public static Parser<AccountInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
