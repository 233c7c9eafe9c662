// Stand-in for Firebase common's registrar: b makes a value safe for the "name/version" library list.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    public static String b(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
