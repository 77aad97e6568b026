/*
 * Stands in for the AMap map SDK's MapsInitializer (com.amap.api.maps), not served by Maven Central. The consent
 * calls have nothing to tell: the stand-ins send nothing anywhere.
 */
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
