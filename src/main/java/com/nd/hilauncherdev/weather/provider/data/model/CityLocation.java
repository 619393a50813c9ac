/*
 * Value object for a city, identified by a key and described by city, province and country names.
 * It writes those names to a single string with ", " between them and can read them back. Equality
 * depends only on the key.
 */
package com.nd.hilauncherdev.weather.provider.data.model;

public class CityLocation {
	private String key;
	private String city;
	private String province;
	private String country;

	public String getKey() {
		return this.key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getCity() {
		return this.city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public static CityLocation create() {
		return new CityLocation();
	}

	/**
	 * Null parts become empty strings, so a city named Paris with no province or country
	 * serializes as "Paris, , ".
	 */
	public String serialize() {
		return new StringBuffer(this.city == null ? "" : this.city).append(", ").append(this.province == null ? "" : this.province).append(", ").append(this.country == null ? "" : this.country).toString();
	}

	public void parse(String details) {
		if (details != null) {
			String[] result = details.split(", ");
			// Fewer than three parts leaves every field unchanged. Because split drops trailing
			// empty strings, "Paris, , " gives one part and sets nothing.
			if (result.length >= 3) {
				setCity(result[0]);
				setProvince(result[1]);
				setCountry(result[2]);
			}
		}
	}

	/**
	 * Returns null unless both key and details are non-null. Details that cannot be parsed still
	 * give a location that carries only the key.
	 */
	public static CityLocation fromParts(String key, String details) {
		CityLocation location = null;
		if ((key != null) && (details != null)) {
			location = create();
			location.setKey(key);
			location.parse(details);
		}
		return location;
	}

	/**
	 * Shows province and country but not the city, and a null province becomes a single space.
	 */
	public CharSequence getDisplayName() {
		StringBuffer buff = new StringBuffer(this.province == null ? " " : this.province);
		if (this.country != null)
			buff.append(", ").append(this.country);
		return buff.toString();
	}

	/**
	 * Equal only when both keys are non-null and match, so a keyless location equals nothing, not
	 * even itself.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		if ((obj instanceof CityLocation)) {
			CityLocation location = (CityLocation)obj;
			if ((location != null) && (this.key != null) && (location.getKey() != null))
				result = this.key.equals(location.getKey());
		}
		return result;
	}
}
