/*
 * Extends BaseView with a single login method that takes a LoginResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.LoginResult;

public interface LoginView extends BaseView {

    void login(LoginResult result);


}
