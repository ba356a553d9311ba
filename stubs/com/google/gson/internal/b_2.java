// Kotlin's collection copy (toList) under a scrambled name.
package com.google.gson.internal;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class b_2 {
    private b_2() {
    }

    public static <T> List<T> c(List<T> list) {
        return CollectionsKt.toList(list);
    }
}
