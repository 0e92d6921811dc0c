// Stand-in for the scanner library's QR-code image builder.
package com.mylhyl.zxing.scanner.c.f;

import android.content.Context;

import com.google.zxing.client.result.ParsedResultType;

/** Collects the contents; o() gives the encoder. Contents are encoded as given (plain text). */
public class a {

    final Context context;
    String contents = "";

    public a(Context context) {
        this.context = context;
    }

    public a a(ParsedResultType type) {
        return this;
    }

    public a a(String contents) {
        this.contents = contents;
        return this;
    }

    public b o() {
        return new b(this);
    }
}
