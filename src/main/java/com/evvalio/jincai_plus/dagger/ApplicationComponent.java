/*
 * Singleton root graph over AppModule; plus builds activity-scoped child components.
 */
package com.evvalio.jincai_plus.dagger;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface ApplicationComponent {

    ActivityComponent plus(ActivityModule module);

}
