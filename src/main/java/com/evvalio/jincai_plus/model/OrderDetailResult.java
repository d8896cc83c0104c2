package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

/**
 * Answer of GET merchant/order/info. No screen reads its data, so only code and msg are kept.
 */
public class OrderDetailResult extends BaseResult {
}
