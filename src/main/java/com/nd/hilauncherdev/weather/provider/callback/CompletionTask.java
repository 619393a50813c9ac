/*
 * Runnable that tells the owner's observer that work has started, doing nothing when no observer
 * is set.
 */
package com.nd.hilauncherdev.weather.provider.callback;

class CompletionTask implements Runnable
{
	final WeatherCityDao owner;

	CompletionTask(WeatherCityDao dao)
	{
		this.owner = dao;
	}

	@Override
	public void run()
	{
		if(this.owner.observer != null)
		{
			this.owner.observer.onStart();
		}
	}
}
