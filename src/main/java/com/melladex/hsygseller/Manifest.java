/*
 * Holds one permission name, JPUSH_MESSAGE, as a String constant in the nested permission class.
 */
package com.melladex.hsygseller;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE="com.melladex.hsygseller.permission.JPUSH_MESSAGE";
    }
}
