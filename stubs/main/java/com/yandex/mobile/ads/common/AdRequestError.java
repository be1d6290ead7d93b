// Stand-in for the ad SDK's load error.
package com.yandex.mobile.ads.common;

public class AdRequestError {
}
