// Stand-in for the game client API, not the client: a plug-in; as a Guice module it binds itself.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Injector;
import com.google.inject.Module;
import javax.inject.Inject;

public abstract class Plugin implements Module
{
	@Inject
	protected Injector injector;

	@Override
	@SuppressWarnings("unchecked")
	public void configure(Binder binder)
	{
		binder.bind((Class<Plugin>) getClass()).toInstance(this);
	}
}
