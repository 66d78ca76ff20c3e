// Stand-in (test side only) for the listener type of an app store's install-referrer library that
// AppsFlyer links against and no registry serves. The JVM's verifier, unlike a phone's runtime,
// loads this type as soon as AppsFlyer starts; its client class stays absent, so AppsFlyer skips
// that store, as on a phone without the library.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
}
