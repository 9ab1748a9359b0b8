/*
 * Holds one bytes field, line (field 1), as an immutable protobuf-lite message and converts it to
 * and from wire format. The parseFrom overloads hand DEFAULT_INSTANCE to the library parser, which
 * calls dynamicMethod to make an instance and then runs MERGE_FROM_STREAM to fill line_. Builder
 * changes its message through the private setters. writeTo and getSerializedSize emit line only
 * when it is non-empty, followed by any unknown fields kept from parsing.
 */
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

public final class ReportDownloadResponse extends
    GeneratedMessageLite<
        ReportDownloadResponse, ReportDownloadResponse.Builder> implements
    ReportDownloadResponseOrBuilder {
  public static final int LINE_FIELD_NUMBER = 1;
  /**
   * Starts as the shared ByteString.EMPTY; VISIT compares against that exact instance by reference
   * to tell whether the field is set.
   */
  public ByteString line_ = ByteString.EMPTY;
  /**
   * <code>bytes line = 1;</code>
   * @return The line.
   */
  @java.lang.Override
  public ByteString getLine() {
    return line_;
  }
  /**
   * <code>bytes line = 1;</code>
   * @param value The line to set.
   */
  private void setLine(ByteString value) {
    // Keeps line_ non-null, which writeTo and getSerializedSize rely on when they call isEmpty
    // without a check.
    if (value == null) { throw new NullPointerException(); }

    line_ = value;
  }
  /**
   * <code>bytes line = 1;</code>
   */
  private void clearLine() {

    // The default instance's line is ByteString.EMPTY, so after clearing, the field is skipped on
    // write.
    line_ = getDefaultInstance().getLine();
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Empty is the field's default and is not written, so an empty line and an absent one parse
    // back the same.
    if (!line_.isEmpty()) {
      output.writeBytes(1, line_);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Any value other than -1 is the size from an earlier call, and it is returned without
    // recomputing.
    if (size != -1) return size;

    size = 0;
    if (!line_.isEmpty()) {
      // Counts the tag, the length prefix and the payload: a 5-byte line costs 1 tag byte + 1
      // length byte + 5 = 7.
      size += CodedOutputStream
        .computeBytesSize(1, line_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parseFrom overload uses DEFAULT_INSTANCE as the prototype from which the library creates
   * and fills a new message; malformed input raises InvalidProtocolBufferException.
   */
  public static ReportDownloadResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ReportDownloadResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ReportDownloadResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ReportDownloadResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ReportDownloadResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ReportDownloadResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ReportDownloadResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ReportDownloadResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint byte length first, so several messages can be read one after another from one
   * stream.
   */
  public static ReportDownloadResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ReportDownloadResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ReportDownloadResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ReportDownloadResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ReportDownloadResponse prototype) {
    // Copies the prototype's fields into a new builder; the prototype itself is not changed.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ReportDownloadResponse, Builder> implements
      ReportDownloadResponseOrBuilder {
    // Construct using com.calbelor.api.proto.ReportDownloadResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>bytes line = 1;</code>
     * @return The line.
     */
    @java.lang.Override
    public ByteString getLine() {
      return instance.getLine();
    }
    /**
     * <code>bytes line = 1;</code>
     * @param value The line to set.
     * @return This builder for chaining.
     */
    public Builder setLine(ByteString value) {
      // copyOnWrite runs before each change so that a message already returned by build() is not
      // altered by later setter calls.
      copyOnWrite();
      instance.setLine(value);
      return this;
    }
    /**
     * <code>bytes line = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearLine() {
      copyOnWrite();
      instance.clearLine();
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // The protobuf-lite base class routes instance creation, builder creation, merging, parsing
    // and parser lookup through here; method picks the action and arg0/arg1 carry its inputs.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReportDownloadResponse();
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
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        ReportDownloadResponse other = (ReportDownloadResponse) arg1;
        // Each flag says whether that side holds something other than the shared EMPTY; when
        // merging, a set line in other replaces line_.
        line_ = visitor.visitByteString(line_ != ByteString.EMPTY, line_,
            other.line_ != ByteString.EMPTY, other.line_);
        if (visitor == MergeFromVisitor.INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              // readTag returns 0 at end of input, which ends the loop.
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10.
              case 10: {
                line_ = input.readBytes();
                break;
              }
              default: {
                // Other tags are stored as unknown fields; a false result, as for an end-group
                // tag, stops the loop.
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Errors leave as a RuntimeException carrying the partly filled message; an IOException
          // is first turned into an InvalidProtocolBufferException, so callers unwrap one type.
          e.setUnfinishedMessage(this);
          throw new RuntimeException(e);
        } catch (IOException e) {
          InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
          wrapped.setUnfinishedMessage(this);
          throw new RuntimeException(wrapped);
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // A finished stream merge falls through to here; its result is this instance, filled in
        // place, so the returned default is not the parsed message.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ReportDownloadResponse> parser = PARSER;
        // Double-checked locking on the volatile PARSER builds the parser at most once, and later
        // calls skip the lock.
        if (parser == null) {
          synchronized (ReportDownloadResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ReportDownloadResponse>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    default:
      throw new UnsupportedOperationException();
    }
  }


  public static final ReportDownloadResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ReportDownloadResponse();
    // Marked immutable before any parseFrom or newBuilder call can use it as the prototype.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ReportDownloadResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<ReportDownloadResponse> PARSER;

  public static Parser<ReportDownloadResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
