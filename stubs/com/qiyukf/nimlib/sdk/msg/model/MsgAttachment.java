// Stand-in of the customer-service SDK (its messaging part): what a custom message carries.
package com.qiyukf.nimlib.sdk.msg.model;

public interface MsgAttachment {
}
