package com.dravoro.dp.http_signature;

public final class R {

    private R() {
    }
}
