/*
 * Lets a print job report back whether it succeeded or failed.
 */
package com.evvalio.jincai_plus.utils;

/**
 * 打印结果回调
 */
public interface TaskPrintCallback {
    void OnSucceed();

    void OnFailed();
}
