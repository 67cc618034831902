// Stand-in for the pickmedialib NameUtils: a file name suffix that differs on every call.
package com.quexin.pickmedialib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class NameUtils {
    private static final AtomicInteger COUNTER = new AtomicInteger();

    public static String fileNameSuffix() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_" + COUNTER.incrementAndGet();
    }
}
