// Stand-in of the customer-service SDK (its messaging part): the kind of a session.
package com.qiyukf.nimlib.sdk.msg.model;

public enum SessionTypeEnum {
    P2P
}
