// Part of the server stand-in (see README, "Server stand-in"): test support, not the app's code.
package com.peltetra.standin;

import android.content.Context;
import android.security.net.config.ApplicationConfig;
import android.security.net.config.ConfigNetworkSecurityPolicy;
import android.security.net.config.ManifestConfigSource;

/**
 * The app's cleartext (http://) policy as a device applies it.
 *
 * <p>On a device, ActivityThread installs the policy that the manifest asks for
 * (targetSdkVersion, android:usesCleartextTraffic, android:networkSecurityConfig) before the
 * app starts. Robolectric 4.18.1 does not: libcore's default policy stays in place and permits
 * all cleartext traffic. This class does the policy half of what the device does
 * (NetworkSecurityConfigProvider.install without its trust-manager provider, which would want
 * the device's CA directory). It uses hidden framework classes, which android-all contains.
 *
 * <p>Who asks the policy: OkHttp 3.14.9 (only when it runs as AndroidPlatform, i.e. when
 * java.vm.name is "Dalvik"; see the pom), and on a device also HttpURLConnection and the
 * platform's Apache HttpClient. Under Robolectric the last two are the JDK's HttpURLConnection
 * and Maven's httpclient 4.5, which never ask.
 */
public final class DeviceCleartextPolicy {
    private DeviceCleartextPolicy() {}

    /** Installs the cleartext policy of {@code context}'s ApplicationInfo (i.e. of the manifest). */
    public static void install(Context context) {
        // Unlike a device, where the policy is installed once per process before the Application
        // is created, here it applies only from this call on; requests sent earlier in the test
        // ran under the permit-all default.
        libcore.net.NetworkSecurityPolicy.setInstance(
                new ConfigNetworkSecurityPolicy(new ApplicationConfig(new ManifestConfigSource(context))));
    }

    /** Back to Robolectric's default (everything permitted); the sandbox outlives one test. */
    public static void reset() {
        libcore.net.NetworkSecurityPolicy.setInstance(new libcore.net.NetworkSecurityPolicy.DefaultNetworkSecurityPolicy());
    }
}
