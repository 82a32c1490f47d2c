// Stand-in for the video ad service's errors.
package com.chartboost.sdk.Model;

public final class CBError {
	public enum CBImpressionError { INTERNET_UNAVAILABLE }
}
