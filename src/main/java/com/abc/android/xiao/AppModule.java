/*
 * Guice module that exposes each config.properties entry as a @Named string constant. It makes
 * GameManager, Preferences, Viewport and DefaultLifecycleHandler, bound as LifecycleHandler, one
 * shared instance per injector.
 */
package com.abc.android.xiao;

import com.abc.android.game.engine.GameManager;
import com.abc.android.game.util.Preferences;
import com.abc.android.game.render.Viewport;
import com.abc.android.xiao.lifecycle.DefaultLifecycleHandler;
import com.abc.android.xiao.lifecycle.LifecycleHandler;
import com.google.inject.AbstractModule;
import com.google.inject.name.Names;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.inject.Singleton;

class AppModule extends AbstractModule {

    private void bindProperties() {
        try {
            Properties properties = new Properties();
            InputStream in = getClass().getResourceAsStream("/config.properties");
            // A missing file still binds an empty set, so only @Named injections fail.
            if(in != null){
                properties.load(in);
                in.close();
            }
            Names.bindProperties(binder(), properties);
        } catch (IOException e) {
            // A read failure aborts injector creation instead of continuing with partial
            // constants.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void configure() {
        bindProperties();
        bind(GameManager.class).in(Singleton.class);
        bind(Preferences.class).in(Singleton.class);
        bind(Viewport.class).in(Singleton.class);
        
        // Code asking for LifecycleHandler receives the single DefaultLifecycleHandler.
        bind(LifecycleHandler.class).to(DefaultLifecycleHandler.class).in(Singleton.class);
    }
}
