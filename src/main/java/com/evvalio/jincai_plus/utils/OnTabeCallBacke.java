package com.evvalio.jincai_plus.utils;

/**
 * 底部标签角标回调: a fragment reports its count to the main screen.
 */
public interface OnTabeCallBacke {
    void onShowNum(int num, int thischecktype, int nextchecktype);
}
