/*
 * Runtime scope annotation: one binding instance per ActivityComponent object.
 */
package com.evvalio.jincai_plus.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
