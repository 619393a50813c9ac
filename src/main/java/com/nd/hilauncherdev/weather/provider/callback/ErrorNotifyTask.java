/*
 * Runnable that passes the message given at construction to the owner's listener as an error, or
 * does nothing when no listener is set.
 */
package com.nd.hilauncherdev.weather.provider.callback;

class ErrorNotifyTask implements Runnable
{
	private final String message;
	final WeatherCityDao owner;

	ErrorNotifyTask(WeatherCityDao dao, String msg)
	{
		this.owner = dao;
		this.message = msg;
	}

	@Override
	public void run()
	{
		if (this.owner.listener != null)
			this.owner.listener.onError(this.message);
	}
}
