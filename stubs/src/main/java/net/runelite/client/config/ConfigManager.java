// Stand-in for the game client API, not the client: plug-in configs, from the scenario's "config".
package net.runelite.client.config;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class ConfigManager
{
	private static final Gson GSON = new Gson();
	private final JsonObject values;

	public ConfigManager(JsonObject values)
	{
		this.values = values;
	}

	/** A value given in the scenario, else the interface's default. */
	public <T> T getConfig(Class<T> type)
	{
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
			method.getDeclaringClass() == Object.class ? method.invoke(values, args)
				: values.has(method.getName()) ? GSON.fromJson(values.get(method.getName()), method.getGenericReturnType())
				: InvocationHandler.invokeDefault(proxy, method, args)));
	}
}
