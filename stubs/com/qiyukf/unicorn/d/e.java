// Stand-in of the customer-service SDK: a quick entry of a robot answer.
package com.qiyukf.unicorn.d;

public class e {
    /** Id, label, and the entry's own answer text. */
    public long a;
    public String b;
    public String c;

    public e(long a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
