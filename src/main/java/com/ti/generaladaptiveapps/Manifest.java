/*
 * Holds the app's push-messaging permission name as a compile-time string constant.
 */
package com.ti.generaladaptiveapps;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.ti.generaladaptiveapps.permission.C2D_MESSAGE";
    }
}
