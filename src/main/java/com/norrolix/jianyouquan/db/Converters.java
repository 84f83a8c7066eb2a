/*
 * Pair of null-preserving conversions between Date and epoch-millisecond Long, so a null column
 * maps to a null Date and back.
 */
package com.norrolix.jianyouquan.db;

import java.util.Date;

public class Converters {

    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
