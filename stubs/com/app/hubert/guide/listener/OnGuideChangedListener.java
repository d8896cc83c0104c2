/*
 * Plain stand-in for NewbieGuide (com.app.hubert.guide), which Maven Central does not serve. It
 * lets the app run: the guide pages are built and kept, and nothing is shown.
 */
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {

    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
