/*
 * Extends BaseView with one callback, addCardResult, receiving a BaseResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;

/**
 * Description: <BankCardView><br>
 */
public interface BankCardView extends BaseView {

    void addCardResult(BaseResult result);
}
