package com.evvalio.jincai_plus.model;

/**
 * Handed to BaseGpsLocationActivity.getLocationOk once a location is known; nothing reads its
 * members.
 */
public class LocationModle {
}
