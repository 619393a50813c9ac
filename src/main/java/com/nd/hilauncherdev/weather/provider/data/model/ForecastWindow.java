/*
 * Mutable record for one forecast period. It holds day and night temperatures, weather codes and
 * indexes, the time it was recorded, the start and end of the period it covers, and update
 * timestamps. Instances come only from create, which marks them incomplete. isSameDay compares the
 * calendar date of the record time with today shifted by a day offset.
 */
package com.nd.hilauncherdev.weather.provider.data.model;

import android.text.format.DateFormat;

import java.util.Calendar;

public class ForecastWindow
{
	private Temperature dayTemperature;
	private Temperature nightTemperature;
	private boolean complete;
	private int dayWeatherCode;
	private int nightWeatherCode;
	private int dayIndex;
	private int nightIndex;
	private long recordTime;
	private long startTime;
	private long endTime;
	/**
	 * Starts at -1 until set, and nextUpdate below starts the same way.
	 */
	private long lastUpdate = -1L;

	private long nextUpdate = -1L;

	private ForecastWindow()
	{
		setComplete(false);
	}

	public static ForecastWindow create() {
		return new ForecastWindow();
	}

	public long getRecordTime() {
		return this.recordTime;
	}

	public void setRecordTime(long recordTime) {
		this.recordTime = recordTime;
	}

	public long getLastUpdate() {
		return this.lastUpdate;
	}

	public void setLastUpdate(long lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public long getNextUpdate() {
		return this.nextUpdate;
	}

	public void setNextUpdate(long nextUpdate) {
		this.nextUpdate = nextUpdate;
	}

	public long getEndTime() {
		return this.endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public long getStartTime() {
		return this.startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	/**
	 * Never returns null. A missing temperature yields a new Temperature holding its 1000
	 * defaults, and that object is not stored back; getNightTemperature works the same way.
	 */
	public Temperature getDayTemperature() {
		return this.dayTemperature == null ? new Temperature() : this.dayTemperature;
	}

	public void setDayTemperature(Temperature dayTemperature) {
		this.dayTemperature = dayTemperature;
	}

	public Temperature getNightTemperature() {
		return this.nightTemperature == null ? new Temperature() : this.nightTemperature;
	}

	public void setNightTemperature(Temperature nightTemperature) {
		this.nightTemperature = nightTemperature;
	}

	public int getDayWeatherCode() {
		return this.dayWeatherCode;
	}

	public void setDayWeatherCode(int dayWeatherCode) {
		this.dayWeatherCode = dayWeatherCode;
	}

	public int getNightWeatherCode() {
		return this.nightWeatherCode;
	}

	public void setNightWeatherCode(int nightWeatherCode) {
		this.nightWeatherCode = nightWeatherCode;
	}

	public void setComplete(boolean complete) {
		this.complete = complete;
	}

	public boolean isComplete() {
		return this.complete;
	}

	public int getNightIndex() {
		return this.nightIndex;
	}

	public void setNightIndex(int nightIndex) {
		this.nightIndex = nightIndex;
	}

	public int getDayIndex() {
		return this.dayIndex;
	}

	public void setDayIndex(int dayIndex) {
		this.dayIndex = dayIndex;
	}

	/**
	 * The offset counts from 1: offset 1 compares with today, 2 with tomorrow and 0 with
	 * yesterday, because the current date is moved by offset minus one days.
	 */
	public boolean isSameDay(int offset) {
		Calendar now = Calendar.getInstance();
		Calendar calendar = Calendar.getInstance();
		// Despite its name, now holds the record time, while calendar holds the current time after
		// the shift.
		now.setTimeInMillis(this.recordTime);
		calendar.add(Calendar.DAY_OF_MONTH, offset - 1);
		// Comparing yyyy-MM-dd strings ignores the time of day, so a record made at 23:59 today
		// matches offset 1.
		return DateFormat.format("yyyy-MM-dd", calendar.getTime()).equals(DateFormat.format("yyyy-MM-dd", now.getTime()));
	}
}
