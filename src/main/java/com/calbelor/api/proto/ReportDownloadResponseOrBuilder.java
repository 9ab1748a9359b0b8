package com.calbelor.api.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its builder.
 */
public interface ReportDownloadResponseOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>bytes line = 1;</code>
   * @return The line.
   */
  ByteString getLine();
}
