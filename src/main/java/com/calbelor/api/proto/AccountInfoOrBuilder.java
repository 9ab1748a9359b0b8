package com.calbelor.api.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by AccountInfo and its Builder, so code can read the fields without
 * knowing whether it holds a finished message or one still being built. The Bytes getters return
 * the UTF-8 form of the same string.
 */
public interface AccountInfoOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    String getId();
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    ByteString
    getIdBytes();

    /**
     * <code>string name = 2;</code>
     * @return The name.
     */
    String getName();
    /**
     * <code>string name = 2;</code>
     * @return The bytes for name.
     */
    ByteString
    getNameBytes();

    /**
     * <code>string photo = 3;</code>
     * @return The photo.
     */
    String getPhoto();
    /**
     * <code>string photo = 3;</code>
     * @return The bytes for photo.
     */
    ByteString
    getPhotoBytes();

    /**
     * <code>string first_name = 4;</code>
     * @return The firstName.
     */
    String getFirstName();
    /**
     * <code>string first_name = 4;</code>
     * @return The bytes for firstName.
     */
    ByteString
    getFirstNameBytes();

    /**
     * <code>string last_name = 5;</code>
     * @return The lastName.
     */
    String getLastName();
    /**
     * <code>string last_name = 5;</code>
     * @return The bytes for lastName.
     */
    ByteString
    getLastNameBytes();

    /**
     * <code>string gender = 6;</code>
     * @return The gender.
     */
    String getGender();
    /**
     * <code>string gender = 6;</code>
     * @return The bytes for gender.
     */
    ByteString
    getGenderBytes();

    /**
     * <code>string birthday = 7;</code>
     * @return The birthday.
     */
    String getBirthday();
    /**
     * <code>string birthday = 7;</code>
     * @return The bytes for birthday.
     */
    ByteString
    getBirthdayBytes();
}
