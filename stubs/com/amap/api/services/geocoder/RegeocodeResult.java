/*
 * Stand-in for the AMap search SDK's RegeocodeResult, written from the app's calls: the answer to
 * a point-to-address search, which the app never asks for (it only implements the listener method
 * that takes it).
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
