// Stand-in for Fabric's Crashlytics kit, which is not served; there is no crash-reporting server here.
package com.crashlytics.android

class Crashlytics
