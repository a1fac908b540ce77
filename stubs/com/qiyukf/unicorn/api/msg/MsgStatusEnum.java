// Stand-in of the customer-service SDK: a message's sending state.
package com.qiyukf.unicorn.api.msg;

public enum MsgStatusEnum {
    sending, success
}
