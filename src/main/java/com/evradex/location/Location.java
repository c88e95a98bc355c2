package com.evradex.location;

public class Location {
	@SuppressWarnings("unused")
	private android.location.Location platformLocation;

	/**
	 * Package-private and always throws, so instances come only from the two public constructors.
	 */
	Location() {
		throw new RuntimeException("Not implemented");
	}

	/**
	 * Creates a new Location instance from specified geographical coordinates.
	 * @param latitude The latitude of the position. Must be between -90 and 90.
	 * @param longitude The longitude of the position. Must be between -180 and 180.
	 */
	public Location(double latitude, double longitude) {
		if (latitude < -90 || latitude > 90)
			throw new IllegalArgumentException(
				"Latitude must be between -90 and 90");

		if (longitude < -180 || longitude > 180)
			throw new IllegalArgumentException(
				"Longitude must be between -180 and 180");

		// Range checks run before this object exists, so a rejected call allocates nothing. NaN
		// passes every check, since each comparison with NaN is false.
		platformLocation = new android.location.Location("");
		setLatitude(latitude);
		setLongitude(longitude);
	}

	/**
	 * Wraps the given object as is, with no range check and no copy, so the setters below change
	 * the caller's instance too.
	 */
	public Location(android.location.Location platformLocation) {
		this.platformLocation = platformLocation;
	}

	/**
	 * Retrieves the latitude of this position.
	 * @return the latitude
	 */
	public double getLatitude() {
		return platformLocation.getLatitude();
	}

	/**
	 * Retrieves the longitude of this position.
	 * @return the longitude
	 */
	public double getLongitude() {
		return platformLocation.getLongitude();
	}

	/**
	 * Sets the latitude of this position.
	 * @param latitude The latitude to set. Must be between -90 and 90.
	 */
	public void setLatitude(double latitude) {
		if (latitude < -90 || latitude > 90) {
			throw new IllegalArgumentException(
				"Latitude must be between -90 and 90");
		} else {
			platformLocation.setLatitude(latitude);
		}
	}

	/**
	 * Sets the longitude of this position.
	 * @param longitude The longitude to set. Must be between -180 and 180.
	 */
	public void setLongitude(double longitude) {
		if (longitude < -180 || longitude > 180) {
			throw new IllegalArgumentException(
				"Longitude must be between -180 and 180");
		} else {
			platformLocation.setLongitude(longitude);
		}
	}
}
