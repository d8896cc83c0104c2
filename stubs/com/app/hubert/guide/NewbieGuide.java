/*
 * Plain stand-in for NewbieGuide (com.app.hubert.guide), which Maven Central does not serve. It
 * lets the app run: the guide pages are built and kept, and nothing is shown.
 */
package com.app.hubert.guide;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }
}
